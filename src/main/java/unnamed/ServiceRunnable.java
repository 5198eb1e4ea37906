/*
 * Runnable that dispatches on a type code to one of two calls on the service's field a, passing
 * the stored receiver. It carries no state besides the three final fields.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcs;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzpp;

public final class ServiceRunnable implements Runnable {
    public final int type;
    public final zzcs receiver;
    public final AppMeasurementDynamiteService service;

    public ServiceRunnable(AppMeasurementDynamiteService service, zzcs receiver, int type) {
        this.type = type;
        this.receiver = receiver;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Type 0 passes the receiver to zzD on the object returned by zzt.
            case 0:
                this.service.a.zzt().zzD(this.receiver);
                return;
            // Any other type code, not only 1, takes this branch.
            default:
                zzpp utils = this.service.a.zzk();
                boolean enabled = this.service.a.zzA();
                // The boolean comes from zzA at run time, not when the runnable was built.
                utils.zzas(this.receiver, enabled);
                return;
        }
    }
}
