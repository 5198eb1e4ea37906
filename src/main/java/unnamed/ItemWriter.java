/*
 * zzzp callback whose behaviour depends on kind. Kind 0 does nothing. Every other kind casts the
 * second object to zzyk and passes it with the first object to the writer's zzg, so a value of
 * another type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyk;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzp;

public final class ItemWriter implements zzzp {
    public final int kind;

    public ItemWriter(int i) {
        this.kind = i;
    }

    @Override
    public final void zza(zzyl writer, Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                break;
            default:
                writer.zzg(obj, (zzyk) obj2);
        }
    }

    private final void writeItem(zzyl writer, Object obj, Object obj2) {

    }
}
