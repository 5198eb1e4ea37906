/*
 * Base for serializable wrappers that hold a non-null delegate and guard access to it with a lock
 * object.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.io.Serializable;

public abstract class SynchronizedHolder implements Serializable {
    public final Object delegate;
    public final Object mutex;

    public SynchronizedHolder(Object delegate, Object mutex) {
        // A null delegate throws NullPointerException at construction.
        this.delegate = Preconditions.checkNotNull(delegate);
        // Without an explicit lock the holder synchronizes on itself.
        this.mutex = mutex == null ? this : mutex;
    }

    @Override
    public final String toString() {
        // Holds mutex while the delegate builds its string.
        synchronized (mutex) {
            return delegate.toString();
        }
    }
}
