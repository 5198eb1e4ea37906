/*
 * Holds a zzoc configuration fixed at construction and a mutable service field that stays null
 * until it is assigned.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzoc;

public final class MeasurementHolder {
    public final zzoc config;
    public com.google.android.gms.measurement.internal.n0 service;

    public MeasurementHolder(zzoc config) {
        this.config = config;
    }
}
