/*
 * Alert dialog holding a date picker and a time picker, with a title that shows the current choice
 * and the default time zone. The constructor clamps the bounds, seeds both pickers, and wires the
 * change listeners, which refresh the title. It also wires the OK button, which hands the result
 * to the OnDatetimePickedListener, and the Cancel button, which just dismisses. getSelectedDate
 * always reads the pickers, so it reflects the latest input rather than the selectedMillis field.
 */
package com.melnofen.android.bbcoursecontentsettings.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.Date;
import java.util.TimeZone;

public class DatetimePickerDialog extends AlertDialog {

    public static final int DEFAULT_INDEX = 0;

    public final DatePicker datePicker;
    public final TimePicker timePicker;
    public final BbKitTextView titleView;

    /**
     * May be null; ConfirmClickListener checks for that before calling it.
     */
    public final OnDatetimePickedListener listener;

    /**
     * Only seeds the pickers at construction; later picker changes do not update it.
     */
    public long selectedMillis;
    public  long minMillis;


    @SuppressLint("PrivateResource")
    public DatetimePickerDialog(Context context, final long selectedMillis,
                                final long minMillis, final long maxMillis,
                                final OnDatetimePickedListener listener) {
        super(context);

        this.selectedMillis = selectedMillis;
        this.minMillis = minMillis;

        // If min exceeds max, min is lowered to max. A min of 5000 with a max of 3000 becomes
        // 3000, leaving a single allowed instant.
        if (this.minMillis > maxMillis) {
            this.minMillis = maxMillis;
        }

        this.listener = listener;

        View dialogView = LayoutInflater.from(context).inflate(R.layout.bbcourse_content_settings_datetime_picker_dialog, null);

        datePicker = dialogView.findViewById(R.id.date_picker);
        //Hide the year view from date picker
        View year = datePicker.findViewById(Resources.getSystem().getIdentifier("year", "id", "android"));
        if (year != null) {
            year.setVisibility(View.GONE);
        }
        timePicker = dialogView.findViewById(R.id.time_picker);

        // Phones use a 24-hour clock, while tablets keep the picker's default.
        if (!DeviceUtil.isTablet(context)) {
            timePicker.setIs24HourView(true);
        }

        // A zero or negative selection falls back to the current time.
        if (selectedMillis <= 0L) {
            this.selectedMillis = System.currentTimeMillis();
        }

        Date selected = new Date(this.selectedMillis);
        // Date.getYear counts years since 1900 and getMonth is zero-based, as DatePicker's month
        // is, so a getYear value of n starts the picker at year n + 1900.
        datePicker.init(selected.getYear() + 1900, selected.getMonth(), selected.getDate(), new DateChangedListener(this));
        // A bound of zero or less leaves that side unlimited.
        if (maxMillis > 0) {
            datePicker.setMaxDate(maxMillis);
        }
        if (this.minMillis > 0) {
            datePicker.setMinDate(this.minMillis);
        }

        // Hour and minute come from the same Date in the default time zone; the seconds and
        // milliseconds of selectedMillis are dropped.
        timePicker.setCurrentHour(selected.getHours());
        timePicker.setCurrentMinute(selected.getMinutes());
        timePicker.setOnTimeChangedListener(new TimeChangedListener(this));

        titleView = dialogView.findViewById(R.id.tv_alertdialog_title);

        BbKitButton positiveButton = dialogView.findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary);
        positiveButton.setTitleForState(com.melnofen.android.appkit.R.string.ok, null);
        positiveButton.setOnClickListener(new ConfirmClickListener(this));

        BbKitButton bbAlertDialogNegativeButton = dialogView.findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_secondary);
        bbAlertDialogNegativeButton.setTitleForState(com.melnofen.android.appkit.R.string.cancel, null);
        bbAlertDialogNegativeButton.setOnClickListener(new CancelClickListener(this));

        // Sets the title once from the seeded values; afterwards the change listeners keep it
        // current.
        updateTitle();

        setView(dialogView);
    }

    /**
     * Builds a new Date from the pickers in the default time zone, undoing the 1900 year offset;
     * seconds are always zero.
     */
    public final Date getSelectedDate() {
        return new Date(datePicker.getYear() - 1900, datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
    }

    /**
     * Called at construction and on every date or time change.
     */
    public final void updateTitle() {
        Date selected = getSelectedDate();
        String dateString = DateFormatUtil
                .getDateTimeStringFromDate(selected, getContext().getResources());
        // Uses the short name of the default time zone, daylight or standard as fits the selected time.
        String text = String.format(getContext().getString(R.string.bbcoursecontentsettings_date_time_with_timezone), dateString, TimeZone.getDefault().getDisplayName(TimeZone.getDefault().inDaylightTime(selected), TimeZone.SHORT));
        titleView.setText(text);
    }

    /**
     * Receives the chosen moment when OK is pressed; Cancel never calls it.
     */
    public interface OnDatetimePickedListener {
        void onDatetimePicked(Date selectedDate);
    }
}
