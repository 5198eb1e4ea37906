/*
 * Keeps the picker dialog's title in step with the chosen time by calling updateTitle on the
 * dialog after every time change.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.widget.TimePicker;

public final class TimePickerChangedListener implements TimePicker.OnTimeChangedListener {

    public final DatetimePickerDialog pickerDialog;

    public TimePickerChangedListener(DatetimePickerDialog pickerDialog) {
        this.pickerDialog = pickerDialog;
    }

    /**
     * The hour and minute arguments are ignored here.
     */
    @Override
    public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // update the title
        pickerDialog.updateTitle();
    }
}
