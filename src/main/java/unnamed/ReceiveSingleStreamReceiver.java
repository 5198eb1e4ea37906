/*
 * Each received intent goes to notifyBroadcastReceived on the helper given at construction,
 * exactly as in the audio-only receiver. The helper can therefore tell the two apart only by the
 * intent itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;

/**
 * The listeners hear that only one incoming stream can be received.
 */
public final class ReceiveSingleStreamReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public ReceiveSingleStreamReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        helper.notifyBroadcastReceived(intent);
    }
}
