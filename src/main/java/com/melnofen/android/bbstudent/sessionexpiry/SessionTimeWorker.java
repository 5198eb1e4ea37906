/*
 * Background WorkManager job that checks how close the session is to timing out and, when the
 * warning point is reached, interrupts the user with the session dialog. It runs only when online,
 * loads session timing from the profile service, and acts only if a maximum session lifetime
 * timeout is required and the app is in the foreground. Acting means cancelling pending
 * reauthentication work through the static WorkManager kept in LaunchActivityImpl, then starting
 * SessionExpireDialogActivity if a native view is showing. It returns Success whenever it is
 * online, whether or not a dialog was shown.
 */
package com.melnofen.android.bbstudent.sessionexpiry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.melnofen.android.appkit.navigation.NavigatorImpl;
import com.melnofen.android.bbstudent.launch.LaunchActivityImpl;
import com.melnofen.android.bbstudent.util.SessionManagementUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.profile.SessionTimeInActive;
import com.melnofen.mobile.shared.service.BBProfileService;

public class SessionTimeWorker extends Worker {
    public SessionTimeWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @SuppressLint("RestrictedApi")
    @NonNull
    @Override
    public Result doWork() {

        // Check the session timeout only when an internet connection is available
        if (DeviceUtil.isConnectedToInternet(getApplicationContext())) {
            SessionTimeInActive exception = ServiceManager.getInstance().get(BBProfileService.class)
                    .loadTimeSessionInactive(true);
            // A null result or a session without a required maximum lifetime ends the work quietly
            // with Success.
            if (exception != null && exception.GetMaximumSessionLifeTimeoutRequired()) {
                Logr.debug("Session work full time --> " + exception.GetTimeBeforeTimeout());
                Logr.debug("Session work delay time --> " + exception.GetTimeBeforeTimeoutToShowWarning());
                if (SessionManagementUtil.isAppOnForeground(getApplicationContext())) {
                    // The dialog is due once the remaining time is no more than the warning
                    // threshold; for example, 60 remaining against a warning of 120 passes, while
                    // 180 against 120 does not.
                    if (exception.GetTimeBeforeTimeout() <= exception.GetTimeBeforeTimeoutToShowWarning()) {
                        // Cancel the pending reauthentication work
                        WorkManager workManager = LaunchActivityImpl.workManager;
                        // The static WorkManager may not be set, so cancellation is skipped
                        // instead of failing.
                        if (workManager != null) {
                            workManager.cancelAllWorkByTag(SessionManagementUtil.WORKER_TAG_REAUTHENTICATION);
                        }
                        if (NavigatorImpl.getIsNativeView(getApplicationContext())) {
                            Intent intent = new Intent(getApplicationContext(), SessionExpireDialogActivity.class);
                            // NEW_TASK is required because the activity is started from the
                            // application context, not from an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(intent);
                        }
                    }
                }
            }
            return new Result.Success();
        } else {
            // Offline runs report Failure, and WorkManager does not retry them on its own.
            return new ListenableWorker.Result.Failure();
        }

    }
}
