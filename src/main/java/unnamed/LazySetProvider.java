/*
 * Lazily turns a set of providers into a set of their values, built once on the first get. The
 * double-checked lock fills a concurrent set by calling every pending provider, then drops
 * pendingProviders. pendingProviders must therefore be non-null before the first get. Duplicate
 * values collapse into one entry. Every call returns an unmodifiable view of the same set.
 */
package unnamed;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements Provider {
    public volatile Set<Provider> pendingProviders;

    public volatile Set<Object> providedSet;

    @Override
    public final Object get() {
        if (this.providedSet == null) {
            synchronized (this) {
                if (providedSet == null) {
                    Set newConcurrentHashSet = Collections.newSetFromMap(new ConcurrentHashMap());
                    providedSet = newConcurrentHashSet;
                    synchronized (this) {
                        Iterator it = pendingProviders.iterator();
                        while (it.hasNext()) {
                            Provider provider = (Provider) it.next();
                            newConcurrentHashSet.add(provider.get());
                        }
                        pendingProviders = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(providedSet);
    }
}
