/*
 * Queue view over a synchronized collection wrapper whose delegate must be a Queue. Each of offer,
 * remove, poll, element and peek runs while holding the shared mutex. Other collection operations
 * come from the wrapper.
 */
package unnamed;

import java.util.Collection;
import java.util.Queue;

public class SynchronizedQueue extends SynchronizedCollectionWrapper implements Queue {

    public SynchronizedQueue(Object obj, Object obj2) {
        super(obj, obj2);
    }

    @Override
    public Collection getCollection() {
        // Reports the queue as the wrapped collection, so inherited operations act on the same
        // object.
        return getQueue();
    }

    public Queue getQueue() {
        // The cast assumes the delegate is a Queue; any other delegate throws ClassCastException
        // on first use.
        return (Queue) (Collection) this.delegate;
    }

    @Override
    public final boolean offer(Object obj) {
        boolean offer;
        // Holding the mutex makes the offer atomic with every other operation that locks the same
        // mutex. The result is read under the lock and returned after it is released.
        synchronized (this.mutex) {
            offer = getQueue().offer(obj);
        }
        return offer;
    }

    @Override
    public final Object remove() {
        Object remove;
        // On an empty queue remove and element throw NoSuchElementException, while poll and peek
        // return null.
        synchronized (this.mutex) {
            remove = getQueue().remove();
        }
        return remove;
    }

    @Override
    public final Object poll() {
        Object poll;
        synchronized (this.mutex) {
            poll = getQueue().poll();
        }
        return poll;
    }

    @Override
    public final Object element() {
        Object element;
        synchronized (this.mutex) {
            element = getQueue().element();
        }
        return element;
    }

    @Override
    public final Object peek() {
        Object peek;
        synchronized (this.mutex) {
            peek = getQueue().peek();
        }
        return peek;
    }
}
