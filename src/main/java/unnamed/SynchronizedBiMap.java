/*
 * BiMap view that routes its calls through one shared mutex. The inverse and values views are
 * created lazily under that lock and then cached. The inverse uses the same mutex and is built
 * with this map as its own inverse, so inverse().inverse() returns this instance.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Map;
import java.util.Set;

public final class SynchronizedBiMap extends SynchronizedMap implements BiMap {
    /**
     * Transient, so the cached views are not serialized and are rebuilt on demand afterwards.
     */
    public transient BiMap inverse;
    public transient SynchronizedSet valueSet;

    public SynchronizedBiMap(BiMap biMap, Object obj, SynchronizedBiMap synchronizedBiMap) {
        super(biMap, obj);
        // Passing the other side here lets the reverse wrapper point back at this one instead of
        // creating a new wrapper.
        this.inverse = synchronizedBiMap;
    }

    @Override
    public final Map delegate() {
        return (BiMap) (Map) this.delegate;
    }

    @Override
    public final Object forcePut(Object obj, Object obj2) {
        Object forcePut;
        synchronized (this.mutex) {
            forcePut = ((BiMap) delegate()).forcePut(obj, obj2);
        }
        return forcePut;
    }

    @Override
    public final BiMap inverse() {
        BiMap biMap;
        synchronized (this.mutex) {
            // The null check and the assignment both happen under the mutex, so concurrent callers
            // share one cached inverse.
            if (this.inverse == null) {
                this.inverse = new SynchronizedBiMap(((BiMap) delegate()).inverse(), this.mutex, this);
            }
            biMap = this.inverse;
        }
        return biMap;
    }

    @Override
    public final Set values() {
        SynchronizedSet set;
        synchronized (this.mutex) {
            if (this.valueSet == null) {
                this.valueSet = new SynchronizedSet(((BiMap) delegate()).values(), this.mutex);
            }
            set = this.valueSet;
        }
        return set;
    }
}
