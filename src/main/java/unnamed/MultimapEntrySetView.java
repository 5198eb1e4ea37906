/*
 * Synchronized map whose values are collections. Each read takes the shared mutex, and get,
 * entrySet and values return wrappers built with that same mutex. The entrySet and values views
 * are created lazily once and then cached in transient fields.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class MultimapEntrySetView extends SynchronizedMap {
    public transient SynchronizedEntrySet entrySetCache;
    public transient KeyFunctionWrapper valuesCache;

    public MultimapEntrySetView(Object delegate, Object mutex) {
        super(delegate, mutex);
    }

    @Override
    public final boolean containsValue(Object v) {
        // Answers through contains on the cached values view rather than through the delegate map
        // directly.
        return ((SynchronizedCollectionWrapper) values()).contains(v);
    }

    @Override
    public final Set entrySet() {
        SynchronizedEntrySet entrySet;
        // Building the cache inside the lock means concurrent callers all receive the same view
        // instance.
        synchronized (this.mutex) {
            if (this.entrySetCache == null) {
                this.entrySetCache = new SynchronizedEntrySet(((Map) this.delegate).entrySet(), this.mutex);
            }
            entrySet = this.entrySetCache;
        }
        return entrySet;
    }

    @Override
    public final Object get(Object obj) {
        Object result;
        synchronized (this.mutex) {
            Collection collection = (Collection) super.get(obj);
            // A missing key returns null rather than an empty wrapper.
            result = collection == null ? null : AsyncBase.wrapCollection(collection, this.mutex);
        }
        return result;
    }

    @Override
    public final Collection values() {
        KeyFunctionWrapper values;
        synchronized (this.mutex) {
            if (this.valuesCache == null) {
                this.valuesCache = new KeyFunctionWrapper(((Map) this.delegate).values(), this.mutex);
            }
            values = this.valuesCache;
        }
        return values;
    }
}
