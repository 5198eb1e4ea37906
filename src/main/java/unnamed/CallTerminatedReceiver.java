/*
 * The same teardown as for a failed call, ending in TERMINATED. The USER_INFO extra is logged when
 * present, the launcher disconnects the classroom if set, the helper unregisters its receivers
 * with the broadcast's context, and only then are the listeners told.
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
 * The call ended (a hang-up too): the classroom is disconnected, the receivers removed, and the listeners hear TERMINATED.
 */
public final class CallTerminatedReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public CallTerminatedReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without an intent or extras only the log is skipped; the teardown below still runs.
        if (intent != null && intent.getExtras() != null) {
            Logr.info(CollabZsdkApiHelper.TAG, "CallTerminatedReceiver: " + intent.getExtras().getSerializable("USER_INFO"));
        }
        // With no launcher set the disconnect is skipped, but the receivers are still removed.
        if (helper.classroomLauncher != null) {
            helper.classroomLauncher.disconnectClassroom();
        }
        helper.removeReceivers(context);
        // Listeners hear TERMINATED last, after the disconnect and the receiver removal.
        helper.notifyCallStatus(ObrinexSDKConstants.CallState.TERMINATED, intent, CollabZsdkApiHelper$ErrorType.TERMINATED);
    }
}
