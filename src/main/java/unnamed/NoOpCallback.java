/*
 * Stateless zzqm whose zza callback does nothing, so the single INSTANCE can be shared.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzqm;

public final class NoOpCallback implements zzqm {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void zza() {
    }
}
