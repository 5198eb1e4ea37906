/*
 * Handles an Rx session event for the launch activity, choosing the behaviour by kind. Kind 0
 * passes the application context to SessionManagementUtil.inactiveSessionSdk. Any other kind reads
 * the inactive-session settings and acts only when a maximum session lifetime is required. It then
 * cancels earlier re-authentication work, and either opens the expiry dialog at once or schedules
 * SessionTimeWorker to run before the timeout.
 */
package unnamed;

import android.content.Intent;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.melnofen.android.appkit.navigation.NavigatorImpl;
import com.melnofen.android.bbstudent.launch.LaunchActivityImpl;
import com.melnofen.android.bbstudent.sessionexpiry.SessionExpireDialogActivity;
import com.melnofen.android.bbstudent.sessionexpiry.SessionTimeWorker;
import com.melnofen.android.bbstudent.util.SessionManagementUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.profile.SessionTimeInActive;
import com.melnofen.mobile.shared.service.BBProfileService;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public final class SessionTimeoutAction implements Action1 {
    public final int kind;
    public final LaunchActivityImpl activity;

    public SessionTimeoutAction(LaunchActivityImpl activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void call(Object x) {
        // Every emitted item is cast to String, so an item of another type throws
        // ClassCastException here, whichever kind applies.
        String message = (String) x;
        switch (this.kind) {
            case 0:
                SessionManagementUtil.inactiveSessionSdk(this.activity.getApplicationContext());
                break;
            default:
                String from = LaunchActivityImpl.FROM;
                LaunchActivityImpl launchActivityImpl = this.activity;
                ServiceManager instance = ServiceManager.getInstance();
                // The settings are loaded synchronously from the profile service. When they come
                // back null, the method returns without doing anything.
                SessionTimeInActive sessionTimeInActive = instance.get(BBProfileService.class).loadTimeSessionInactive(Boolean.valueOf(true));
                if (sessionTimeInActive != null) {
                    if (!sessionTimeInActive.GetMaximumSessionLifeTimeoutRequired()) {
                        return;
                    }
                    Logr.debug("Session full time --> " + sessionTimeInActive.GetTimeBeforeTimeout());
                    Logr.debug("Session delay time --> " + sessionTimeInActive.GetTimeBeforeTimeoutToShowWarning());
                    try {
                        // Work carrying the re-authentication tag is cancelled first, so at most
                        // one newly scheduled timer follows each call. This step is skipped while
                        // the static workManager is null.
                        WorkManager workManager = LaunchActivityImpl.workManager;
                        if (workManager != null) {
                            workManager.cancelAllWorkByTag(SessionManagementUtil.WORKER_TAG_REAUTHENTICATION);
                        }
                        // When the full session time does not exceed the warning lead time, there
                        // is no positive delay to schedule. The dialog is then shown at once, but
                        // only if the app is in a native view.
                        if (sessionTimeInActive.GetTimeBeforeTimeout() <= sessionTimeInActive.GetTimeBeforeTimeoutToShowWarning()) {
                            if (!NavigatorImpl.getIsNativeView(launchActivityImpl.getApplicationContext())) {
                                return;
                            }
                            Intent intent = new Intent(launchActivityImpl, SessionExpireDialogActivity.class);
                            // NEW_TASK is added to the flags before starting
                            // SessionExpireDialogActivity from the launch activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            launchActivityImpl.startActivity(intent);
                            return;
                        }
                        // The delay equals the full time minus the warning time, read as
                        // milliseconds. For example, 1800000 minus 300000 gives 1500000, which is
                        // 25 minutes.
                        long GetTimeBeforeTimeout = sessionTimeInActive.GetTimeBeforeTimeout() - sessionTimeInActive.GetTimeBeforeTimeoutToShowWarning();
                        // The worker runs only once the network is connected and the battery is
                        // not low. It can therefore start later than the computed delay.
                        Constraints build = new Constraints.Builder()
                                .setRequiresBatteryNotLow(true)
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .setRequiresBatteryNotLow(true)
                                .build();
                        WorkRequest workRequest = new OneTimeWorkRequest.Builder(SessionTimeWorker.class)
                                .setConstraints(build)
                                .addTag(SessionManagementUtil.WORKER_TAG_REAUTHENTICATION)
                                .setInitialDelay(GetTimeBeforeTimeout, TimeUnit.MILLISECONDS).build();
                        LaunchActivityImpl.workManager.enqueue(workRequest);
                        // get() blocks until WorkManager returns the tagged work list, and the
                        // list's size is only logged. Execution or interruption failures from that
                        // call are rethrown below as unchecked RuntimeException.
                        Logr.debug("Session creation count --> " + ((List) LaunchActivityImpl.workManager.getWorkInfosByTag(SessionManagementUtil.WORKER_TAG_REAUTHENTICATION).get()).size());
                        return;
                    } catch (ExecutionException e) {
                        throw new RuntimeException(e);
                    } catch (InterruptedException e2) {
                        throw new RuntimeException(e2);
                    }
                }
                return;
        }
    }
}
