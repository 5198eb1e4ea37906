/*
 * Wraps a zzdj so that its zza() result is computed at most once per instance and then reused.
 * Double-checked locking on the volatile flag lets calls made after initialization skip the lock.
 * Value and flag are transient, so a deserialized copy computes the value again from the delegate.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzdj;

import java.io.Serializable;

public final class MemoizedSupplier implements Serializable, zzdj {
    public final zzdj delegate;
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizedSupplier(zzdj zzdjVar) {
        // getClass() works as a null check here: a null delegate throws NullPointerException at
        // construction, not on first use.
        zzdjVar.getClass();
        this.delegate = zzdjVar;
    }

    public final String toString() {
        Object obj;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        if (this.initialized) {
            obj = MapUtil.j(new StringBuilder("<supplier that returned "), this.value, ">");
        } else {
            obj = this.delegate;
        }
        return MapUtil.j(sb, obj, ")");
    }

    @Override // com.google.android.gms.internal.auth.zzdj
    public final Object zza() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object computed = this.delegate.zza();
                    // The value is written before the volatile flag, so any thread that reads
                    // initialized as true also sees the value.
                    this.value = computed;
                    this.initialized = true;
                    return computed;
                }
            }
        }
        return this.value;
    }
}
