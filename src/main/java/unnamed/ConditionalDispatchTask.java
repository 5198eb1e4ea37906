/*
 * Runnable that, when run, calls j and then d on the target with the stored data, timestamp and
 * enabled flag. kind only decides the third argument to d: true for 0, false for any other value.
 * Both calls get the same data object and run in that order on whatever thread runs the task.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzlj;

public final class ConditionalDispatchTask implements Runnable {

    public final zzlj target;

    public final zzjl data;

    public final long timestamp;

    public final boolean enabled;

    public final int kind;

    public ConditionalDispatchTask(zzlj target, zzjl data, long timestamp, boolean enabled, int kind) {
        this.kind = kind;
        this.data = data;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                zzlj service = this.target;
                zzjl state = this.data;
                service.j(state);
                service.d(state, this.timestamp, true, this.enabled);
                return;
            default:
                zzlj service2 = this.target;
                zzjl state2 = this.data;
                service2.j(state2);
                service2.d(state2, this.timestamp, false, this.enabled);
                return;
        }
    }
}
