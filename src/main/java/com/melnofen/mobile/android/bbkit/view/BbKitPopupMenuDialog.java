/*
 * A Dialog subclass that displays its content through a focusable PopupWindow rather than its own
 * window. The constructor inflates a filter layout, sets the header text, attaches a
 * BbKitFilterAdapter to the RecyclerView and wraps the view in the popup. updateData and
 * addClickListener pass straight through to the adapter. The show methods place the popup below,
 * left of, right of or above an anchor view, and each does nothing if the popup is already
 * showing. No method here shows the dialog itself; dismissDialog closes only the popup.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.adapter.BbKitFilterAdapter;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;
import com.google.android.material.R;

import java.util.List;

import unnamed.SwitchingClickListener;

public class BbKitPopupMenuDialog extends Dialog {
    public final RecyclerView optionsList;
    public final BbKitFilterAdapter filterAdapter;
    public final BbKitTextView headerView;
    public final BbKitTextView closeButton;
    public final PopupWindow popupWindow;

    public BbKitPopupMenuDialog(String header, @NonNull Context context) {
        // The bottom-sheet theme comes from the imported Material R class, while layouts and ids
        // use this library's fully qualified R.
        super(context, R.style.Theme_Design_Light_BottomSheetDialog);
        View botomSheetView = LayoutInflater.from(context).inflate(com.melnofen.mobile.android.bbkit.R.layout.bbkit_popup_filter_dialog, null);

        // Measuring up front gives the content a measured width, which showDialogLeft reads
        // without measuring again.
        botomSheetView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        optionsList = botomSheetView.findViewById(com.melnofen.mobile.android.bbkit.R.id.rv_filter_options);

        headerView = botomSheetView.findViewById(com.melnofen.mobile.android.bbkit.R.id.tv_filter_header);
        closeButton = botomSheetView.findViewById(com.melnofen.mobile.android.bbkit.R.id.tv_bottom_sheet_close);

        headerView.setText(header);

        filterAdapter = new BbKitFilterAdapter();
        optionsList.setAdapter(filterAdapter);

        // Being focusable and outside-touchable, the popup takes input and closes when touched
        // outside.
        popupWindow = new PopupWindow(botomSheetView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setElevation(10);
        popupWindow.setOverlapAnchor(false);
        popupWindow.setOutsideTouchable(true);
        setCancelable(true);

        closeButton.setOnClickListener(new SwitchingClickListener(14, this));
    }

    public void updateData(List<BbKitFilterModel> data) {
        filterAdapter.updateData(data);
    }

    public void addClickListener(BbKitClickListener clickListener) {
        filterAdapter.setClickListener(clickListener);
    }

    public void showDialog(View parent) {
        if (!popupWindow.isShowing()) {
            Resources resources=getContext().getResources();
            DisplayMetrics dm= resources.getDisplayMetrics();
            // Two thirds of the screen height is the lowest point the popup should reach. For
            // example, on a 2400 px screen that is 1600; with a 400 px popup, an anchor at y 1300
            // exceeds 1200, so the popup is shifted up 1200 px from its drop-down spot.
            int height=dm.heightPixels*2/3;
            System.out.println("Height:"+ height);
            int[] location = new int[2];
            parent.getLocationInWindow(location);
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupHeight = popupWindow.getContentView().getMeasuredHeight();
            if(location[1] > height - popupHeight) {
                popupWindow.showAsDropDown(parent, 0, -(height - popupHeight));
            } else {
                popupWindow.showAsDropDown(parent);
            }
        }
    }

    public void showDialogLeft(View parent) {
        if (!popupWindow.isShowing()) {
            int[] location = new int[2];
            parent.getLocationInWindow(location);
            int popupWidth = popupWindow.getContentView().getMeasuredWidth();

            // Puts the popup's right edge 30 px left of the anchor, using the width measured at
            // construction.
            int offsetpop = popupWidth+30;
            int left = location[0]-offsetpop;
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, left, location[1]);
        }
    }

    public void showDialogRight(View parent) {
        if (!popupWindow.isShowing()) {
            int[] location = new int[2];
            parent.getLocationInWindow(location);
            int offsetpop = 30;
            // Puts the left edge 30 px past the anchor's right edge, at the anchor's top.
            int left = location[0] + parent.getMeasuredWidth()+offsetpop;

            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, left, location[1]);
        }
    }

    public void showDialogTop(View parent) {
        if (!popupWindow.isShowing()) {
            int[] location = new int[2];
            parent.getLocationInWindow(location);
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupHeight = popupWindow.getContentView().getMeasuredHeight();
            // Raised by twice the popup height above the anchor's top. For example, a 300 px popup
            // with the anchor at y 1000 lands at y 400.
            popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] - popupHeight*2);
        }
    }

    public void dismissDialog() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

}
