/*
 * Holds one shared zzxs created once by zzxs.zzd from the tag "Phlogger".
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzxs;

public abstract class LogTags {
   public static final zzxs TAG = zzxs.zzd("Phlogger");
}
