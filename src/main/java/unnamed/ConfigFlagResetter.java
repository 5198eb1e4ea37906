/*
 * For each given name, looks up an entry in the shared registry zzpg.i. For flags with e set, it
 * drops a pending load in flag.a once that load is done, its task state is 3, or flag.h.b() holds,
 * and then calls flag.g.zzb(). Returns true only if at least one name was found whose flag has e
 * false. Null or empty lists, and names with no entry, give false.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzpe;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzqc;

import java.util.Iterator;
import java.util.List;

public final class ConfigFlagResetter implements zzqc {
   public static final ConfigFlagResetter INSTANCE = new ConfigFlagResetter();

   public final boolean zza(List names) {
      zzpe registry = zzpg.i;
      if (names != null && !names.isEmpty()) {
         Iterator iterator = names.iterator();
         boolean result = false;
         while (iterator.hasNext()) {
            String name = (String) iterator.next();
            RegistryEntry entry = (RegistryEntry) registry.a.get(name);
            if (entry != null) {
               zzpg flag = entry.flag;
               boolean counted = true;
               if (flag.e) {
                  PendingLoad pending = flag.a;
                  // The check outside the lock only avoids taking it needlessly; it is repeated
                  // inside the lock because flag.a may change in between.
                  if (pending != null && (pending.done || ((LoadTask) pending.task).state == 3 || flag.h.b())) {
                     synchronized (flag) {
                        PendingLoad current = flag.a;
                        if (current != null) {
                           if (!current.done) {
                              boolean finished = ((LoadTask) current.task).state == 3;
                              if (finished || flag.h.b()) {
                                 flag.a = null;
                                 flag.g.zzb();
                              }
                           } else {
                              flag.a = null;
                              flag.g.zzb();
                           }
                        }
                     }
                  }
                  // A flag with e set never counts toward the result, whether or not its pending
                  // load was cleared.
                  counted = false;
               }
               result |= counted;
            }
         }
         return result;
      }
      return false;
   }
}
