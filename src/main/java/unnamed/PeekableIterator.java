/*
 * Pairs an iterator with a current value; both must be non-null, and the value is checked first.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Iterator;

public final class PeekableIterator {
    public final Object value;
    public final Iterator iterator;

    public PeekableIterator(Iterator iterator, Object value) {
        this.value = Preconditions.checkNotNull(value);
        this.iterator = Preconditions.checkNotNull(iterator);
    }
}
