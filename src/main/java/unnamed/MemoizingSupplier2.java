/*
 * Caches the first result of a delegate supplier and returns it on every later zza() call.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzdj;

public final class MemoizingSupplier2 implements zzdj {
        public volatile boolean initialized;
        public volatile zzdj delegate;
        public Object value;

        @Override
        public final Object zza() {
            // Double-checked locking: the volatile initialized flag lets later calls skip the
            // lock. The flag is written after value, so a reader that sees true also sees value.
            if (!this.initialized) {
                synchronized (this) {
                    if (!this.initialized) {
                        zzdj zzdj = this.delegate;
                        // Throws NullPointerException if no delegate was set.
                        zzdj.getClass();
                        Object zza = zzdj.zza();
                        this.value = zza;
                        this.initialized = true;
                        // Dropping the delegate lets it be garbage collected, and toString then
                        // shows the cached value.
                        this.delegate = null;
                        return zza;
                    }
                }
            }
            return this.value;
        }

        @Override
        public final String toString() {
            Object obj = this.delegate;
            if (obj == null) {
                obj = "<supplier that returned " + this.value + ">";
            }
            return "Suppliers.memoize(" + obj + ")";
        }
    }
