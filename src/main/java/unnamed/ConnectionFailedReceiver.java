/*
 * Broadcast receiver bound to the collaborate helper. On any broadcast it logs the failure,
 * disconnects the helper's classroom launcher if one exists, unregisters the helper's receivers
 * and reports a FAILED call state with the FAILED error type.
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
 * The connection failed (CONNECTION_FAILED): the classroom is disconnected, every receiver removed, and the listeners hear FAILED.
 */
public final class ConnectionFailedReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public ConnectionFailedReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logr.error(CollabZsdkApiHelper.TAG, "login failed");
        // The launcher may be unset, and then the disconnect is skipped.
        if (helper.classroomLauncher != null) {
            helper.classroomLauncher.disconnectClassroom();
        }
        helper.removeReceivers(context);
        // The received intent travels with the status to the helper's listeners.
        helper.notifyCallStatus(ObrinexSDKConstants.CallState.FAILED, intent, CollabZsdkApiHelper$ErrorType.FAILED);
    }
}
