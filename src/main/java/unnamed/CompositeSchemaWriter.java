/*
 * Dispatches the writing of single values and of iterated sequences to per-descriptor writers
 * taken from a zzzm, falling back when none is registered. zza picks a type writer or the fallback
 * item writer. zzb picks a list writer; failing that, it either writes items one at a time through
 * zza or hands the whole iterator to the list fallback.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzm;
import com.google.android.gms.internal.measurement.zzzo;
import com.google.android.gms.internal.measurement.zzzp;
import com.google.android.gms.internal.measurement.zzzq;

import java.util.HashMap;
import java.util.Iterator;

public final class CompositeSchemaWriter extends zzzq {
    public final ItemWriter fallbackWriter;
    public final HashMap typeWriters;
    public final zzzo listFallback;
    public final HashMap listWriters;

    /**
     * The source maps are copied into new HashMaps, so later changes to source.a or source.b do
     * not alter this writer's dispatch tables.
     */
    public CompositeSchemaWriter(zzzm source) {
        this.typeWriters = new HashMap();
        this.listWriters = new HashMap();
        this.typeWriters.putAll(source.a);
        this.listWriters.putAll(source.b);
        this.fallbackWriter = source.c;
        this.listFallback = source.d;
    }

    @Override
    public final void zza(zzyl descriptor, Object value, Object context) {
        zzzp writer = (zzzp) this.typeWriters.get(descriptor);
        if (writer != null) {
            writer.zza(descriptor, value, context);
        } else {
            this.fallbackWriter.writeItem(descriptor, value, context);
        }
    }

    @Override
    public final void zzb(zzyl descriptor, Iterator it, Object context) {
        zzzo listWriter = (zzzo) this.listWriters.get(descriptor);
        if (listWriter != null) {
            listWriter.zza(descriptor, it, context);
        } else if (this.listFallback == null || this.typeWriters.containsKey(descriptor)) {
            while (it.hasNext()) {
                zza(descriptor, it.next(), context);
            }
        } else {
            this.listFallback.zza(descriptor, it, context);
        }
    }
}
