/*
 * Time picker callback that ignores the new hour and minute and has the dialog rebuild its title,
 * which reads the pickers directly.
 */
package com.melnofen.android.bbcoursecontentsettings.view;

import android.widget.TimePicker;

public final class TimeChangedListener implements TimePicker.OnTimeChangedListener {

    public final DatetimePickerDialog dialog;

    public TimeChangedListener(DatetimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
        this.dialog.updateTitle();
    }
}
