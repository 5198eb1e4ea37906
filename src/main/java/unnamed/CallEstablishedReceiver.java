/*
 * Receiver for the call-established broadcast of the classroom SDK. It logs its entry, reports
 * CONNECTED with error type NONE to the helper's listeners, and then tells the video container
 * held in the helper's videoContainer reference.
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
 * The call is established: the listeners hear CONNECTED, then the video container learns it.
 */
public final class CallEstablishedReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public CallEstablishedReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logr.info(CollabZsdkApiHelper.TAG, "Entering mCALL_ESTABLISHED_EVENT_RECEIVER");
        // Listeners hear the connected state before the container is told, whatever the container
        // then does.
        helper.notifyCallStatus(ObrinexSDKConstants.CallState.CONNECTED, intent, CollabZsdkApiHelper$ErrorType.NONE);
        // An empty reference skips the container only; the connected state has already been
        // reported.
        if (helper.videoContainer.get() != null) {
            helper.videoContainer.get().callEstablished();
        }
    }
}
