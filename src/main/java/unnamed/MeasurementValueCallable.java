/*
 * Builds a new object from a zzc each time it is called: mode 0 wraps source.c in a zzk, and any
 * other mode wraps source.d in a zzv. Both fields are read when call runs, not at construction.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzk;
import com.google.android.gms.internal.measurement.zzv;

import java.util.concurrent.Callable;

public final class MeasurementValueCallable implements Callable {
    public final int mode;
    public final zzc source;

    public MeasurementValueCallable(zzc source, int mode) {
        this.mode = mode;
        this.source = source;
    }
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return new zzk(this.source.c);
            default:
                return new zzv(this.source.d);
        }
    }
}
