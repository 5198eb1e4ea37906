/*
 * Confirm button handler that reports the dialog's selected date to its picked listener, if one is
 * set, and then dismisses the dialog.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

public final class DatetimePickedClickListener implements View.OnClickListener {

    public final DatetimePickerDialog dialog;

    public DatetimePickedClickListener(DatetimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.pickedListener != null) {
            dialog.pickedListener.onDatetimePicked(dialog.getSelectedDate());
        }
        // The dialog is dismissed whether or not a listener is set.
        dialog.dismiss();
    }
}
