/*
 * Date picker callback that ignores the new values and has the dialog rebuild its title, which
 * reads the date back from the pickers themselves.
 */
package com.melnofen.android.bbcoursecontentsettings.view;

import android.widget.DatePicker;

public final class DateChangedListener implements DatePicker.OnDateChangedListener {

    public final DatetimePickerDialog dialog;

    public DateChangedListener(DatetimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDateChanged(DatePicker picker, int year, int month, int dayOfMonth) {
        this.dialog.updateTitle();
    }
}
