package unnamed;

import android.content.Intent;

import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper$ZsdkListener;

import java.lang.ref.WeakReference;

/**
 * Hands a classroom event to one CollabZsdkApiHelper listener on the main thread, if the listener
 * is still alive when it runs.
 */
public final class BroadcastReceivedTask implements Runnable {
    public final CollabZsdkApiHelper helper;
    public final WeakReference<CollabZsdkApiHelper$ZsdkListener> listenerRef;
    public final Intent intent;

    public BroadcastReceivedTask(CollabZsdkApiHelper helper, WeakReference<CollabZsdkApiHelper$ZsdkListener> listenerRef, Intent intent) {
        this.helper = helper;
        this.listenerRef = listenerRef;
        this.intent = intent;
    }

    @Override
    public void run() {
        CollabZsdkApiHelper$ZsdkListener listener = listenerRef.get();
        if (listener != null) {
            listener.onBroadcastReceived(intent);
        }
    }
}
