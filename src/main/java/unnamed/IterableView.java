/*
 * Builds a Guava FluentIterable whose iterator depends on type: 0 walks source as is, 1 maps each
 * element through IndexedFunction(1) and concatenates the resulting iterators, 2 repeats source
 * endlessly, and 3 removes elements while iterating. Any other value concatenates an array of
 * iterables.
 */
package unnamed;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.Queue;

public final class IterableView extends FluentIterable {
    public final int type;
    public final Object source;

    /**
     * source must be an Iterable for types 0 to 3 and an Iterable[] for any other type; this is
     * not checked until iterator() casts it.
     */
    public IterableView(int i, Object obj) {
        this.type = i;
        this.source = obj;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.type) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1:
                return Iterators.concat(Iterators.transform(((Iterable) this.source).iterator(), new IndexedFunction(1)));
            case 2:
                return Iterators.cycle((Iterable) this.source);
            case 3:
                Iterable iterable = (Iterable) this.source;
                // A Queue gets ConsumingQueueIterator; anything else uses Guava's
                // consumingIterator, which removes each element from source as it is returned, so
                // a second pass finds those elements gone.
                return iterable instanceof Queue ? new ConsumingQueueIterator((Queue) iterable) : Iterators.consumingIterator(iterable.iterator());
            default:
                Iterable[] iterables = (Iterable[]) this.source;
                return Iterators.concat(new IterablesArrayIterator(iterables.length, iterables));
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 2:
                return ((Iterable) this.source).toString() + " (cycled)";
            case 3:
                return "Iterables.consumingIterable(...)";
            default:
                return super.toString();
        }
    }

    /**
     * iterable goes only to the FluentIterable superclass; iterator() still returns iterable2's
     * iterator.
     */
    public IterableView(Iterable iterable, Iterable iterable2) {
        super(iterable);
        this.type = 0;
        this.source = iterable2;
    }
}
