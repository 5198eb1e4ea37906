package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;

/**
 * The SDK aborted the outgoing video: the listeners hear it and the camera is turned off.
 */
public final class SendVideoAbortedReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public SendVideoAbortedReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        helper.notifyBroadcastReceived(intent);
        helper.setCameraEnabled(false);
    }
}
