/*
 * Click listener for the picker's confirm button: it reports the dialog's current date and time to
 * the dialog's listener, when one is set, then dismisses the dialog.
 */
package com.melnofen.android.bbcoursecontentsettings.view;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final DatetimePickerDialog dialog;

    public ConfirmClickListener(DatetimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DatetimePickerDialog.OnDatetimePickedListener listener = this.dialog.listener;
        if (listener != null) {
            // The listener runs before dismiss, while the dialog is still showing.
            listener.onDatetimePicked(this.dialog.getSelectedDate());
        }

        this.dialog.dismiss();
    }
}
