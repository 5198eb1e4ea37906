/*
 * Reacts to a successful Play in-app update query by recording the store's available version code
 * and then choosing what to do with the result. A download that has already finished is either
 * installed at once (force mode) or announced with a dialog. An available update either starts the
 * update flow directly (soft mode) or, in force mode, first shows a required-update dialog whose
 * listener starts the flow. The force flag, the update manager and the current dialog are static
 * state on AppVersionChecker, shared with the other update handlers.
 */
package com.melnofen.android.appkit.util;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateSuccessHandler implements OnSuccessListener {

    public final AppCompatActivity activity;
    public final ActivityResultLauncher<IntentSenderRequest> launcher;
    public final AppVersionChecker.DataProvider dataProvider;

    public AppUpdateSuccessHandler(AppCompatActivity activity, ActivityResultLauncher<IntentSenderRequest> launcher, final AppVersionChecker.DataProvider dataProvider) {
        this.activity = activity;
        this.launcher = launcher;
        this.dataProvider = dataProvider;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The raw OnSuccessListener hands over an Object, so this cast throws ClassCastException
        // if the task result is not an AppUpdateInfo.
        AppUpdateInfo updateInfo = (AppUpdateInfo)obj;

        // Save the latest available version code from Play to preferences.
        AppVersionChecker.getPrefs().saveLong("pref_latest_play_store_version_code", Long.valueOf(updateInfo.availableVersionCode()));

        // The downloaded state is checked before availability, so a finished download is installed
        // or announced instead of starting another update flow.
        if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            if (AppVersionChecker.isForceUpdate) {
                AppVersionChecker.appUpdateManager.completeUpdate();
            } else {
                AppVersionChecker.showDownloadCompleteDialog(activity);
            }
        }
        else if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            if (AppVersionChecker.isForceUpdate) {
                // Showing the dialog needs a live activity and its fragment manager, so a missing
                // or destroyed activity ends the handling silently.
                if (activity == null || activity.isDestroyed()) return;

                // The dialog field is static and shared, so a dialog that is still visible blocks
                // a second one from being stacked on top of it.
                if (AppVersionChecker.bbKitAlertDialog != null && AppVersionChecker.bbKitAlertDialog.isVisible()) {
                    return;
                }
                AppVersionChecker.bbKitAlertDialog = BbKitAlertDialog.createAlertDialog(
                        0,
                        activity.getString(R.string.bbkit_update_is_required),
                        activity.getString(R.string.bbkit_update_is_required_description),
                        null,
                        R.string.bbkit_update,
                        0
                );

                AppVersionChecker.bbKitAlertDialog.setTitleAlignment(4);
                AppVersionChecker.bbKitAlertDialog.setTitleFontStyle(BbKitFontStyle.SEMI_BOLD);
                AppVersionChecker.bbKitAlertDialog.setMsgAlignment(4);
                AppVersionChecker.bbKitAlertDialog.setPrimaryBtnFontStyle(BbKitFontStyle.SEMI_BOLD);
                // The dialog is not cancelable, which leaves the primary update button as the way
                // forward.
                AppVersionChecker.bbKitAlertDialog.setCancelable(false);
                AppVersionChecker.bbKitAlertDialog.show(activity.getSupportFragmentManager(), null);

                // The listener gets this same updateInfo, so tapping update starts the flow for
                // the version found by this query.
                AppVersionChecker.bbKitAlertDialog.setAlertDialogListener(new UpdateDialogListener(activity, launcher, updateInfo, dataProvider));
            } else {
                // Soft updates skip the prompt and start the Play update flow at once.
                AppVersionChecker.startUpdateFlow(activity, launcher, updateInfo, dataProvider);
            }
        }
    }
}
