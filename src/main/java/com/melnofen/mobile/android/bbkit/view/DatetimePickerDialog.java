/*
 * Presents an AlertDialog with a date picker, with its year spinner hidden, and a time picker. It
 * starts at a given timestamp or now and is limited by optional minimum and maximum timestamps.
 * Every date or time change rebuilds the title from getSelectedDate plus the default time zone's
 * short name. OK dismisses and then passes getSelectedDate to the listener, while Cancel only
 * dismisses; the constructor shows the dialog itself.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Dialog with a date picker and a time picker to choose a specific datetime.
 */
public class DatetimePickerDialog extends AlertDialog {
    public static final int defaultValue = 0;
    public final DatePicker datePicker;
    public final TimePicker timePicker;
    public final BbKitTextView titleText;
    public final OnDatetimePickedListener pickedListener;

    /**
     * Constructor
     *
     * @param context        Context
     * @param pickedListener Alert dialog listener.
     */
    @SuppressLint("PrivateResource")
    public DatetimePickerDialog(Context context, long initialTimeStamp, long minTimeStamp, long maxTimeStamp, OnDatetimePickedListener pickedListener) {
        super(context);
        // A minimum above the maximum is lowered to the maximum; for example, min 2000 and max
        // 1000 leave both at 1000. With max 0, a positive min also drops to 0, so neither bound is
        // applied below.
        if (minTimeStamp > maxTimeStamp) { // min time cannot be larger than max time stamp.
            minTimeStamp = maxTimeStamp;
        }

        this.pickedListener = pickedListener;

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.bbkit_datetime_picker_dialog, null);
        datePicker = layout.findViewById(R.id.date_picker);

        // Looks up the platform's own view id named year. findViewById returns null when the
        // picker's layout has no such view, which the check below allows for.
        View yearSpinner = datePicker.findViewById(Resources.getSystem().getIdentifier(
                "year", "id", "android"));

        if (yearSpinner != null) {
            yearSpinner.setVisibility(View.GONE);
        }


        timePicker = layout.findViewById(R.id.time_picker);
        timePicker.setIs24HourView(DateFormat.is24HourFormat(context));

        // Zero or a negative value means no initial value was given, so the current time is used.
        long initialTime = initialTimeStamp > 0 ? initialTimeStamp : System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initialTime);

        // Calendar.MONTH is zero-based, like the DatePicker month argument, so it passes through
        // unchanged.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new DatePickerChangedListener());
        // Each bound is applied only when it is positive; 0 leaves that side unbounded.
        if (maxTimeStamp > 0) {
            datePicker.setMaxDate(maxTimeStamp);
        }

        if (minTimeStamp > 0) {
            datePicker.setMinDate(minTimeStamp);
        }

        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        // The listener is attached after the initial hour and minute are set, so those setters
        // cannot reach updateTitle before titleText is assigned below.
        timePicker.setOnTimeChangedListener(new TimePickerChangedListener());

        titleText = layout.findViewById(R.id.tv_alertdialog_title);

        BbKitButton btnOk = layout.findViewById(R.id.btn_dialog_primary);
        btnOk.setTitleForState(R.string.bbkit_alert_dialog_title_okay, null);
        btnOk.setOnClickListener(new DatetimePickedClickListener());

        BbKitButton btnCancel = layout.findViewById(R.id.btn_dialog_secondary);
        btnCancel.setTitleForState(R.string.bbkit_cancel, null);
        btnCancel.setOnClickListener(new DatetimePickerCancelListener());
        // Needs titleText and both pickers already set, so it must stay after them.
        updateTitle();

        setView(layout);

        showDialog(this);

    }

    public void showDialog(DatetimePickerDialog dialog) {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Applied after show() so the dialog window wraps its content.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public final Date getSelectedDate() {
        // Starts from the current time and overwrites only year, month, day, hour and minute, so
        // seconds and milliseconds come from the moment of the call. For example, 14:05 picked
        // when the clock second is 37 gives 14:05:37.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, datePicker.getYear());
        calendar.set(Calendar.MONTH, datePicker.getMonth());
        calendar.set(Calendar.DATE, datePicker.getDayOfMonth());
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        return calendar.getTime();
    }

    public final void updateTitle() {
        String dateTimeString = DateFormatUtil.getDateTimeStringFromDate(getSelectedDate(), getContext().getResources());
        // The zone name is the default zone's short standard-time form, whatever date is selected.
        String title = getContext().getString(R.string.bbkit_date_time_with_timezone, dateTimeString, TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
        titleText.setText(title);
    }

    private class DatetimePickerCancelListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    private class TimePickerChangedListener implements TimePicker.OnTimeChangedListener {
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            updateTitle();
        }
    }

    private class DatetimePickedClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The pickers keep their values after dismiss(), so reading the date afterwards still
            // returns the user's choice.
            dismiss();
            if (pickedListener != null) {
                pickedListener.onDatetimePicked(getSelectedDate());
            }
        }
    }

    private class DatePickerChangedListener implements DatePicker.OnDateChangedListener {
        @Override
        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            updateTitle();
        }
    }

    /**
     * Callback to notify the owner if a datetime is picked.
     */
    public interface OnDatetimePickedListener {
        void onDatetimePicked(Date pickedDate);
    }
}
