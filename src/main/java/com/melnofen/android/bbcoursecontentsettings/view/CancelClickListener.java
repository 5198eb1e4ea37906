/*
 * Click listener that only dismisses the given date-time picker dialog. It never notifies the
 * dialog's listener, unlike the confirm path.
 */
package com.melnofen.android.bbcoursecontentsettings.view;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final DatetimePickerDialog dialog;

    public CancelClickListener(DatetimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
