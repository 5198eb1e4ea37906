/*
 * Shared function that returns the zzb field of a zzoh argument. Any other argument type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzoh;

import java.util.function.Function;

public final class ValueExtractor implements Function {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object apply(Object obj) {
        return ((zzoh) obj).zzb;
    }
}
