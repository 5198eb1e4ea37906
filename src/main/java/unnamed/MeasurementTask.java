/*
 * Runnable that runs one of five operations, chosen by kind, on the zzpg held by a zzjd for a zzr
 * request. Every branch first calls P on that object. Kinds 1 and 2 also call zzaX().zzg() and Y,
 * then require a non-empty zza before acting.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;

public final class MeasurementTask implements Runnable {
    public final int kind;
    public final zzjd service;
    public final zzr request;

    public MeasurementTask(zzjd service, zzr request, int kind) {
        this.kind = kind;
        this.request = request;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                zzpg s = this.service.a;
                s.P();
                s.S(this.request);
            } break;

            case 1: {
                zzr r = this.request;
                zzpg serv = this.service.a;
                serv.P();
                serv.zzaX().zzg();
                serv.Y();

                // checkNotEmpty throws IllegalArgumentException when zza is null or empty, so W is
                // never reached for such a request.
                Preconditions.checkNotEmpty(r.zza);
                serv.W(r);

            } break;

            case 2: {
                zzr r = this.request;
                zzpg serv = this.service.a;
                serv.P();
                serv.zzaX().zzg();
                serv.Y();

                Preconditions.checkNotEmpty(r.zza);
                // Kind 2 runs Z and then a0, in that order, on the same request.
                serv.Z(r);
                serv.a0(r);
            } break;

            case 3: {
                zzpg s = this.service.a;
                s.P();
                s.a0(this.request);
            } break;

            // Any kind outside 0 to 3, negatives included, runs Z alone.
            default: {
                zzpg s = this.service.a;
                s.P();
                s.Z(this.request);
            }
        }
    }
}
