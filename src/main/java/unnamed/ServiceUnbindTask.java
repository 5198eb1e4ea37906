/*
 * Runs on a zzx service manager in one of two modes chosen by kind. Kind 0 releases one use from
 * the counter k, and only when none remain does it unbind the service, clear the connection fields
 * and call service.b(). Any other kind unlinks the death recipient j from the service binder and
 * clears m and g.
 */
package unnamed;

import com.google.android.play.core.appupdate.internal.zzn;
import com.google.android.play.core.appupdate.internal.zzx;

public final class ServiceUnbindTask extends zzn {
    public final Object target;
    public final int kind;

    public ServiceUnbindTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public final void zza() {
        switch (this.kind) {
            case 0:
                zzx service = (zzx) this.target;
                Object lock = service.f;
                synchronized (lock) {
                    // Example: k at 2 drops to 1, so the connection stays open. k at 1 drops to 0
                    // and falls through to unbind. k already at 0 is not decremented.
                    if (service.k.get() > 0 && service.k.decrementAndGet() > 0) {
                        service.b.zzd("Leaving the connection open for other ongoing calls.");
                        return;
                    }

                    // Unbinds only while a service interface m is held; service.b() runs either
                    // way.
                    if (service.m != null) {
                        service.b.zzd("Unbind from service.");
                        service.a.unbindService(service.l);
                        service.g = false;
                        service.m = null;
                        service.l = null;
                    }

                    service.b();
                    return;
                }
            default:
                // In this mode, target is a ServiceConnectionHolder whose manager is the zzx; m
                // must be non-null here.
                zzx owner = (zzx) ((ServiceConnectionHolder) this.target).manager;
                owner.b.zzd("unlinkToDeath");
                owner.m.asBinder().unlinkToDeath(owner.j, 0);
                owner.m = null;
                owner.g = false;
        }
    }
}
