/*
 * Holds one static value built at class load by zzaev.zza. It is built from a STRING kind, an
 * empty string, a MESSAGE kind and zznr.zzb().
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaev;
import com.google.android.gms.internal.measurement.zzagm;
import com.google.android.gms.internal.measurement.zznr;

public abstract class ProtoMessageInfo2 {
    public static final zzaev messageInfo = zzaev.zza(zzagm.STRING, "", zzagm.MESSAGE, zznr.zzb());
}
