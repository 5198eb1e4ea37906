/*
 * Provides Guava's LoadingCache operations over an internal cache object held in d, passing that
 * object's loader x into each lookup. apply and getUnchecked both go through get, which turns a
 * checked ExecutionException into an UncheckedExecutionException. getAll collects the keys whose
 * lookup gave null and loads them with a single bulk call to i. If that call throws
 * UnsupportedLoadingOperationException, it falls back to one f call per key. Hit and miss counts
 * are recorded on the stats counter w.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.cache.AbstractCache;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public final class CacheLoadingView extends com.google.common.cache.c implements LoadingCache {
    @Override // com.google.common.base.Function
    public final Object apply(Object key) {
        return getUnchecked(key);
    }

    @Override // com.google.common.cache.LoadingCache
    public final Object get(Object key) throws ExecutionException {
        com.google.common.cache.e localCache = this.d;
        return localCache.f(key, localCache.x);
    }

    @Override // com.google.common.cache.LoadingCache
    public final ImmutableMap getAll(Iterable iterable) throws ExecutionException {
        com.google.common.cache.e localCache = this.d;
        CacheLoader cacheLoader = localCache.x;
        AbstractCache.StatsCounter statsCounter = localCache.w;
        // The linked collections keep the caller's key order, and ImmutableMap.copyOf keeps
        // insertion order, so the result iterates in the order the keys were given.
        Map result = Maps.newLinkedHashMap();
        Set keysToLoad = Sets.newLinkedHashSet();
        int hits = 0;
        int misses = 0;
        for (Object key : iterable) {
            Object value = localCache.get(key);
            // A duplicate key is counted only once, at its first occurrence. Example: keys [a, a,
            // b] with only a cached give 1 hit and 1 miss.
            if (!result.containsKey(key)) {
                // A miss is stored as a null placeholder so the key keeps its position; the loaded
                // value overwrites it later.
                result.put(key, value);
                if (value == null) {
                    misses++;
                    keysToLoad.add(key);
                } else {
                    hits++;
                }
            }
        }
        // Stats are recorded whether loading succeeds or throws.
        try {
            // When every key was a hit, the bulk call is skipped entirely.
            if (!keysToLoad.isEmpty()) {
                try {
                    Map loaded = localCache.i(Collections.unmodifiableSet(keysToLoad), cacheLoader);
                    for (Object key : keysToLoad) {
                        Object value = loaded.get(key);
                        // A bulk result that leaves out any requested key fails the whole call
                        // instead of returning a partial map. The finally block still records the
                        // stats.
                        if (value == null) {
                            throw new CacheLoader.InvalidCacheLoadException("loadAll failed to return a value for " + key);
                        }
                        result.put(key, value);
                    }
                } catch (CacheLoader.UnsupportedLoadingOperationException unsupported) {
                    for (Object key : keysToLoad) {
                        // misses is decremented once for each key sent to f, so two missing keys
                        // that take this path end with misses recorded as 0.
                        misses--;
                        result.put(key, localCache.f(key, cacheLoader));
                    }
                }
            }
            ImmutableMap<Object, Object> copyOf = ImmutableMap.copyOf(result);
            return copyOf;
        } finally {
            statsCounter.recordHits(hits);
            statsCounter.recordMisses(misses);
        }
    }

    @Override // com.google.common.cache.LoadingCache
    public final Object getUnchecked(Object key) {
        try {
            return get(key);
        } catch (ExecutionException exception) {
            // The cause of the ExecutionException is wrapped, not the ExecutionException itself.
            throw new UncheckedExecutionException(exception.getCause());
        }
    }

    @Override // com.google.common.cache.LoadingCache
    public final void refresh(Object key) {
        com.google.common.cache.e localCache = this.d;
        // checkNotNull rejects a null key before hashing. The single hash is then used both to
        // choose the object j returns and as the argument to its q call, together with the loader
        // x and false.
        int hash = localCache.g(Preconditions.checkNotNull(key));
        localCache.j(hash).q(key, hash, localCache.x, false);
    }

    public CacheLoadingView(com.google.common.cache.e localCache) {
        super(localCache);
    }
}
