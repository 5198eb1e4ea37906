/*
 * Dispatches on mode among several unrelated asynchronous transforms, with target cast in apply to
 * the type that mode expects. Modes 0 to 5 return a future, built from the target or from the
 * input. Any other mode treats target as an IOException, adds the input to it as a suppressed
 * exception and throws it, so a Guava transform using this function fails.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzmk;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzqt;
import com.google.android.gms.internal.measurement.zzqv;
import com.google.android.gms.internal.measurement.zzrf;
import com.google.android.gms.internal.measurement.zztj;
import com.google.android.gms.internal.measurement.zztp;
import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public final class AsyncDispatchFunction implements AsyncFunction {
    /**
     * Mode and target must match: a target of the wrong class fails with ClassCastException only
     * when apply runs.
     */
    public AsyncDispatchFunction(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) throws Exception {
        switch (this.mode) {
            case 0: {
                zzpg zzpgVar = (zzpg) this.target;
                zzmk zzmkVar = (zzmk) obj;
                int zza = zzmkVar.zza();
                // zzpgVar.b() is called only for the listed codes, and only when zzpgVar.h.b() is
                // false. Every input gives an already completed void future.
                if ((zza == 29501 || zza == 29537 || zza == 29538 || zza == 29539 || zza == 29540
                        || zza == 29541 || zza == 29542 || zza == 29543 || zza == 29544) && !zzpgVar.h.b()) {
                    zzpgVar.b();
                }
                return Futures.immediateVoidFuture();
            }
            case 1:
                return ((zzqt) this.target).zzc((zzqv) obj);
            case 2: {
                zzrf zzrfVar = (zzrf) this.target;
                // Cancelling the returned future does not cancel the future held in zzrfVar.e.
                return Futures.nonCancellationPropagating((ListenableFuture) zzrfVar.e.get());
            }
            case 3: {
                zztj zztjVar = (zztj) this.target;
                return zztjVar.zzc();
            }
            case 4:
                // The plain Function runs synchronously, and its result is wrapped in a completed
                // future. An exception from it is thrown straight out of apply.
                return Futures.immediateFuture(((Function) this.target).apply(obj));
            case 5: {
                // zztp is used through its FutureSupplierBase type to reach the supplier field.
                FutureSupplierBase base = (zztp) this.target;
                return base.supplier.zza();
            }
            default: {
                // The same target exception is mutated on each call, so repeated failures pile up
                // suppressed entries on one object.
                IOException th = (IOException) this.target;
                th.addSuppressed((IOException) obj);
                throw th;
            }
        }
    }

    public final int mode;
    public final Object target;
}
