/*
 * Holds a reference and reports it as present: zzb always returns true and zza returns the held
 * reference. Equality and hash code follow that reference, and toString renders it as
 * Optional.of(...) through MapUtil.appendAndBuild.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzdh;

public final class PresentOptional extends zzdh
{
    public final Object reference;

    public PresentOptional(Object reference) { this.reference = reference; }

    @Override
    public final boolean equals(Object other)
    {
        if ((other instanceof PresentOptional)) {
            // Compares the held values with equals, so two instances holding equal values are
            // equal.
            return reference.equals(((PresentOptional) other).reference);
        }

        return false;
    }

    @Override
    public final int hashCode() { return reference.hashCode() + 1502476572; }

    @Override
    public final String toString() { return MapUtil.appendAndBuild(new StringBuilder("Optional.of("), reference, ")"); }

    @Override
    public final boolean zzb() { return true; }

    @Override
    public final Object zza() { return reference; }
}
