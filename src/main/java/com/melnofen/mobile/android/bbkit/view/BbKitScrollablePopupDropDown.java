/*
 * A scrollable drop-down list shown as a focusable PopupWindow below an anchor view, with the
 * fixed width and maximum height given at construction. updateData fills the adapter and switches
 * the popup between wrap-content and that maximum height depending on the item count. The Dialog
 * base supplies the theme and cancelable flag, while the methods here show only the popup.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;

import java.util.List;

public class BbKitScrollablePopupDropDown extends Dialog {
    public final RecyclerView optionsList;
    public final BbKitScrollablePopupDropDownAdapter optionsAdapter;
    public final PopupWindow popupWindow;
    public final int maxHeight;

    public BbKitScrollablePopupDropDown(@NonNull Context context, int width, int height) {
        super(context, R.style.Theme_Design_Light_BottomSheetDialog);
        // Kept so updateData can restore the cap after a short list has switched the popup to
        // wrap-content.
        maxHeight = height;
        View botomSheetView = LayoutInflater.from(context).inflate(com.melnofen.mobile.android.bbkit.R.layout.bbkit_scrollable_popup_dropdown, null);

        botomSheetView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        optionsList = botomSheetView.findViewById(com.melnofen.mobile.android.bbkit.R.id.rv_options);

        optionsAdapter = new BbKitScrollablePopupDropDownAdapter(context);
        optionsList.setAdapter(optionsAdapter);

        popupWindow = new PopupWindow(botomSheetView, width, maxHeight, true);
        popupWindow.setElevation(10);
        popupWindow.setOverlapAnchor(false);
        popupWindow.setOutsideTouchable(true);
        setCancelable(true);
    }

    public void updateData(List<String> data) {
        optionsAdapter.updateData(data);

        // With three options or fewer, wrap content so no scrollbar is shown
        if(data != null && data.size() <= 3) {
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setHeight(maxHeight);
        }
    }

    public void showDialog(View parent, int gravity) {
        if (!popupWindow.isShowing()) {
            // Drops the popup 10 px below the anchor, aligned by gravity; for example, Gravity.END
            // lines up the right edges of the popup and the anchor.
            popupWindow.showAsDropDown(parent, 0, 10, gravity);
        }
    }

    public void dismissDialog() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
