/*
 * Adapts either an Enumeration or a set of iterators to one read-only iterator. In the merge form,
 * each non-empty source iterator is wrapped so it can peek, then held in a priority queue. next
 * takes the first iterator in queue order and returns its element. It puts that iterator back only
 * while it has more, so the queue holds only iterators that are not exhausted.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.PriorityQueue;

// Kind 0 wraps an Enumeration; otherwise merges sorted iterators through a priority queue
public final class MergingIterator<T> extends UnmodifiableIterator<T> {

    public final int kind;
    public final Object source;
    
    @Override
    @SuppressWarnings("unchecked")
    public final boolean hasNext() {
        switch (kind) {
            case 0:     return ((Enumeration<T>) source).hasMoreElements();
            // An empty queue means every source is exhausted, because drained iterators are never
            // put back.
            default:    return !((PriorityQueue<?>) source).isEmpty();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T next() {
        switch (kind) {
            case 0:     return ((Enumeration<T>) source).nextElement();
            default:
                PriorityQueue<PeekingIterator<T>> queue = (PriorityQueue<PeekingIterator<T>>) source;
                // On an empty queue, remove throws NoSuchElementException.
                PeekingIterator<T> peekingIterator = queue.remove();
                T mostPriorityItem = peekingIterator.next();
                if (peekingIterator.hasNext()) {
                    queue.add(peekingIterator);
                }
                return mostPriorityItem;
        }
    }

    public MergingIterator(Enumeration<T> enumeration) {
        kind = 0;
        source = enumeration;
    }
    
    public MergingIterator(Iterable<? extends Iterator<? extends T>> iterators, Comparator<? super T> itemComparator) {
        kind = 1;
        ComparatorAdapter comparator = new ComparatorAdapter(3, itemComparator);
        PriorityQueue<PeekingIterator<T>> source = new PriorityQueue<PeekingIterator<T>>(2, comparator);
        for (Iterator iterator : iterators) {
            // Empty iterators are left out so that the queue invariant holds from the start.
            if (iterator.hasNext()) {
                source.add(Iterators.peekingIterator(iterator));
            }
        }
        this.source = source;
    }

}
