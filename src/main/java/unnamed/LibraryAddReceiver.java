package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;

/**
 * The listeners hear that a file was added to the session library.
 */
public final class LibraryAddReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public LibraryAddReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        helper.notifyBroadcastReceived(intent);
    }
}
