/*
 * Extends AdditionalInfoData with one optional extra text, which CustomAdditionalInfoListItemView
 * reads to fill its extra-info text row.
 */
package com.melnofen.android.coursediscussiongroup.view;

import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;

public class CustomAdditionalInfoData extends AdditionalInfoData {
    public String extraInfoText;

    public String getExtraInfoText() {
        return extraInfoText;
    }

    public void setExtraInfoText(String data) {
        extraInfoText = data;
    }
}
