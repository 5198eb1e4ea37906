/*
 * List row that remembers the additional-info text it last displayed. On each fillData it tells
 * its OnDataChangedListener whether that text changed, before handing the data to the bbkit base
 * view.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class ListItemViewExt extends BbKitListItemView {

    /**
     * Display string from the previous fillData's additional content; the comparison needs it, so
     * it is overwritten only after the listener has been told.
     */
    public String additionalInfoText;

    public OnDataChangedListener onDataChangedListener;

    public ListItemViewExt(Context context) {
        super(context);
    }

    public ListItemViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ListItemViewExt(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void fillData(BbKitListItemData listItemData) {

        if (onDataChangedListener != null) {
            boolean additionalTextChanged = false;

            // Only ThreadListItemData can flag a change; any other data reports false. Example:
            // previous text A and new text B report true, while A again reports false, and the
            // listener is still called.
            if (listItemData != null && listItemData instanceof ThreadListItemData) {
                ThreadListItemData itemData = (ThreadListItemData) listItemData;
                if(!StringUtil.equals(additionalInfoText, itemData.getAdditionalContentInfo().getDisplayString())){
                    additionalTextChanged = true;
                }
            }

            onDataChangedListener.onDataChanged(additionalTextChanged);

        }

        additionalInfoText = listItemData.getAdditionalContentInfo().getDisplayString();

        super.fillData(listItemData);
    }

    public void setOnDataChangedListener(OnDataChangedListener listener){
        onDataChangedListener = listener;
    }

}
