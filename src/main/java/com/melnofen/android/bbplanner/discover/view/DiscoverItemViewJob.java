/*
 * Renders one job row from a DiscoverJob: job title, company name and location, placed in text
 * views cached by inflateView. Top padding depends on whether the item is first in its group.
 */
package com.melnofen.android.bbplanner.discover.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.discover.data.DiscoverJob;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

public class DiscoverItemViewJob extends DiscoverItemViewBase {
    private TextView jobNameView;
    private TextView companyNameView;
    private TextView companyAddressView;
    private TextView viewJobView;

    public DiscoverItemViewJob(Context context) {
        super(context);
    }

    @Override
    public void setViewImpl() {
        // Horizontal padding is set on every bind and top padding starts at zero, so a previous
        // non-first binding's top gap is cleared before the check below.
        int padding = getResources().getDimensionPixelOffset(R.dimen.sibling_section_margin);
        mContentView.setPadding(padding, 0, padding, 0);
        // For data that is not a DiscoverJob the texts are left as they were, though the padding
        // is still reset.
        if (mData instanceof DiscoverJob) {
            // Only non-first jobs get the extra top gap, so the first job sits directly under the
            // section above it.
            if (!mData.isFirst()) {
                int topPadding = getResources().getDimensionPixelOffset(R.dimen.planner_discover_job_item_top_padding);
                mContentView.setPadding(padding, topPadding, padding, 0);
            }
            jobNameView.setText(mData.getName());
            companyNameView.setText(((DiscoverJob)mData).getCompany());
            companyAddressView.setText(((DiscoverJob)mData).getLocation());
        }
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) inflate(mContext, R.layout.bb_planner_discover_item_job, this);

        jobNameView = (TextView) ViewUtil.findViewById(this, R.id.tv_job_name);
        companyNameView = (TextView) ViewUtil.findViewById(this, R.id.tv_company_name);
        companyAddressView = (TextView) ViewUtil.findViewById(this, R.id.tv_company_address);
        viewJobView = (TextView) ViewUtil.findViewById(this, R.id.tv_view_job);
    }

}
