/*
 * Draws one certificate step of a degree pathway in the expanded overview: a degree icon, a
 * degree-specific label, an optional credit count, a line joining it to the next step and, on the
 * last item, a bottom border. The base constructor calls inflateView, which inflates the step
 * layout into the rounded root and records its starting top padding, and then setViewImpl, which
 * binds the data. On later calls, updateView reruns only setViewImpl. Because inflate with a
 * non-null parent returns that parent, mContentView is the rounded root itself, so the padding set
 * here pads the whole card.
 */
package com.melnofen.android.bbaptprograms.view;

import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.NumFormatUtil;
import com.melnofen.android.BbFoundation.util.NumFormatUtil.NumType;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataPathWay;
import com.melnofen.android.bbaptprograms.util.AptProgramOverviewItemDataHelper;

public class AptProgramOverviewExpandedViewDegreePathway extends AptProgramOverviewExpandedBaseView {

    /**
     * Base top padding, read once after inflation. The first step adds extra space to this value,
     * not to the current padding, so rebinding never makes the gap grow. The field has no
     * initializer, so the value stored during the super constructor is kept.
     */
    private int topPadding;

    public AptProgramOverviewExpandedViewDegreePathway(Context context, AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate data) {
        super(context, data);
    }

    @Override
    public void setViewImpl() {
        TextView titleText = (TextView) mContentView.findViewById(R.id.apt_overview_degree_pathway_label_text);
        ImageView degreeTypeIcon = (ImageView) mContentView.findViewById(R.id.apt_overview_degree_pathway_icon_view);
        TextView creditText = (TextView) mContentView.findViewById(R.id.apt_overview_degree_pathway_credit_text);
        AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate dataPathWayCertificate = (AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate) getData();
        titleText.setText(AptProgramOverviewItemDataHelper.getStringByDegree(dataPathWayCertificate.getLabel(), dataPathWayCertificate.getBbProgramsDegreeType(), getContext()));

        // Double.MAX_VALUE marks credits that are not available, so the credit line is hidden. Any
        // other value, 0 included, is formatted and shown.
        if(dataPathWayCertificate.getCredits() == Double.MAX_VALUE) {//N/A number
            creditText.setVisibility(GONE);
        } else {
            final String strCredits = NumFormatUtil.formatNumber(dataPathWayCertificate.getCredits(), NumType.CREDIT_DECIMAL);
            creditText.setText(getResources().getString(R.string.student_apt_program_overview_degree_path_way_credit, strCredits));
            creditText.setVisibility(VISIBLE);
        }
        degreeTypeIcon.setImageResource(AptProgramOverviewItemDataHelper.getIconResIdByDegree(dataPathWayCertificate.getBbProgramsDegreeType()));
        // INVISIBLE rather than GONE hides the joining line on the last step but keeps its space,
        // so the layout does not shift.
        if(dataPathWayCertificate.isLast()) {
            mContentView.findViewById(R.id.apt_overview_degree_path_connect_line).setVisibility(INVISIBLE);
        } else {
            mContentView.findViewById(R.id.apt_overview_degree_path_connect_line).setVisibility(VISIBLE);
        }

        // isLastItem is a separate flag from isLast; only isLastItem controls the bottom border.
        if(dataPathWayCertificate.isLastItem()) {
            mContentView.findViewById(R.id.apt_overview_degree_path_border_bottom).setVisibility(VISIBLE);
        } else {
            mContentView.findViewById(R.id.apt_overview_degree_path_border_bottom).setVisibility(GONE);
        }

        //dynamic set padding top
        if(dataPathWayCertificate.isFirst()){
            // For example, with a base padding of 8 px and an extra dimension of 16 px, the first
            // step gets 24 px. A view rebound as a later step goes back to 8 px, because both
            // branches start from topPadding.
            mContentView.setPadding(mContentView.getPaddingLeft(), topPadding + getContext().getResources().getDimensionPixelSize(R.dimen.apt_program_overview_degree_pathway_padding_top), mContentView.getPaddingRight(), mContentView.getPaddingBottom());
        }
        else {
            mContentView.setPadding(mContentView.getPaddingLeft(), topPadding, mContentView.getPaddingRight(), mContentView.getPaddingBottom());
        }
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) inflate(mContext, R.layout.apt_program_overview_expanded_item_view_degree_pathway_item, mRootView);
        AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate dataPathWayCertificate = (AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate) getData();
        topPadding = mContentView.getPaddingTop();
    }
}
