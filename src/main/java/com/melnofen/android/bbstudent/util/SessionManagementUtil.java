/*
 * Tracks session expiry from the shared credential cookies and drives a chain of delayed one-time
 * WorkManager jobs. inactiveSessionSdk reads the seconds left from expiryTimeFromSdk and cancels
 * any queued inactive-session job. It then either shows the session-expire dialog and queues the
 * next check six minutes out, or queues a check one minute out. initInactiveWorkManager builds
 * each job from a type, picking the tag and worker class, and enqueues it on the matching
 * WorkManager field. When the session is logged out or expired, expiryTimeFromSdk cancels the
 * queued inactive job and returns null, so no new check is queued.
 */
package com.melnofen.android.bbstudent.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.melnofen.android.appkit.navigation.NavigatorImpl;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudent.launch.LaunchActivityImpl;
import com.melnofen.android.bbstudent.sessionexpiry.InactiveSessionTimeWorker;
import com.melnofen.android.bbstudent.sessionexpiry.SessionExpireDialogActivity;
import com.melnofen.android.bbstudent.sessionexpiry.SessionTimeWorker;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class SessionManagementUtil {
    /**
     * Both fields come from WorkManager.getInstance with the same application, which returns the
     * one process-wide WorkManager; they differ only in which job type enqueues through them.
     */
    public static final WorkManager reauthWorkManager = WorkManager.getInstance(BbLearnApplication.getInstance());
    public static final WorkManager inactiveWorkManager = WorkManager.getInstance(BbLearnApplication.getInstance());
    /**
     * These tags are used to enqueue jobs and also to cancel or count them, so renaming one leaves
     * jobs that are already queued under the old tag.
     */
    public static String WORKER_TAG_REAUTHENTICATION = "reauthentication_worker";
    public static String WORKER_TAG_INACTIVE_SESSION = "inactive_session_worker";
    /**
     * Both constants are in seconds. Callers multiply by 1000 to get WorkManager delays in
     * milliseconds, for example 360 * 1000L = 360000 ms.
     */
    public static int ONE_MINUTES_IN_SECOND = 60;
    public static int SIX_MINUTES_IN_SECONDS = 360;

    /**
     * Chooses the tag, the worker class and the WorkManager field in initInactiveWorkManager.
     */
    public enum WORKMANAGER_TYPE {
        ENFORCE_REAUTHENTICATION_WORKMANAGER,
        INACTIVE_SESSION_WORKMANAGER;
    }

    /**
     * This method gives the inactive session work manager
     */
    public static WorkManager getInactiveWorkManager() {
        return inactiveWorkManager;
    }

    public static WorkManager getWorkManagerForReauthentication() {
        return reauthWorkManager;
    }

    /**
     * This method checks the session expiry time and shows the inactive session popup or schedules the next check
     *
     * @param context The context
     */
    public static void inactiveSessionSdk(Context context) {
        // A null result means logged out, expired or unparsable, and in that case nothing is
        // scheduled.
        Long expiryTime = expiryTimeFromSdk();
        if (expiryTime != null) {
            if (LaunchActivityImpl.workManagerInactive != null) {
                // Clears the previous check so that only the job queued below stays pending. This
                // cancels through LaunchActivityImpl's WorkManager reference, not through the
                // fields here.
                LaunchActivityImpl.workManagerInactive.cancelAllWorkByTag(WORKER_TAG_INACTIVE_SESSION);
            }

            // For example, 300 seconds left with the app in the foreground shows the dialog. 300
            // seconds left in the background, or 600 seconds left, only queues another check in
            // one minute.
            if (expiryTime <= SIX_MINUTES_IN_SECONDS && isAppOnForeground(context)) {
                showInactivePopupDialog(context, SIX_MINUTES_IN_SECONDS * 1000L);
            } else {
                initInactiveWorkManager(WORKMANAGER_TYPE.INACTIVE_SESSION_WORKMANAGER, ONE_MINUTES_IN_SECOND * 1000L);
            }
        }
    }

    /**
     * This method helps to create the session time work or inactive session time work
     *
     * @param workManagerType which type of workManager to create
     * @param delay           when to start time work manager at delay time in milliseconds
     */
    public static void initInactiveWorkManager(WORKMANAGER_TYPE workManagerType, long delay) {
        // Both values stay null for a type with no case below, and then nothing is enqueued.
        String workTag = null;
        Class workerClass = null;
        switch (workManagerType) {
            case ENFORCE_REAUTHENTICATION_WORKMANAGER:
                workTag = WORKER_TAG_REAUTHENTICATION;
                workerClass = SessionTimeWorker.class;
                break;
            case INACTIVE_SESSION_WORKMANAGER:
                workTag = WORKER_TAG_INACTIVE_SESSION;
                workerClass = InactiveSessionTimeWorker.class;
                break;
        }
        if (workTag != null && workerClass != null) {
            // Once its delay has passed, the job still waits until the battery is not low and a
            // network is connected.
            Constraints constraints = new Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            OneTimeWorkRequest recurringWork =
                    new OneTimeWorkRequest.Builder(workerClass)
                            .setConstraints(constraints)
                            .addTag(workTag)
                            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                            .build();

            if (workManagerType == WORKMANAGER_TYPE.INACTIVE_SESSION_WORKMANAGER) {
                getInactiveWorkManager().enqueue(recurringWork);
                try {
                    // get() blocks the calling thread until WorkManager answers, and a failed
                    // query is rethrown as an unchecked exception. The count may include retained
                    // jobs that have finished or been cancelled. The delay is logged in minutes,
                    // for example 60000 ms logs 1.0.
                    Logr.debug("Inactive Session creation count --> " + getInactiveWorkManager().getWorkInfosByTag(WORKER_TAG_INACTIVE_SESSION).get().size() + " --> next check in at " + (delay / 1000f) / 60 + " mins");
                } catch (ExecutionException | InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else {
                getWorkManagerForReauthentication().enqueue(recurringWork);
                try {
                    Logr.debug("Session creation count --> " + getWorkManagerForReauthentication().getWorkInfosByTag(WORKER_TAG_REAUTHENTICATION).get().size());
                } catch (ExecutionException | InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * This method checks if app is on foreground
     *
     * @param context The context
     */
    public static boolean isAppOnForeground(Context context) {
        // Returns true only when a running process has the app's package name and foreground
        // importance; a null process list counts as background.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = BbLearnApplication.getInstance().getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method helps to show the inactive session popup dialog
     *
     * @param context The context
     */
    public static void showInactivePopupDialog(Context context, long delay) {
        Intent sessionTimeoutIntent;
        // The dialog activity starts only in native view, but the next check is queued in either
        // case. FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not
        // an activity.
        if (NavigatorImpl.getIsNativeView(context)) {
            sessionTimeoutIntent = new Intent(context, SessionExpireDialogActivity.class);
            sessionTimeoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sessionTimeoutIntent.putExtra(LaunchActivityImpl.FROM, LaunchActivityImpl.INACTIVE_SESSION);
            context.startActivity(sessionTimeoutIntent);
        }
        initInactiveWorkManager(WORKMANAGER_TYPE.INACTIVE_SESSION_WORKMANAGER, delay);
    }

    /**
     * Returns the seconds left until the cookie expiry. Returns null when the cookie has no
     * parseable expiry, the user is logged out or the expiry has already passed.
     */
    public static Long expiryTimeFromSdk() {
        SharedCredentialsBean credentialBean = ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials();
        String cookiesFromSdk = credentialBean.getCookies();
        Long expiryTime = null;
        if (!StringUtil.isEmpty(cookiesFromSdk) && StringUtil.contains(cookiesFromSdk, "expires:")) {
            try {
                // Takes the text after the first "expires:" up to the next comma. For example,
                // "expires:1700000360,..." with now at 1700000000 gives 360. A missing comma or a
                // non-numeric value throws inside the try; the catch logs it and the result stays
                // null.
                String[] parts = cookiesFromSdk.split("expires:");
                String secondPart = parts[1];
                String expires = secondPart.substring(0, secondPart.indexOf(","));
                if (!StringUtil.isEmpty(expires)) {
                    long expiryTimeInSeconds = Long.parseLong(expires);
                    // Holds the absolute expiry only briefly, because both branches below return
                    // before it is read.
                    expiryTime = expiryTimeInSeconds;

                    long nowInSeconds = System.currentTimeMillis() / 1000;

                    // A logged-out or expired session also cancels the queued inactive-session
                    // job, which ends the chain of checks.
                    if (!credentialBean.isLoggedIn() || expiryTimeInSeconds <= nowInSeconds) {
                        Logr.debug("Inactive Session cookies ===> user logged out");
                        if (LaunchActivityImpl.workManagerInactive != null) {
                            LaunchActivityImpl.workManagerInactive.cancelAllWorkByTag(WORKER_TAG_INACTIVE_SESSION);
                        }
                        return null;

                    } else {
                        long diffInSec = expiryTimeInSeconds - nowInSeconds;
                        expiryTime = diffInSec;
                        Logr.debug("Inactive Session cookies ===> diff " + (float) diffInSec / 60 + "mins");
                        return expiryTime;
                    }
                }
            } catch (Exception e) {
                Logr.debug("Inactive Session cookies ===> error " + e.getMessage());
            }
        }
        return expiryTime;
    }
}
