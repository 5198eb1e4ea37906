/*
 * All advancing happens in hasNext, which drains current, the inner iterator, and refills it from
 * outer, falling back to the pending deque when outer runs dry. The next and remove methods depend
 * on that, and remove acts on last, the inner iterator that gave the latest element.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Flattens an iterator of iterators. Nested flattening iterators are unrolled
 * into this iterator's queue of pending outer iterators.
 */
public final class FlatteningIterator<T> implements Iterator<T> {
    
    public Iterator<T> current;
    public ArrayDeque<Iterator<Iterator<T>>> pending;
    public Iterator<T> last;
    public Iterator<Iterator<T>> outer;

    @Override
    public boolean hasNext() {
        // current must be set before the first call, or checkNotNull throws. Empty inner iterators
        // are skipped until one has an element or every source is exhausted.
        while (!Preconditions.checkNotNull(current).hasNext()) {
            Iterator<Iterator<T>> next = null;
            // Outer iterators are taken from the front of pending until one still has elements,
            // and exhausted ones are dropped.
            while (true) 
            {
				if(outer != null && outer.hasNext())
            	{
            		next = outer;
            		break;
            	}
				if(pending != null && !pending.isEmpty())
					outer = pending.removeFirst();
				else
				{
					next = null;
					break;
				}
            }
            this.outer = next;
            if (next == null) {
                return false;
            }
            
                current = next.next();
                // A nested FlatteningIterator is taken apart instead of being iterated through, so
                // its current, outer and pending become part of this iterator's state.
                if (current instanceof FlatteningIterator) {
                    FlatteningIterator<T> subFlatteningIterator = (FlatteningIterator<T>) current;
                    this.current = subFlatteningIterator.current;
					if(this.pending == null)
 						this.pending = new ArrayDeque<Iterator<Iterator<T>>>();
						// insert the rest of the current iterator before other pending iterators
                    (this.pending).addFirst(this.outer);
                    // insert the current iterator's pending iterators so that
                    // insertion order is maintained
					if(subFlatteningIterator.pending != null)
	                 {
						ArrayDeque<Iterator<Iterator<T>>> itcs = subFlatteningIterator.pending;
						
						while(!itcs.isEmpty())
	                    {
							// Removing from the back and adding at the front keeps order and
							// drains the nested deque: nested [a, b] onto ours [o, p] gives [a, b,
							// o, p].
							pending.addFirst(itcs.removeLast());
	                    }
	                }
                    
                    // The nested iterator's outer is read first, then a and b, then the rest of
                    // our previous outer.
                    this.outer = subFlatteningIterator.outer;
                }
        }
        return true;
    }

    @Override
    public T next() {
		if(!hasNext())
			throw new NoSuchElementException();
        return (last = current).next();
    }

    @Override
    public void remove() {
		if(this.last == null)
			throw new IllegalStateException("no calls to next() since the last call to remove()");
        last.remove();
        last = null;
    }
}
