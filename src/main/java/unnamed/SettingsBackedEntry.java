/*
 * Task entry base that carries a zzwl settings object, checked when the entry is built. Its
 * reported settings combine that object with the entry's extras.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzwl;
import com.google.android.gms.internal.measurement.zzwq;
import com.google.common.base.Preconditions;

import java.util.UUID;

public abstract class SettingsBackedEntry extends TaskEntryBase {
    public final zzwl settings;

    public SettingsBackedEntry(String str, TaskEntryBase taskEntryBase, zzwl settings, zzwq extras) {
        super(str, taskEntryBase, extras);
        // checkArgument throws IllegalArgumentException unless settings.c is true; both
        // constructors apply the same check.
        Preconditions.checkArgument(settings.c);
        this.settings = settings;
    }

    public SettingsBackedEntry(String str, UUID uuid, String str2, zzwl settings, zzwq extras) {
        super(str, uuid, str2, extras);
        Preconditions.checkArgument(settings.c);
        this.settings = settings;
    }

    @Override
    public final zzwl getSettings() {
        // Recomputed from the stored settings and getExtras() on every call rather than cached.
        return zzwl.a(this.settings, getExtras());
    }
}
