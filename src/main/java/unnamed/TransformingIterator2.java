/*
 * Iterates lazily over a delegate iterator, applying transform to each element as next pulls it.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public abstract class TransformingIterator2<A, B> implements Iterator<B> {
    public final Iterator<? extends A> delegate;

    public TransformingIterator2(Iterator<? extends A> delegate) {
        // A null delegate is rejected at construction.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public abstract B transform(A from);

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final B next() {
        return transform(delegate.next());
    }

    @Override
    public final void remove() {
        // Removes the element last read from the delegate, so the underlying collection changes.
        delegate.remove();
    }
}
