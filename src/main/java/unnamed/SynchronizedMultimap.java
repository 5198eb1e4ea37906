/*
 * Wraps a Multimap so that every operation runs while holding a mutex supplied by the caller. Each
 * method locks the mutex and forwards to the delegate. View methods pass the same mutex to the
 * wrappers they return. Most views are built once and cached in transient fields, so repeated
 * calls return the same wrapper, while get builds a new one per call.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class SynchronizedMultimap extends SynchronizedHolder implements Multimap {
    /**
     * Cached view wrappers, created lazily under the mutex on first use. They are transient, so
     * they are not serialized and are rebuilt on demand when found null.
     */
    public transient SynchronizedSetWrapper keySetView;
    public transient SynchronizedCollectionWrapper valuesView;
    public transient SynchronizedCollectionWrapper entriesView;
    public transient MultimapEntrySetView asMapView;
    public transient Object keysView;

    public SynchronizedMultimap(Object mutex, Object delegate) {
        super(mutex, delegate);
    }

    @Override
    public final boolean putAll(Object key, Iterable values) {
        // Each mutator and query holds the mutex for the whole delegate call, so callers sharing
        // that mutex see each call as atomic.
        synchronized (mutex) {
            return delegate().putAll(key, values);
        }
    }

    @Override
    public final boolean putAll(Multimap multimap) {
        synchronized (mutex) {
            return delegate().putAll(multimap);
        }
    }

    @Override
    public final Map asMap() {
        // The cached view is created inside the lock, so two threads cannot each build and store a
        // different wrapper.
        synchronized (this.mutex) {
            MultimapEntrySetView result = this.asMapView;
            if (result == null) {
                this.asMapView = result = new MultimapEntrySetView(this.delegate().asMap(), this.mutex);
            }
            return result;
        }
    }

    @Override
    public final void clear() {
        synchronized (mutex) {
            delegate().clear();
        }
    }

    @Override
    public final boolean containsEntry(Object key, Object value) {
        synchronized (mutex) {
            return delegate().containsEntry(key, value);
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        synchronized (mutex) {
            return delegate().containsKey(key);
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        synchronized (mutex) {
            return delegate().containsValue(value);
        }
    }

    /**
     * Casts the stored delegate on every call; a delegate that is not a Multimap fails here with
     * ClassCastException.
     */
    public Multimap delegate() {
        return (Multimap) this.delegate;
    }

    @Override
    public Collection entries() {
        synchronized (this.mutex) {
            SynchronizedCollectionWrapper e = this.entriesView;
            if (e == null) {
                // The result of AsyncBase.d over the delegate's entries and the mutex is cached,
                // so later calls return the same object.
                this.entriesView = e = AsyncBase.d(this.delegate().entries(), this.mutex);
            }
            return e;
        }
    }

    @Override
    public final boolean equals(Object object) {
        // Identity is checked before locking, so comparing the map with itself never takes the
        // mutex.
        if (object == this) return true;

        synchronized (mutex) {
            return delegate().equals(object);
        }
    }

    @Override
    public Collection get(Object key) {
        synchronized (mutex) {
            // Unlike the cached views, the per-key collection is wrapped anew on every call, since
            // each key has its own collection.
            return AsyncBase.d(delegate().get(key), mutex);
        }
    }

    @Override
    public final int hashCode() {
        synchronized (mutex) {
            return delegate().hashCode();
        }
    }

    @Override
    public final boolean isEmpty() {
        synchronized (mutex) {
            return delegate().isEmpty();
        }
    }

    @Override
    public final Set keySet() {
        synchronized (this.mutex) {
            SynchronizedSetWrapper ks = this.keySetView;
            if (ks == null) {
                this.keySetView = ks = AsyncBase.c(this.delegate().keySet(), this.mutex);
            }
            return ks;
        }
    }

    @Override
    public final Multiset keys() {
        synchronized (this.mutex) {
            Object k = this.keysView;
            if (k == null) {
                Multiset ks = this.delegate().keys();
                Object mutex = this.mutex;
                // The delegate's keys are wrapped in e3 with the mutex unless they already are an
                // e3 or an ImmutableMultiset; in that case they are returned as they are.
                if (!(ks instanceof com.google.common.collect.e3 || ks instanceof ImmutableMultiset)) {
                    k = new com.google.common.collect.e3(ks, mutex);
                } else {
                    k = ks;
                }
                // Stored as Object and cast on return, so either form can be cached.
                this.keysView = k;
            }
            return (Multiset) k;
        }
    }

    @Override
    public final boolean put(Object key, Object value) {
        synchronized (mutex) {
            return delegate().put(key, value);
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        synchronized (mutex) {
            return delegate().remove(key, value);
        }
    }

    @Override
    public Collection removeAll(Object key) {
        // The collection of removed values is returned without a mutex wrapper.
        synchronized (mutex) {
            return delegate().removeAll(key);
        }
    }

    @Override
    public Collection replaceValues(Object key, Iterable values) {
        synchronized (mutex) {
            return delegate().replaceValues(key, values);
        }
    }

    @Override
    public final int size() {
        synchronized (mutex) {
            return delegate().size();
        }
    }

    @Override
    public final Collection values() {
        synchronized (this.mutex) {
            SynchronizedCollectionWrapper vs = this.valuesView;
            if (vs == null) {
                // Built directly with the constructor rather than through AsyncBase, but with the
                // same mutex.
                vs = new SynchronizedCollectionWrapper(this.delegate().values(), this.mutex);
                this.valuesView = vs;
            }
            return vs;
        }
    }
}
