/*
 * Immutable holder for a single zzpg configuration value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpg;

public final class ConfigHolder {
    public final zzpg config;

    public ConfigHolder(zzpg config) {
        this.config = config;
    }
}
