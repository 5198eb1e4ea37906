package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;

/**
 * The classroom connection is made (CONNECTION_MADE): the video container, which must be set before the join, sets itself up.
 */
public final class ConnectionMadeReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public ConnectionMadeReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (helper.videoContainer.get() == null) {
            throw new NullPointerException("Containers are not set. Call CollabZsdkApiHelper.setVideoContainer() prior calling joinSession(...).");
        }
        helper.videoContainer.get().initVideoContainer();
    }
}
