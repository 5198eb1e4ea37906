/*
 * Passes the Zebra carried under the "USER_INFO" extra to the helper's video container. A null
 * intent, missing extras or an empty container reference turns the broadcast into a no-op.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.obrinex.sdk.core.Zebra;

/**
 * A remote video stream is attached: the video container shows it.
 */
public final class AttachRvStreamReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public AttachRvStreamReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // A missing extra gives null, which is passed on as is; an extra of another type makes
            // the cast throw.
            Zebra remoteVideo = (Zebra) intent.getExtras().getSerializable("USER_INFO");
            // get() may return null, so it is checked before the container is called.
            if (helper.videoContainer.get() != null) {
                helper.videoContainer.get().remoteVideoAttached(remoteVideo);
            }
        }
    }
}
