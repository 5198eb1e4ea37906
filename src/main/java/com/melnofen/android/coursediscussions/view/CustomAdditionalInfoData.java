/*
 * Carries one extra line of text on top of the inherited additional-info data, which
 * CustomAdditionalInfoListItemView shows beneath that info when it is set.
 */
package com.melnofen.android.coursediscussions.view;

import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;

public class CustomAdditionalInfoData extends AdditionalInfoData {
    public String extraInfoText;

    public String getExtraInfoText() {
        return extraInfoText;
    }

    public void setExtraInfoText(String extraInfoText) {
        this.extraInfoText = extraInfoText;
    }
}
