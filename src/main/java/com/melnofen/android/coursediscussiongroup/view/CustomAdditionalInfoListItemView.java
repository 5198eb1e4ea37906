/*
 * Customizes a BbKit list item for the discussion group: after the base class fills the item, it
 * adjusts the spacing, colors and visibility of extra rows. fillAdditionalInfoDelegate uses the
 * extra text from CustomAdditionalInfoData when it is given one. fillData sets the primary font
 * and, for enabled items, grey secondary text.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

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

    @Override
    public void fillAdditionalInfoDelegate(AdditionalInfoData data) {
        super.fillAdditionalInfoDelegate(data);

        String extraInfoText = null;
        // The default top margin applies to plain AdditionalInfoData; a CustomAdditionalInfoData
        // sets it to zero and supplies the extra text.
        int additionalContainerTopSpacing = (int) getResources().getDimension(R.dimen.bbcourse_discussion_group_list_item_additional_content_margin_top);
        if(data != null && data instanceof CustomAdditionalInfoData){
            extraInfoText = ((CustomAdditionalInfoData) data).getExtraInfoText();
            additionalContainerTopSpacing = 0;
        }

        ViewGroup additionalContainerView = (ViewGroup)findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_additional_container);
        // The margin changes only when the container exists and its layout params carry margins;
        // otherwise the spacing is left as it is.
        if(additionalContainerView != null && additionalContainerView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) additionalContainerView.getLayoutParams();
            params.topMargin = additionalContainerTopSpacing;
        }

        TextView extraTextInfoView = (TextView)findViewById(R.id.tv_extra_text_info);
        if(extraTextInfoView != null){
            // When StringUtil.isEmpty reports the text empty, the row is hidden, so a reused view
            // does not show text from earlier data.
            if(StringUtil.isEmpty(extraInfoText)){
                extraTextInfoView.setVisibility(View.GONE);
            }
            else{
                extraTextInfoView.setText(extraInfoText);
                extraTextInfoView.setVisibility(View.VISIBLE);
            }
        }

        View customAdditionalContainer = findViewById(R.id.ll_custom_additional_container);
        if(customAdditionalContainer != null){
            // The custom container follows the base display string, not the extra text: it shows
            // only when that string is non-empty.
            if(StringUtil.isEmpty(data.getDisplayString())){
                customAdditionalContainer.setVisibility(View.GONE);
            }
            else{
                customAdditionalContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void fillData(final BbKitListItemData data) {
        super.fillData(data);
        // Runs after super.fillData so these styles override what the base class applied.
        getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);

        // Disabled items keep the colors the base class chose.
        if (data.isEnable()) {
            // One grey selector is shared by the secondary text and the additional context text,
            // so both match.
            final ColorStateList secondaryColorStateList = getResources().getColorStateList(R.color.bbcourse_discussion_group_middle_grey_text_color_selector);
            if (getSecondaryTextView() != null) {
                getSecondaryTextView().setTextColor(secondaryColorStateList);
            }
            TextView additionalContextTextView = (TextView)findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_additional_context_text);
            if(additionalContextTextView != null) {
                additionalContextTextView.setTextColor(secondaryColorStateList);
            }
        }
    }
}
