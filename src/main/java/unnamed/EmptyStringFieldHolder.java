/*
 * Holds one shared zzaev, built once at class load by zzaev.zza from two zzagm.STRING types, each
 * paired with a string.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaev;
import com.google.android.gms.internal.measurement.zzagm;

public abstract class EmptyStringFieldHolder {
    public static final zzaev EMPTY_STRING_FIELD = zzaev.zza(zzagm.STRING, "", zzagm.STRING, "");
}
