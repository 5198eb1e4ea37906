package com.melnofen.android.appkit.util;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Reacts to install state updates of an in-app update: a downloaded update is completed or
 * announced, and while the update is pending or downloading the agree telemetry is sent once
 * per version code.
 */
public final class InstallStateUpdateHandler implements InstallStateUpdatedListener {

    public final AppCompatActivity activity;
    /**
     * The version code that the agree telemetry is tagged with and deduplicated by.
     */
    public final int versionCode;

    public InstallStateUpdateHandler(AppCompatActivity activity, int versionCode) {
        this.activity = activity;
        this.versionCode = versionCode;
    }

    @Override
    public final void onStateUpdate(InstallState updateState) {
        int installStatus = updateState.installStatus();

        // Same handling as in AppUpdateSuccessHandler.
        if (installStatus == InstallStatus.DOWNLOADED) {
            if (AppVersionChecker.isForceUpdate) {
                AppVersionChecker.appUpdateManager.completeUpdate();
            } else {
                AppVersionChecker.showDownloadCompleteDialog(activity);
            }
        }

        else if (installStatus == InstallStatus.DOWNLOADING || installStatus == InstallStatus.PENDING) {
            // Send the telemetry event only once per version code
            if (AppVersionChecker.getPrefs().getInt("telemetry_sent_for_version_code") != versionCode) {
                AppVersionChecker.logSoftAppUpdateTelemetry(activity, "SOFT_APP_UPDATE_AGREE", versionCode);

                // Saved after logging, so repeated DOWNLOADING or PENDING states for this code log
                // only once. Only the latest code is stored, so switching back to an earlier code
                // logs again.
                AppVersionChecker.getPrefs().saveInt("telemetry_sent_for_version_code", versionCode);
            }
        }
    }
}
