package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;

/**
 * The listeners hear that a file was removed from the session library.
 */
public final class LibraryRemoveReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public LibraryRemoveReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        helper.notifyBroadcastReceived(intent);
    }
}
