/*
 * Tracks one service binding for a key on behalf of a ConnectionManager and passes connect and
 * disconnect events on to each ServiceConnection in its connections map. bind builds an intent for
 * the key and asks the manager's connection tracker to bind. On success it posts delayed message 1
 * for the key after the manager's bind timeout, and the connect and disconnect callbacks remove
 * that message under the manager's lock. state is 2 before binding and after a failure or
 * disconnect, 3 while binding, and 1 once connected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.StrictMode;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaf;
import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.common.internal.zzn;
import com.google.android.gms.common.internal.zzr;
import com.google.android.gms.common.util.zzd;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ServiceBindingConnection implements ServiceConnection, zzr {
    public final HashMap connections;
    public int state;
    public boolean bound;
    public IBinder binder;
    public final zzn key;
    public ComponentName componentName;
    public final ConnectionManager manager;

    public ServiceBindingConnection(ConnectionManager connectionManager, zzn key) {
        this.manager = connectionManager;
        this.key = key;
        this.connections = new HashMap();
        this.state = 2;
    }

    public final ConnectionResult bind(String clientName, Executor executor) {
        Intent intent;
        try {
            intent = zzah.a(this.manager.context, this.key);
        } catch (zzaf e) {
            // When no intent can be built, the ConnectionResult carried by the exception is
            // returned and state is left unchanged.
            return e.zza;
        }
        this.state = 3;
        // The policy returned here is restored in the finally block on every exit, including a
        // thrown exception.
        StrictMode.VmPolicy policy = zzd.zza();
        try {
            ConnectionManager connectionManager = this.manager;
            boolean isBound = connectionManager.connectionTracker.zza(connectionManager.context, clientName, intent, this, 4225, executor);
            this.bound = isBound;
            if (isBound) {
                connectionManager.handler.sendMessageDelayed(connectionManager.handler.obtainMessage(1, this.key), connectionManager.bindTimeoutMillis);
                return ConnectionResult.RESULT_SUCCESS;
            }
            // On a failed bind, state goes back to 2 and the tracker is asked to unbind; an
            // IllegalArgumentException from that call is ignored.
            this.state = 2;
            try {
                connectionManager.connectionTracker.unbindService(connectionManager.context, this);
            } catch (IllegalArgumentException unused) {
            }
            return new ConnectionResult(16);
        } finally {
            StrictMode.setVmPolicy(policy);
        }
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding is handled exactly like a disconnect.
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.manager.lock) {
            // Removing message 1 for this key cancels the delayed message that bind posted.
            this.manager.handler.removeMessages(1, this.key);
            this.binder = iBinder;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceConnected(componentName, iBinder);
            }
            // state becomes 1 only after every listener has been notified, all while the lock is
            // held.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.key);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.connections.values()) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
