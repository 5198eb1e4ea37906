/*
 * Single-process storage provider. zza names the kind "singleproc" after checking that the context
 * is non-null. zzb builds a zzui from the spec's parts, wraps the spec's zza value in an
 * already-completed future, and passes the caller's executor and handler through unchanged.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadf;
import com.google.android.gms.internal.measurement.zzru;
import com.google.android.gms.internal.measurement.zzti;
import com.google.android.gms.internal.measurement.zztr;
import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzuv;
import com.google.android.gms.internal.measurement.zzuw;
import com.google.android.gms.internal.measurement.zzve;
import com.google.android.gms.internal.measurement.zzwb;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

public final class SingleProcessProvider extends zzuw {
    /**
     * Shared instance; the class holds no fields of its own, so one instance serves every caller.
     */
    public static final SingleProcessProvider INSTANCE = new SingleProcessProvider();

    @Override
    public final String zza(zzti context) {
        Preconditions.checkNotNull(context);
        return "singleproc";
    }

    @Override
    public final zzuv zzb(zztr spec, String str, Executor executor, zzru handler, zzti context) {
        zzadf variant;
        Preconditions.checkNotNull(context);
        // The spec's zzf flag decides which zzadf variant is combined with spec.zzb().
        if (spec.zzf()) {
            variant = zzadf.zzb();
        } else {
            variant = zzadf.zza();
        }
        return new zzui(str, Futures.immediateFuture(spec.zza()), zzve.zzd(spec.zzb(), variant), executor, handler, spec.zzc(), zzwb.zzb());
    }
}
