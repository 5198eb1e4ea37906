/*
 * Receives the binding of a trusted web activity service and hands the resulting connection to
 * waiting callers. Completers queued in pendingCompleters before the binding are each completed
 * with the new TrustedWebActivityServiceConnection once onServiceConnected wraps the binder. The
 * list is then emptied and state becomes 1. Disconnection drops the connection, runs the stored
 * callback and sets state to 2.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.trusted.ITrustedWebActivityService;

import androidx.browser.trusted.TrustedWebActivityServiceConnection;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;

public final class TrustedWebActivityServiceConnector implements ServiceConnection {
    public final ConnectionWrapperFactory helper;

    public final DeferredActionRunnable disconnectCallback;

    /**
     * 0 until the first connection, 1 while connected, 2 after a disconnect.
     */
    public int state = 0;

    public TrustedWebActivityServiceConnection serviceConnection = null;

    public Exception connectionException = null;

    public final ArrayList pendingCompleters = new ArrayList();

    public TrustedWebActivityServiceConnector(DeferredActionRunnable action) {
        ConnectionWrapperFactory helper = new ConnectionWrapperFactory();
        this.disconnectCallback = action;
        this.helper = helper;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.serviceConnection = new TrustedWebActivityServiceConnection(ITrustedWebActivityService.Stub.asInterface(iBinder), componentName);
        for (CallbackToFutureAdapter.Completer pendingCompleter : (ArrayList<CallbackToFutureAdapter.Completer>) pendingCompleters) {
            pendingCompleter.set(this.serviceConnection);
        }
        // Clearing after completion ensures each queued completer is resolved only once.
        this.pendingCompleters.clear();
        state = 1;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        serviceConnection = null;
        // The callback runs before state becomes 2, so code inside it still sees the previous
        // state.
        disconnectCallback.run();
        state = 2;
    }
}
