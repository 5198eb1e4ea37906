/*
 * Cancel button handler that only dismisses the dialog and, unlike the confirm handler, never
 * notifies the picked listener.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

public final class DatetimePickerCancelListener implements View.OnClickListener {

    public final DatetimePickerDialog dialog;

    public DatetimePickerCancelListener(DatetimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
