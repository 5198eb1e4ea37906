/*
 * Passes each intent it receives straight to the helper's notifyBroadcastReceived. The context
 * argument is unused, and the helper is the only field.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;

/**
 * The listeners hear that the local camera was turned off.
 */
public final class LocalVideoMutedReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public LocalVideoMutedReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Forwarding is the whole job, so the intent alone carries the event.
        helper.notifyBroadcastReceived(intent);
    }
}
