/*
 * A field serializer that writes each value's hashCode to the output in HEX form, in place of the
 * value itself. The value must be non-null, since hashCode is called on it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabh;
import com.google.android.gms.internal.measurement.zzabi;
import com.google.android.gms.internal.measurement.zzyz;
import com.google.android.gms.internal.measurement.zzza;

public final class HexHashFieldSerializer extends zzabh {
    public HexHashFieldSerializer(zzza field, int i) {
        super(field, i);
    }

    @Override // com.google.android.gms.internal.measurement.zzabh
    public final void zzb(zzabi output, Object value) {
        output.zzc(value.hashCode(), zzyz.HEX, zzd());
    }
}
