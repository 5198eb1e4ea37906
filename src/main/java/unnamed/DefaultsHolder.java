/*
 * Holds one shared zzaev built once from two zzagm.STRING types, each paired with an empty string.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaev;
import com.google.android.gms.internal.measurement.zzagm;

public abstract class DefaultsHolder {
   public static final zzaev DEFAULT_FIELD = zzaev.zza(zzagm.STRING, "", zzagm.STRING, "");
}
