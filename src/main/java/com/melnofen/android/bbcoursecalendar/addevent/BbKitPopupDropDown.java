/*
 * Builds a PopupWindow list of selectable options that drops down under an anchor view, sized from
 * the screen width and device type. The constructor inflates the layout, wires a
 * BbKitCalendarDropDownAdapter into its RecyclerView and fixes the width and default height.
 * updateData then fills the adapter and lets the window wrap its content for short lists.
 * showDialog and dismissDialog act only when the window is in the opposite state. The context must
 * be an Activity, because the cast to Activity is how the display width is read.
 */
package com.melnofen.android.bbcoursecalendar.addevent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;
import com.google.android.material.R;

import java.util.List;

public class BbKitPopupDropDown extends Dialog {

    public final PopupWindow popupWindow;
    public final BbKitCalendarDropDownAdapter adapter;
    public final RecyclerView recyclerView;
    public final int screenWidth;
    /**
     * This is the fixed height for lists of more than three items. The constructor picks it from
     * the device type and orientation: 400 on portrait tablets, otherwise 320.
     */
    public int popupHeight;

    public BbKitPopupDropDown(@NonNull Context context) {
        super(context, R.style.Theme_Design_Light_BottomSheetDialog);
        View view = LayoutInflater.from(context).inflate(com.melnofen.android.bbcoursecalendar.R.layout.bbkit_popup_calendar_dropdown, null);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        recyclerView = view.findViewById(com.melnofen.android.bbcoursecalendar.R.id.rv_options);
        adapter = new BbKitCalendarDropDownAdapter(context);
        recyclerView.setAdapter(adapter);
        WindowManager windowManager = ((Activity)context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // Side padding is taken off the screen width: 20 dp on phones, 80 dp on portrait tablets
        // and 380 dp on landscape tablets. For example, a 1080 px screen at 3 px per dp gives a
        // phone popup 1080 - 60 = 1020 px wide.
        int paddingSide = PixelUtil.getPXFromDIP(context, 20);
        popupHeight = 320;
        if (DeviceUtil.isTablet(getContext())) {
            if (DeviceUtil.isPortrait(getContext())) {
                paddingSide = PixelUtil.getPXFromDIP(context, 80);
                popupHeight = 400;
            } else {
                paddingSide = PixelUtil.getPXFromDIP(context, 380);
                popupHeight = 320;
            }
        }
        // The final true makes the window focusable. The height starts at popupHeight, and
        // updateData may change it later.
        popupWindow = new PopupWindow(view, screenWidth - paddingSide, popupHeight, true);
        popupWindow.setElevation(10);
        popupWindow.setOverlapAnchor(false);
        popupWindow.setOutsideTouchable(true);
        setCancelable(true);
    }

    public void addClickListener(BbKitClickListener clickListener) {
        adapter.setClickListener(clickListener);
    }

    public void dismissDialog() {
        if (popupWindow.isShowing())
            popupWindow.dismiss();
    }

    public void showDialog(View anchor, int align) {
        // Shows the window 10 px below the anchor, with no horizontal shift, aligned by the given
        // gravity. The isShowing check stops a second call from showing an already open window
        // again.
        if(!popupWindow.isShowing())
            popupWindow.showAsDropDown(anchor, 0, 10, align);
    }

    public void updateData(List<BbKitPopupDropDownModel> popUpFilterList) {
        adapter.updateData(popUpFilterList);
        // Short lists wrap their content; longer ones use the fixed height
        if(popUpFilterList!=null && popUpFilterList.size()<=3) {
            popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            popupWindow.setHeight(popupHeight);
        }
    }
}
