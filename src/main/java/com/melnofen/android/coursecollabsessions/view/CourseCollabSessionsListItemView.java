/*
 * Renders one collab session row on top of the shared list item view, and adjusts end padding,
 * text colours and the secondary graphic for this feature. fillData sets padding according to
 * whether the item has a setting option, hands the data to the base class to populate the row, and
 * then colours the text by clickability. The base class calls fillSecondaryGraphicalDataDelegate
 * while filling, and for icon data this override inflates the feature's own more-actions layout
 * into the shared secondary container.
 */
package com.melnofen.android.coursecollabsessions.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.DimenRes;

import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.android.coursecollabsessions.viewdata.CourseCollabSessionsViewData;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

public class CourseCollabSessionsListItemView extends BbKitListItemView {

    public CourseCollabSessionsListItemView(Context context) {
        super(context);
    }

    public CourseCollabSessionsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseCollabSessionsListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Applies padding to the first child, the row's root container. A resource of 0 means zero
     * padding rather than a lookup. In right-to-left layouts the end side is the left edge, so the
     * left padding is replaced there and the other three sides are kept.
     */
    private void setEndPaddingOfRootContainer(@DimenRes int paddingRes) {
        final View rootContainer = getChildAt(0);
        int endPadding = paddingRes == 0 ? 0 : getResources().getDimensionPixelSize(paddingRes);
        if (DeviceUtil.isRtl(getContext())) {
            rootContainer.setPadding(endPadding, rootContainer.getPaddingTop(), rootContainer.getPaddingRight(), rootContainer.getPaddingBottom());
        } else {
            rootContainer.setPadding(rootContainer.getPaddingLeft(), rootContainer.getPaddingTop(), endPadding, rootContainer.getPaddingBottom());
        }
    }

    /**
     * Enabled titles use a colour state list that can react to view state, while disabled titles
     * get a fixed grey. Subtitles always use their selector whatever the flag.
     */
    private void setTextColor(boolean isEnable) {
        if (isEnable) {
            getPrimaryTextView().setTextColor(getResources().getColorStateList(R.color.course_collab_sessions_title_color_selector));
        } else {
            getPrimaryTextView().setTextColor(getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey));
        }
        getSecondaryTextView().setTextColor(getResources().getColorStateList(R.color.course_collab_sessions_subtitle_color_selector));
    }

    /**
     * Padding is set before super.fillData so it is in place when the row is filled. Text colours
     * are set afterwards so the base class fill cannot overwrite them. Rows without a setting
     * option reserve end padding in place of the missing dots icon.
     */
    @Override
    public void fillData(BbKitListItemData bbKitListItemData) {
        CourseCollabSessionsViewData courseCollabSessionsViewData = null;
        if (bbKitListItemData instanceof CourseCollabSessionsViewData) {
            courseCollabSessionsViewData = (CourseCollabSessionsViewData)bbKitListItemData;
            if (courseCollabSessionsViewData.getCourseCollabSessionItem().getCourseCollabSessionSettingOption() == null) {
                setEndPaddingOfRootContainer(R.dimen.course_collab_sessions_setting_option_padding);
            } else {
                setEndPaddingOfRootContainer(0);
            }
        }
        super.fillData(bbKitListItemData);
        if (courseCollabSessionsViewData != null) {
            setTextColor(courseCollabSessionsViewData.isClickable());
        }
    }

    @Override
    public void fillSecondaryGraphicalDataDelegate(GraphicalData graphicalData, int index) {
        if (graphicalData instanceof IconGraphicalData)
        {
            IconGraphicalData iconGraphicalData = (IconGraphicalData)graphicalData;
            BbKitTintImageView moreActionView;
            ViewStub stub = (ViewStub)this.mSecondaryGraphicalContainer.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_secondary_graphical_view_stub);
            // A ViewStub leaves the hierarchy once inflated, so the stub exists only on the first
            // fill. Later fills, for example when a row is recycled, look up the already inflated
            // view by the secondary view id.
            if (stub != null)
            {
                stub.setLayoutResource(R.layout.course_collab_sessions_setting_option);
                moreActionView = (BbKitTintImageView) stub.inflate();
            }
            else
            {
                View secondaryView = this.mSecondaryGraphicalContainer.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_secondary_graphical_view);
                // A missing view also fails this instanceof check, so both a missing view and a
                // view of another type throw.
                if ((secondaryView instanceof BbKitTintImageView))
                {
                    moreActionView = (BbKitTintImageView)secondaryView;
                }
                else
                {
                    throw new IllegalArgumentException("You can not fill graphic data on none image view");
                }
            }
            moreActionView.setImageResource(iconGraphicalData.getIconResId());
            // The icon itself has no text, so a fixed accessibility description is set for screen
            // readers.
            moreActionView.setContentDescription(getResources().getString(R.string.bb_course_collab_sessions_session_item_more_action_ax));
        } else {
            super.fillSecondaryGraphicalDataDelegate(graphicalData, index);
        }
    }

    /**
     * Returns whatever currently has the secondary view id in the container, or null if nothing
     * has been inflated there yet.
     */
    public View getSecondaryImageView() {
        return this.mSecondaryGraphicalContainer.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_secondary_graphical_view);
    }
}
