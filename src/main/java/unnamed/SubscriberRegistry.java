/*
 * Finds the event subscriber methods on an object for a Guava EventBus and wraps each method as a
 * subscriber bound to that bus and object. Method lookups per class come from a static cache, so
 * each class is scanned only once.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.eventbus.AllowConcurrentEvents;
import com.google.common.eventbus.EventBus;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.ConcurrentMap;

public final class SubscriberRegistry {
    /**
     * Weak keys let cached classes be unloaded; the loader is an IterableFlattenFunction built
     * with 13.
     */
    public static final LoadingCache classHierarchyCache = CacheBuilder.newBuilder().weakKeys().build(CacheLoader.from(new IterableFlattenFunction(13)));
    /**
     * Same cache setup, with its loader built with 14.
     */
    public static final LoadingCache flattenCache = CacheBuilder.newBuilder().weakKeys().build(CacheLoader.from(new IterableFlattenFunction(14)));
    /**
     * Concurrent map, so registrations from several threads do not need outside locking.
     */
    public final ConcurrentMap subscribersByType = Maps.newConcurrentMap();
    public final EventBus bus;

    public SubscriberRegistry(EventBus eventBus) {
        // A null bus fails at construction with NullPointerException.
        this.bus = Preconditions.checkNotNull(eventBus);
    }

    /**
     * Returns a new map from event type to subscribers for obj; a null obj throws
     * NullPointerException at getClass.
     */
    public final HashMultimap findAllSubscribers(Object obj) {
        HashMultimap create = HashMultimap.create();
        Class<?> cls = obj.getClass();
        ImmutableList unchecked;
        try {
            // The first lookup for a class runs the loader; later calls reuse the cached method
            // list.
            unchecked = (ImmutableList) SubscriberRegistry.classHierarchyCache.getUnchecked(cls);
        } catch (UncheckedExecutionException e) {
            // The cache wraps loader failures; an IllegalArgumentException is unwrapped with its
            // message and cause kept so callers see the original type, and any other failure is
            // rethrown as is.
            if (e.getCause() instanceof IllegalArgumentException) {
                throw new IllegalArgumentException(e.getCause().getMessage(), e.getCause());
            }
            throw e;
        }
        Iterator it = unchecked.iterator();
        while (it.hasNext()) {
            Method next = (Method) it.next();
            // The first parameter's type is the event key, so every cached method must take at
            // least one parameter.
            Class<?> eventType = next.getParameterTypes()[0];
            Annotation annotation = next.getAnnotation(AllowConcurrentEvents.class);
            EventBus bus = this.bus;
            // methods marked @AllowConcurrentEvents are not synchronized
            create.put(eventType, annotation != null ? new EventSubscriber(bus, obj, next) : new SynchronizedEventSubscriber(bus, obj, next));
        }
        return create;
    }
}
