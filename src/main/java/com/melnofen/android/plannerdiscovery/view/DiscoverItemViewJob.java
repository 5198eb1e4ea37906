/*
 * Shows one job as a list cell. bindView hides the cell when no item is given. Otherwise it casts
 * the item's data to Job, fills the name, company and location texts, builds a spoken description
 * from the fields that are present, and sends taps to the discover click listener. findViews must
 * have run before bindView, because bindView uses those fields without null checks.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.model.Job;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

/**
 * This is a UI view for showing job item in the page.
 */
public class DiscoverItemViewJob extends BaseDiscoverItemView {

    private TextView nameView;
    private TextView companyView;
    private TextView addressView;
    private TextView viewJobView;

    public DiscoverItemViewJob(Context context) {
        super(context);
    }

    public DiscoverItemViewJob(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverItemViewJob(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(final ItemViewData itemViewData, final PlannerDiscoverContract.DiscoverItemClickListener listener, final int position) {
        // A null item sets the cell to GONE so it takes no space; the else branch sets VISIBLE
        // again, which matters when the same view is later bound with data.
        if (itemViewData == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // The cast assumes the item data is a Job; data of any other type throws
            // ClassCastException here.
            Job bean = (Job) itemViewData.getData();
            String name = bean.getName();
            String company =  bean.getCompany();
            String location = bean.getLocation();
            nameView.setText(name);
            companyView.setText(company);
            addressView.setText(location);

            // The branches are tried in order and the first match wins. With name "A", an empty
            // company and location "X", the location-only string is chosen. With all three empty,
            // the name-only string gets an empty name. The company-only branch tests only the
            // company, so it is also taken when the location is set but the name is empty.
            if(!StringUtil.isEmpty(name) && !StringUtil.isEmpty(company) && !StringUtil.isEmpty(location)){
                setContentDescription(getResources().getString(R.string.bbplanner_discover_ax_section_item_job,name, company, location));
            }
            else if(!StringUtil.isEmpty(company)){
                setContentDescription(getResources().getString(R.string.bbplanner_discover_ax_section_item_job_company_only, name, company));
            }
            else if(!StringUtil.isEmpty(location)){
                setContentDescription(getResources().getString(R.string.bbplanner_discover_ax_section_item_job_location_only, name, location));
            }
            else{
                setContentDescription(getResources().getString(R.string.bbplanner_discover_ax_section_item_job_name_only, name));
            }

            // The listener is checked at tap time, so a cell bound with no listener ignores taps;
            // position and itemViewData are the values captured by this bind.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClicked(position, itemViewData);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_job;
    }

    @Override
    protected void findViews() {
        nameView = (TextView)findViewById(R.id.tv_job_name);
        companyView = (TextView)findViewById(R.id.tv_company_name);
        addressView = (TextView)findViewById(R.id.tv_company_address);
        viewJobView = (TextView)findViewById(R.id.tv_view_job);
    }
}
