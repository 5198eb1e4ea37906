/*
 * Base class that keeps one SearchBroadcastReceiver registered, through the activity's p, with the
 * filter a subclass supplies. register first drops any previous receiver, so repeated calls never
 * stack registrations. A filter with no actions leaves nothing registered.
 */
package unnamed;

import android.content.IntentFilter;

public abstract class BroadcastRegistrar {
    public final androidx.appcompat.app.e activity;
    public SearchBroadcastReceiver receiver;

    public abstract IntentFilter createFilter();

    public abstract int getFilterFlags();

    public abstract void onBroadcast();

    public BroadcastRegistrar(androidx.appcompat.app.e eVar) {
        this.activity = eVar;
    }

    public final void unregister() {
        if (this.receiver != null) {
            // Unregistering a receiver the platform does not hold throws IllegalArgumentException.
            // The exception is ignored so that the field is still cleared.
            try {
                this.activity.p.unregisterReceiver(this.receiver);
            } catch (IllegalArgumentException unused) {
            }
            this.receiver = null;
        }
    }

    public final void register() {
        unregister();
        IntentFilter createFilter = createFilter();
        if (!(createFilter.countActions() == 0)) {
            // unregister has just set the field to null, so every register builds a fresh
            // receiver.
            if (this.receiver == null) {
                this.receiver = new SearchBroadcastReceiver(0, this);
            }
            this.activity.p.registerReceiver(this.receiver, createFilter);
        }
    }
}
