/*
 * Immutable record of a long value, its version, a boolean flag and a zzhs reference.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhs;

public final class ValueSnapshot
{
    public final long value;
    public final long version;
    public final boolean trusted;
    public final zzhs source;

    public ValueSnapshot(long value, long version, boolean trusted, zzhs source)
    {
        this.value = value;
        this.version = version;
        this.trusted = trusted;
        this.source = source;
    }
}
