/*
 * Reads the new dial state from the Zebra object in the broadcast's USER_INFO extra, stores it in
 * the helper's dialState, and then forwards the whole intent to the helper's listeners.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.Zebra;

/**
 * The call's dial state changed: it is kept as the dial state, and the listeners hear the event.
 */
public final class CallStateChangedReceiver extends BroadcastReceiver {
    public final CollabZsdkApiHelper helper;

    public CallStateChangedReceiver(CollabZsdkApiHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no intent or no extras nothing happens: dialState keeps its old value and no
        // listener hears the event.
        if (intent != null && intent.getExtras() != null) {
            Zebra zebra = (Zebra) intent.getExtras().getSerializable("USER_INFO");
            // A missing USER_INFO keeps the previous dialState, but the event is still forwarded;
            // CALL_STATE has to hold the exact name of a CallState value for valueOf.
            if (zebra != null) {
                helper.dialState = ObrinexSDKConstants.CallState.valueOf(zebra.getZEventKeyValue("CALL_STATE"));
            }
            helper.notifyBroadcastReceived(intent);
        }
    }
}
