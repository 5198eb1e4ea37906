/*
 * Wraps a SetMultimap so that each read or change runs while holding the shared mutex, and hands
 * out set views that lock the same mutex.
 */
package unnamed;

import com.google.common.collect.SetMultimap;

import java.util.Set;

public class SynchronizedSetMultimap extends SynchronizedMultimap implements SetMultimap {

    /**
     * Created lazily in entries and reused; being transient it is not serialized and is rebuilt on
     * the next call.
     */
    public transient SynchronizedSet entrySet;

    public SynchronizedSetMultimap(Object delegate, Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public SetMultimap delegate() {
        return (SetMultimap) this.delegate;
    }

    @Override
    public final Set entries() {
        SynchronizedSet set;
        synchronized (this.mutex) {
            if (this.entrySet == null) {
                this.entrySet = new SynchronizedSet(delegate().entries(), this.mutex);
            }
            set = this.entrySet;
        }
        return set;
    }

    @Override
    public Set get(Object k) {
        Set synchronizedSet;
        synchronized (this.mutex) {
            // A new wrapper is made on every call, over the delegate's live set for that key, and
            // it guards later use with the same mutex.
            synchronizedSet = new SynchronizedSet(delegate().get(k), this.mutex);
        }
        return synchronizedSet;
    }

    @Override
    public Set removeAll(Object obj) {
        Set removeAll;
        synchronized (this.mutex) {
            // The removed values come back as the delegate returned them, without a locking
            // wrapper.
            removeAll = delegate().removeAll(obj);
        }
        return removeAll;
    }

    @Override
    public Set replaceValues(Object k, Iterable iterable) {
        Set replaceValues;
        synchronized (this.mutex) {
            replaceValues = delegate().replaceValues(k, iterable);
        }
        return replaceValues;
    }
}
