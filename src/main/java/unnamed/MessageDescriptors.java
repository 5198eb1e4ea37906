/*
 * Holds one static descriptor, created once when the class loads, that pairs the STRING and
 * MESSAGE field types with zzmi.zzi().
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaev;
import com.google.android.gms.internal.measurement.zzagm;
import com.google.android.gms.internal.measurement.zzmi;

public abstract class MessageDescriptors {
    public static final zzaev descriptor = zzaev.zza(zzagm.STRING, "", zzagm.MESSAGE, zzmi.zzi());
}
