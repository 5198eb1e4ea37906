/*
 * Activity with no presenter. On creation it shows an alert dialog with the disk-full title,
 * message and OK button, then attaches a dismiss listener and a button listener, each built with
 * this activity.
 */
package com.melnofen.android.bbstudent.diskfullerror;

import android.os.Bundle;

import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.bbstudent.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import unnamed.AlertDialogListener;
import unnamed.DialogDismissListener2;

public class DiskFullErrorHandlerActivity extends BbActivity {
    @Override
    public RxPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title and message are passed as resolved strings and the OK button as a resource id,
        // with null and zero in the remaining slots.
        BbKitAlertDialog alertDialog = BbKitAlertDialog.createAlertDialog(0, getString(R.string.bbstudent_disk_full_error_dialog_title),
                getString(R.string.bbstudent_disk_full_error_dialog_msg), null, R.string.bbstudent_disk_full_error_dialog_ok_btn, 0);
        alertDialog.setOnDismissListener(new DialogDismissListener2(10, this));
        alertDialog.show(getSupportFragmentManager(), null);
        alertDialog.setAlertDialogListener(new AlertDialogListener(this));
    }
}
