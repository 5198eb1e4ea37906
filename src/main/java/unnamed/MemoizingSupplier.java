/*
 * Caches the delegate's value for durationNanos and recomputes it on the first get after expiry,
 * with one thread recomputing at a time.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    public final long durationNanos;
    /**
     * Zero means no value has been computed yet, and get never stores zero here.
     */
    public volatile transient long expirationNanos;
    public volatile transient Object cachedValue;
    public final transient Object lock = new Object();

    public MemoizingSupplier(Supplier supplier, long j) {
        this.delegate = supplier;
        this.durationNanos = j;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        long j = this.expirationNanos;
        long nanoTime = System.nanoTime();
        // Subtracting before comparing keeps the check correct when nanoTime wraps around.
        if (j == 0 || nanoTime - j >= 0) {
            synchronized (this.lock) {
                // Only the thread whose snapshot still matches recomputes, so a thread that lost
                // the race returns the value just stored.
                if (j == this.expirationNanos) {
                    Object t = this.delegate.get();
                    this.cachedValue = t;
                    long j2 = nanoTime + this.durationNanos;
                    // Zero is reserved as the unset marker, so a sum of 0 is bumped to 1.
                    if (j2 == 0) {
                        j2 = 1;
                    }
                    this.expirationNanos = j2;
                    return t;
                }
            }
        }
        return this.cachedValue;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Suppliers.memoizeWithExpiration(");
        sb.append(this.delegate);
        sb.append(", ");
        return ContentTypeHelper.appendAndBuild(sb, this.durationNanos, ", NANOS)");
    }
}
