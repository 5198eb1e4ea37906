/*
 * Long-typed flag built on ConfigFlagBase. Strings are parsed with Long.parseLong, and the cached
 * value sits in a volatile field so other threads see updates.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzph;

public final class LongFlagValue extends ConfigFlagBase {

    public volatile long cachedValue;
    public final long defaultValue;

    public LongFlagValue(String key, zzph context, long defaultValue) {
        super(key, context);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getCachedValue() {
        return this.cachedValue;
    }

    @Override
    public final Object getDefault() {
        return this.defaultValue;
    }

    @Override
    public final Object parseValue(String value) {
        // Text that is not a decimal long throws NumberFormatException.
        return Long.parseLong(value);
    }

    @Override
    public final void setCachedValue(Object value) {
        // Unboxing a null throws NullPointerException, and a non-Long throws ClassCastException.
        this.cachedValue = (Long) value;
    }

    @Override
    public final Object toLong(Object value) {
        return (Long) value;
    }
}
