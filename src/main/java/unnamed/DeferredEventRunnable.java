/*
 * Runnable that captures a host, two zzlu values, a timestamp and a flag. On run it passes them in
 * that order to host.b, with null as the last argument, so the call happens on whatever thread
 * runs it.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzlu;
import com.google.android.gms.measurement.internal.zzmb;

public final class DeferredEventRunnable implements Runnable {
    public final zzlu firstEvent;
    public final zzlu secondEvent;
    public final long timestamp;
    public final boolean flag;
    public final zzmb host;

    public DeferredEventRunnable(zzmb host, zzlu firstEvent, zzlu secondEvent, long timestamp, boolean flag) {
        super();
        this.firstEvent = firstEvent;
        this.secondEvent = secondEvent;
        this.timestamp = timestamp;
        this.flag = flag;
        this.host = host;
    }

    @Override
    public final void run() {
        host.b(firstEvent, secondEvent, timestamp, flag, null);
    }
}
