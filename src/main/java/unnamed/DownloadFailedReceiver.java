package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;

/**
 * A shared file's download failed: the listeners hear it and the video container shows it.
 */
public final class DownloadFailedReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public DownloadFailedReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        helper.notifyBroadcastReceived(intent);
        if (helper.videoContainer.get() != null) {
            helper.videoContainer.get().fileDownloadFailed();
        }
    }
}
