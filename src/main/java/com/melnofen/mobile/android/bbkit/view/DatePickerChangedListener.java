/*
 * Keeps the picker dialog's title in step with the chosen date by calling updateTitle on the
 * dialog after every date change.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.widget.DatePicker;

public final class DatePickerChangedListener implements DatePicker.OnDateChangedListener {

    public final DatetimePickerDialog pickerDialog;

    public DatePickerChangedListener(DatetimePickerDialog pickerDialog) {
        this.pickerDialog = pickerDialog;
    }

    /**
     * The year, month and day arguments are ignored here.
     */
    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // update the title
        pickerDialog.updateTitle();
    }
}
