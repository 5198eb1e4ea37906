/*
 * String config flag: parsing and casting pass strings through unchanged, and the last value set
 * is held in a volatile cache.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzph;

public final class StringConfigValue extends ConfigFlagBase {
    public final String defaultValue;
    /**
     * Volatile so a value set on one thread is visible to readers on others; null until
     * setCachedValue runs.
     */
    public volatile String cachedValue;
    public StringConfigValue(String name, zzph marker, String defaultValue) {
        super(name, marker);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefault() {
        return this.defaultValue;
    }

    @Override
    public final Object parseFromString(String strVal) {
        return strVal;
    }

    @Override
    public final Object castValue(Object obj) {
        return (String)obj;
    }

    @Override
    public final Object getCachedValue() {
        return this.cachedValue;
    }

    @Override
    public final void setCachedValue(Object cachedValue) {
        // Throws ClassCastException for a non-String argument.
        this.cachedValue = (String)cachedValue;
    }
}
