/*
 * SortedSet view over a delegate set in which every sorted-set call runs while holding the lock
 * object kept by SynchronizedSetWrapper. getSortedDelegate casts the parent's asSet result to
 * SortedSet, so the delegate must be a SortedSet. headSet, subSet and tailSet wrap their range
 * views in new instances that share the same lock. As a result, a view and the set it came from
 * synchronize on one monitor.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Set;
import java.util.SortedSet;

public class SortedDelegate extends SynchronizedSetWrapper implements SortedSet {
    public SortedDelegate(Object delegate, Object lock) {
        super(delegate, lock);
    }

    @Override
    public final Comparator comparator() {
        Comparator comparator;
        synchronized (this.lock) {
            // The lock is held while the comparator is read, and the value is returned after the
            // lock is released.
            comparator = getSortedDelegate().comparator();
        }
        return comparator;
    }

    @Override
    public Collection getCollection() {
        return getSortedDelegate();
    }

    /**
     * Returns the unwrapped delegate, so calls made on the result do not take the lock.
     */
    @Override
    public Set asSet() {
        return getSortedDelegate();
    }

    @Override
    public final Object first() {
        Object first;
        synchronized (this.lock) {
            first = getSortedDelegate().first();
        }
        return first;
    }

    /**
     * A delegate that is not a SortedSet makes this cast throw ClassCastException on any
     * sorted-set call.
     */
    public SortedSet getSortedDelegate() {
        return (SortedSet) super.asSet();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        SortedSet headSet;
        synchronized (this.lock) {
            // The view is wrapped with this.lock rather than a new lock, so changes through the
            // view and through this set are serialised on the same lock.
            headSet = new SortedDelegate(getSortedDelegate().headSet(toElement), this.lock);
        }
        return headSet;
    }

    @Override
    public final Object last() {
        Object last;
        synchronized (this.lock) {
            last = getSortedDelegate().last();
        }
        return last;
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        SortedSet subSet;
        synchronized (this.lock) {
            subSet = new SortedDelegate(getSortedDelegate().subSet(fromElement, toElement), this.lock);
        }
        return subSet;
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        SortedSet tailSet;
        synchronized (this.lock) {
            tailSet = new SortedDelegate(getSortedDelegate().tailSet(fromElement), this.lock);
        }
        return tailSet;
    }
}
