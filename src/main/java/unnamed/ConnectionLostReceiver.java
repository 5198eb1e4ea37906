/*
 * Tears down the classroom connection the same way the failure receiver does, but always reports
 * the TERMINATED call state and takes the error type from the connection-lost reason carried in
 * the intent.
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
 * The connection was lost (CONNECTION_LOST): the classroom is disconnected, the receivers removed, and the listeners hear TERMINATED, or KICKED when the reason says the user was removed.
 */
public final class ConnectionLostReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public ConnectionLostReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logr.error(CollabZsdkApiHelper.TAG, "connection lost");
        if (helper.classroomLauncher != null) {
            helper.classroomLauncher.disconnectClassroom();
        }
        helper.removeReceivers(context);
        // Precondition: the USER_INFO extra holds the exact name of a ConnectionLostReason
        // constant, or valueOf throws before any status is reported.
        ObrinexSDKConstants.ConnectionLostReason reason = ObrinexSDKConstants.ConnectionLostReason.valueOf(
                (String) intent.getExtras().getSerializable("USER_INFO"));
        // Only KICKED maps to the KICKED error type; every other reason is reported as TERMINATED.
        boolean kicked = reason == ObrinexSDKConstants.ConnectionLostReason.KICKED;
        helper.notifyCallStatus(ObrinexSDKConstants.CallState.TERMINATED, intent,
                kicked ? CollabZsdkApiHelper$ErrorType.KICKED : CollabZsdkApiHelper$ErrorType.TERMINATED);
    }
}
