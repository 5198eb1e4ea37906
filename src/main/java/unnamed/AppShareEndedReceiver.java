/*
 * Receives a broadcast and, whatever the intent holds, tells the helper's video container that an
 * application share has ended. When videoContainer.get() yields null, nothing happens.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;

/**
 * A remote application share ended: the video container hides it.
 */
public final class AppShareEndedReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public AppShareEndedReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (helper.videoContainer.get() != null) {
            helper.videoContainer.get().appShareEnded();
        }
    }
}
