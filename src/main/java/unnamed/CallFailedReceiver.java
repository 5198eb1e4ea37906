/*
 * Handles the call-failed broadcast. It logs the USER_INFO extra when present, has the launcher
 * disconnect the classroom if one is set, unregisters the helper's receivers with the broadcast's
 * context, and only then reports FAILED with error type FAILED.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper$ErrorType;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;

/**
 * The call failed: the classroom is disconnected, the receivers removed, and the listeners hear FAILED.
 */
public final class CallFailedReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public CallFailedReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without an intent or extras only the log is skipped; the teardown below still runs.
        if (intent != null && intent.getExtras() != null) {
            Logr.info(CollabZsdkApiHelper.TAG, "CallFailedReceiver: " + intent.getExtras().getSerializable("USER_INFO"));
        }
        if (helper.classroomLauncher != null) {
            helper.classroomLauncher.disconnectClassroom();
        }
        // Receivers are removed before the listeners are notified, so teardown is done by the time
        // they hear FAILED.
        helper.removeReceivers(context);
        helper.notifyCallStatus(ObrinexSDKConstants.CallState.FAILED, intent, CollabZsdkApiHelper$ErrorType.FAILED);
    }
}
