/*
 * Shows a bottom-sheet dialog where the user picks the day or month calendar view and turns the
 * due-date and event checkboxes on or off. Every constructor calls initViews. That method inflates
 * the layout and reads the current state from the app-wide ScheduleFilterModel held by
 * BbAppKitApplication. It then highlights the selected view, seeds the checkboxes and attaches the
 * click and check listeners, each of which receives this dialog. On tablets the same content view
 * is also placed in a PopupWindow. showDialog moves the view into that popup and shows it under an
 * anchor view, so on tablets the content appears as a drop-down instead of a bottom sheet.
 */
package com.melnofen.android.bbcoursecalendar;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.calendar.FilterSelection;
import com.melnofen.android.calendar.ScheduleFilterEventModel;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitCheckBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.BottomSheetExpander;
import unnamed.CalendarFilterCheckListener;
import unnamed.FilterCheckedChangeListener;
import unnamed.FilterDialogClickListener;

public class CourseCalendarDayMonthBottomFilterDialog extends BottomSheetDialog{
    public TextView dayTextView;
    public TextView monthTextView;
    public ImageView dayIcon;
    public ImageView monthIcon;
    public ConstraintLayout dayFilterLayout;
    public ConstraintLayout monthFilterLayout;
    public BbKitCheckBox dueCheckBox;
    public BbKitCheckBox eventCheckBox;
    public FilterSelection filterSelection;
    public Pair checkBoxSelection;
    public Context context;
    /**
     * This is set only on tablets, so showDialog relies on DeviceUtil.isTablet having been true
     * when initViews ran.
     */
    public PopupWindow popupWindow;
    public View contentView;
    public ScheduleFilterEventModel scheduleFilterModel;
    public TextView applyTextView;
    /**
     * Both flags default to true but are overwritten from the shared filter model in initViews.
     */
    public boolean dueChecked = true;
    public boolean eventChecked = true;

    public CourseCalendarDayMonthBottomFilterDialog(@NonNull Context context) {
        super(context, com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog);
        initViews(context);
    }

    public CourseCalendarDayMonthBottomFilterDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initViews(context);
    }

    public CourseCalendarDayMonthBottomFilterDialog(@NonNull Context context, boolean cancelable,
                                                    DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews(context);
    }
    /**
     * The selected option gets the highlight drawable and white text and icon. The other option
     * has its background cleared and gets black text and icon. A value other than DAY_VIEW or
     * MONTH_VIEW leaves the views unchanged, and a null selection throws when equals is called on
     * it.
     */
    public final void updateFilterSelection(FilterSelection selection) {

        if (selection.equals(FilterSelection.DAY_VIEW)){
             dayFilterLayout.setBackgroundResource(R.drawable.course_calendar_bg_day_month_filter);
             // A resource id of 0 removes the background.
             monthFilterLayout.setBackgroundResource(0);

            this.dayTextView.setTextColor(
                context.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white));
            // SRC_IN draws the color only where the icon has opaque pixels, which tints the icon
            // shape.
            this.dayIcon.setColorFilter(
                context.getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white),
                PorterDuff.Mode.SRC_IN);

            this.monthTextView.setTextColor(
                context.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_black));
            this.monthIcon.setColorFilter(
                context.getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_black),
                PorterDuff.Mode.SRC_IN);
        } else if (selection.equals(FilterSelection.MONTH_VIEW)){
             monthFilterLayout.setBackgroundResource(R.drawable.course_calendar_bg_day_month_filter);
             dayFilterLayout.setBackgroundResource(0);

            this.monthTextView.setTextColor(
                context.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white));
            this.monthIcon.setColorFilter(
                context.getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white),
                PorterDuff.Mode.SRC_IN);

            this.dayTextView.setTextColor(
                context.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_black));
            this.dayIcon.setColorFilter(
                context.getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_black),
                PorterDuff.Mode.SRC_IN);
        }

    }
    public final void initViews(Context context) {
        // The view is inflated without a parent so it can later be attached to either the dialog
        // or the popup.
        contentView = LayoutInflater.from(context).inflate(
                R.layout.bb_course_calendar_bottom_sheet_day_month_filter_dialog,
                null
        );
        // Context must be stored before updateFilterSelection runs below, because that method
        // reads this.context to resolve colors.
        this.context = context;
        dayFilterLayout = contentView.findViewById(R.id.bb_course_clndr_cl_fltr_dy);
        monthFilterLayout = contentView.findViewById(R.id.bb_course_clndr_cl_fltr_mnth);
        dueCheckBox = contentView.findViewById(R.id.bb_course_calendar_cb_due);
        eventCheckBox =  contentView.findViewById(R.id.bb_course_calendar_cb_evnt);
        applyTextView = contentView.findViewById(R.id.bb_course_calendar_tv_bttm_sht_aply);
        dayTextView = contentView.findViewById(R.id.bb_course_calendar_tv_dy);
        monthTextView = contentView.findViewById(R.id.bb_course_calendar_tv_mnth);
        dayIcon = contentView.findViewById(R.id.bb_course_calendar_iv_lft_icn);
        monthIcon = contentView.findViewById(R.id.bb_course_calendar_iv_lft_icn_mnth);
        setContentView(contentView);
        setCancelable(true);
        setOnShowListener(new BottomSheetExpander());
        scheduleFilterModel = BbAppKitApplication.getInstance().getScheduleFilterModel();
        // The pair's first value is the due-date flag and its second is the event flag.
        dueChecked = scheduleFilterModel.getCheckBoxSelection().first;
        eventChecked = scheduleFilterModel.getCheckBoxSelection().second;
        filterSelection = scheduleFilterModel.mFilterSelection;
        updateFilterSelection(filterSelection);
        // The checkboxes are seeded before their listeners are attached below, so these setChecked
        // calls do not fire the listeners.
        eventCheckBox.setChecked(eventChecked);
        dueCheckBox.setChecked(dueChecked);
        // One listener class serves three targets, told apart by index: 0 for the day layout, 1
        // for the month layout and 2 for the apply text.
        dayFilterLayout.setOnClickListener(new FilterDialogClickListener(this, 0));
        monthFilterLayout.setOnClickListener(new FilterDialogClickListener(this, 1));

        dueCheckBox.setOnCheckedChangeListener(new FilterCheckedChangeListener(this));
        eventCheckBox.setOnCheckedChangeListener(new CalendarFilterCheckListener(this));
        applyTextView.setOnClickListener(new FilterDialogClickListener(this, 2));


        // On tablets the content is shown as a drop-down popup
        if(DeviceUtil.isTablet(getContext())) {
        // measure(0, 0) passes UNSPECIFIED specs, so the view measures at its natural size before
        // the popup is built.
        contentView.measure(0, 0);
        // The popup is 300 dp wide, converted to pixels for this device, and its height wraps the
        // content.
        int width = PixelUtil.getPXFromDIP(getContext(), 300);
        popupWindow = new PopupWindow(
            contentView,
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        );
         // The popup is focusable and dismisses on outside touches. With setOverlapAnchor(false)
         // it opens below the anchor rather than over it.
         popupWindow.setElevation(10.0F);
         popupWindow.setOverlapAnchor(false);
        popupWindow.setOutsideTouchable(true);
        }
    }

    public void showDialog(View view) {
        // A view can have only one parent, and setContentView has already placed this one in the
        // dialog, so it is detached first or the popup could not take it.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        popupWindow.showAsDropDown(view);
    }


}
