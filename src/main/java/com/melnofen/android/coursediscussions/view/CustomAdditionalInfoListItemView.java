/*
 * Renders a discussion list row whose additional-info area can carry an extra line of text taken
 * from CustomAdditionalInfoData. The inherited fill runs first, and this class then adjusts its
 * result: the top margin of the additional container, whether the extra text and the custom
 * container are visible, the text colours of enabled rows, and whether a row with conditional
 * availability settings is clickable. fillData takes the discussion item alongside the kit data so
 * it can read those settings.
 */
package com.melnofen.android.coursediscussions.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

/**
 * View class for Custom Additional Information
 *
 * @see AdditionalInfoData
 */
public class CustomAdditionalInfoListItemView extends BbKitListItemView {

    public CustomAdditionalInfoListItemView(Context context) {
        super(context);
    }

    public CustomAdditionalInfoListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAdditionalInfoListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomAdditionalInfoListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs after the inherited fill so its margin and visibility changes are not overwritten by
     * it. A CustomAdditionalInfoData sets the container's top margin to 0; any other data keeps
     * the value from the dimension resource.
     */
    @Override
    public void fillAdditionalInfoDelegate(AdditionalInfoData data) {
        super.fillAdditionalInfoDelegate(data);
        int marginTop = (int) getResources()
                .getDimension(R.dimen.course_discussions_list_item_additional_content_margin_top);

        String extraText = null;
        if (data != null && data instanceof CustomAdditionalInfoData) {
            CustomAdditionalInfoData customData = (CustomAdditionalInfoData) data;
            marginTop = 0;
            extraText = customData.getExtraInfoText();
        }

        final ViewGroup additionalContainer = (ViewGroup) findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_additional_container);
        // The margin is written only when the container exists and its layout params support
        // margins.
        if (additionalContainer != null && additionalContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) additionalContainer.getLayoutParams()).topMargin = marginTop;
        }

        TextView textView = (TextView) findViewById(R.id.tv_extra_text_info);
        if (textView != null) {
            // Null or empty extra text hides the view with GONE so it takes no space; otherwise
            // the text is set and shown.
            if (StringUtil.isEmpty(extraText)) {
                textView.setVisibility(GONE);
            } else {
                textView.setText(extraText);
                textView.setVisibility(VISIBLE);
            }
        }

        View customContainer = findViewById(R.id.ll_custom_additional_container);
        if (customContainer != null) {
            // The custom container is shown only when the data has a non-empty display string.
            if (StringUtil.isEmpty(data.getDisplayString())) {
                customContainer.setVisibility(GONE);
            } else {
                customContainer.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * The kit data drives the inherited fill and the colour change, while the discussion item
     * decides the clickable override below.
     */
    public void fillData(BbKitListItemData data, DiscussionBaseListItem bbListItemData) {
        super.fillData(data);
        // Enabled rows get the middle grey colour selector on the secondary text and on the
        // additional-content text; disabled rows keep the colours the inherited fill gave them.
        if (data.isEnable()) {
            ColorStateList colorStateList = getResources().getColorStateList(R.color.course_discussion_middle_grey_text_color_selector);
            if (getSecondaryTextView() != null) {
                getSecondaryTextView().setTextColor(colorStateList);
            }

            TextView contentTextView = (TextView) findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_additional_context_text);
            if (contentTextView != null) {
                contentTextView.setTextColor(colorStateList);
            }

        }

        // A non-group item with conditional availability settings is forced enabled and clickable,
        // even when the kit data marked the row disabled.
        if (bbListItemData.getConditionalAvailabilitySettings() != null &&
                !bbListItemData.isGroup()) {
            setEnabled(true);
            setClickable(true);
        }
    }

    @Override
    public View getProgressTrackerView() {
        // Looks the tracker layout up inside the inherited progress tracker view rather than
        // across the whole row.
        return mProgressTracker.findViewById(com.melnofen.mobile.android.bbkit.R.id.ll_progress_tracker);
    }
}
