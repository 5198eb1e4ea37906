package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.obrinex.sdk.core.Zebra;

/**
 * The focused remote videos changed (FOCUS_RV): the event's talker addresses become the active ones, the video container follows them, and the listeners hear the event.
 */
public final class FocusRvReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public FocusRvReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Zebra zebra = (Zebra) intent.getExtras().getSerializable("USER_INFO");
            if (zebra != null) {
                helper.activeParticipantsAddresses = (int[]) zebra.getZEventKeyValueObject("ZEBRA_KEY_JINX_USER_ID_ARRAY");
            }
            if (helper.videoContainer.get() != null) {
                helper.videoContainer.get().focusRemoteVideoChanged(helper.activeParticipantsAddresses);
            }
            helper.notifyBroadcastReceived(intent);
        }
    }
}
