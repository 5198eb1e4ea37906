/*
 * Read-only wrapper whose mode picks what next yields. Modes 0 and 3 or more wrap each Map.Entry
 * in a SimpleImmutableEntry, mode 1 passes elements through, and mode 2 removes each element from
 * the source as it returns it.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;
import java.util.Map;

public final class ModalIterator extends UnmodifiableIterator {

    public final int mode;
    public final Iterator delegate;

    public ModalIterator(Iterator iterator, int mode) {
        super();

        this.mode = mode;
        this.delegate = iterator;
    }

    @Override
    public boolean hasNext() {
        // All four branches defer to the source in the same way.
        switch (mode) {
            case 0: return delegate.hasNext();
            case 1: return delegate.hasNext();
            case 2: return delegate.hasNext();
            default: return delegate.hasNext();
        }
    }

    @Override
    public Object next() {
        switch (mode) {
            case 0: return new SimpleImmutableEntry((Map.Entry) delegate.next(), 0);
            case 1: return delegate.next();
            case 2: {
                // Consuming: each returned element is removed from the source
                Object element = delegate.next();
                // The remove must follow next, because Iterator.remove acts on the last element
                // returned. A source that does not support remove throws
                // UnsupportedOperationException here.
                delegate.remove();
                return element;
            }
            // Unlike mode 0, this mode throws NullPointerException on a null entry before wrapping
            // it.
            default: return new SimpleImmutableEntry(Preconditions.checkNotNull((Map.Entry) delegate.next()), 1);
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 2: return "Iterators.consumingIterator(...)";
            default: return super.toString();
        }
    }
}
