/*
 * Handles the buttons of the required-update dialog. Both buttons dismiss the dialog held in
 * AppVersionChecker's static field; the primary button then starts the Play update flow with the
 * activity, launcher, update info and data provider captured when the dialog was built.
 */
package com.melnofen.android.appkit.util;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.google.android.play.core.appupdate.AppUpdateInfo;

public final class UpdateDialogListener implements BbKitAlertDialog.AlertDialogListener {

    public final AppCompatActivity activity;
    public final ActivityResultLauncher<IntentSenderRequest> launcher;
    public final AppUpdateInfo updateInfo;
    public final AppVersionChecker.DataProvider dataProvider;

    public UpdateDialogListener(
            AppCompatActivity activity, ActivityResultLauncher<IntentSenderRequest> launcher,
            AppUpdateInfo updateInfo, final AppVersionChecker.DataProvider dataProvider
    ) {
        this.activity = activity;
        this.launcher = launcher;
        this.updateInfo = updateInfo;
        this.dataProvider = dataProvider;
    }

    @Override
    public final void onTapPrimaryButton() {
        // Dismissed through the shared static field, so this relies on that field still holding
        // the dialog this listener was attached to.
        AppVersionChecker.bbKitAlertDialog.dismiss();
        AppVersionChecker.startUpdateFlow(activity, launcher, updateInfo, dataProvider);
    }

    @Override
    public final void onTapSecondaryButton() {
        AppVersionChecker.bbKitAlertDialog.dismiss();
    }
}
