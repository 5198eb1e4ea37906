/*
 * Adapts a Callable into a Guava CacheLoader: load ignores the key, returns whatever the callable
 * produces and lets its exceptions propagate.
 */
package unnamed;

import com.google.common.cache.CacheLoader;

import java.util.concurrent.Callable;

public final class CallableCacheLoader extends CacheLoader
{
    public final Callable callable;
    
    public CallableCacheLoader(final Callable callable) {
        super();
        this.callable = callable;
    }
    
    @Override
    public final Object load(final Object o) throws Exception {
        return this.callable.call();
    }
}
