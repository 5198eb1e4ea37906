/*
 * Creates a fresh object on each zza call, choosing its class by type: 0, 1 and 2 each map to a
 * fixed class, and any other value falls to l.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyf;

public final class MeasurementValueFactory extends zzyf {
    /**
     * Set once in the constructor, so one instance always produces the same class.
     */
    public final int type;

    public MeasurementValueFactory(int i) {
        this.type = i;
    }

    @Override // com.google.android.gms.internal.measurement.zzyf
    public final Object zza() {
        switch (this.type) {
            case 0:
                return new com.google.android.gms.internal.measurement.j();
            case 1:
                return new com.google.android.gms.internal.measurement.k();
            case 2:
                return new AtomicState();
            default:
                return new com.google.android.gms.internal.measurement.l();
        }
    }
}
