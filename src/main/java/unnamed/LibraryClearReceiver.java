/*
 * Hands each received intent, unchanged, to the helper's notifyBroadcastReceived. The receiver
 * keeps no state of its own beyond the helper and ignores the context argument.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;

/**
 * The listeners hear that the session library was cleared.
 */
public final class LibraryClearReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public LibraryClearReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Forwarding is all it does, so the intent alone decides what the helper reports.
        helper.notifyBroadcastReceived(intent);
    }
}
