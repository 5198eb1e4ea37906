/*
 * Passes each broadcast it receives, intent unchanged, to the helper's notifyBroadcastReceived;
 * which intents arrive depends on the filter the receiver is registered with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;

/**
 * The listeners hear that the shared file viewer changed.
 */
public final class ViewerUpdateReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public ViewerUpdateReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        helper.notifyBroadcastReceived(intent);
    }
}
