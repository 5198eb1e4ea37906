package com.melnofen.android.base.activity;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melnofen.android.appkit.util.AppVersionChecker;

/**
 * Handles the result of the app-update flow launched through the activity's mAppUpdateLauncher.
 */
public final class AppUpdateResultCallback implements ActivityResultCallback
{
    public final BbActivity activity;

    public AppUpdateResultCallback(BbActivity bbActivity)
    {
        this.activity = bbActivity;
    }

    @Override
    public void onActivityResult(Object result)
    {
        ActivityResult activityResult = (ActivityResult) result;
        String str = BbActivity.EXTRA_ACTIVITY_REQUEST_CODE;
        BbActivity bbActivity = this.activity;
        // After any result but RESULT_OK a forced update is checked and offered again.
        if (activityResult.getResultCode() != Activity.RESULT_OK)
        {
            if (AppVersionChecker.isForceUpdate)
            {
                AppVersionChecker.checkForNewVersion(bbActivity, bbActivity.mAppUpdateLauncher);
            }
            // RESULT_CANCELED is logged as declining a soft update. The version code
            // stays 0 if the package lookup fails, and the long value is narrowed to int.
            if (activityResult.getResultCode() == Activity.RESULT_CANCELED)
            {
                int versionCode = 0;
                try
                {
                    versionCode = (int) bbActivity.getPackageManager().getPackageInfo(bbActivity.getPackageName(), 0).getLongVersionCode();
                }
                catch (PackageManager.NameNotFoundException unused)
                {
                }
                AppVersionChecker.logSoftAppUpdateTelemetry(bbActivity, "SOFT_APP_UPDATE_DISAGREE", versionCode);
            }
        }
    }
}
