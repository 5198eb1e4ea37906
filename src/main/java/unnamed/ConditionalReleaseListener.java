/*
 * Receives zzpl updates and passes each update's zza value to every zzqc in the registry; if at
 * least one returns true, the trigger's zza is called once for that update.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpl;
import com.google.android.gms.internal.measurement.zzpm;
import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.internal.measurement.zzqe;
import com.google.android.gms.internal.measurement.zzqm;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConditionalReleaseListener implements zzpm {

    public final zzqe registry;
    public final zzqm trigger;

    public ConditionalReleaseListener(zzqe registry, zzqm trigger) {
        this.registry = registry;
        this.trigger = trigger;
    }

    @Override
    public final void zza(zzpl update) {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so entries added or removed while the
        // loop runs neither affect it nor throw.
        Iterator<zzqc> iterator = ((CopyOnWriteArrayList<zzqc>) this.registry.f).iterator();
        // every entry is checked, but the trigger fires at most once
        boolean notified = false;
        while (iterator.hasNext()) {
            if (iterator.next().zza(update.zza())) {
                if (!notified) {
                    trigger.zza();
                    notified = true;
                }
            }
        }
    }

    @Override
    public final void zzb(Throwable error) {

    }
}
