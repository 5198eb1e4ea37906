/*
 * Wraps an iterator and converts each element as it is read, chosen by mode. Modes 0 and 1 wrap a
 * Map.Entry in an EntryView tagged 1 or 2. Any other mode wraps a Collection with the lock of
 * source, which must then be a KeyFunctionWrapper.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntryTransformIterator extends TransformingIterator2 {
    public final int mode;
    public final Collection source;

    public EntryTransformIterator(Collection source, Iterator iterator, int mode) {
        super(iterator);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object transform(Object obj) {
        // An element or source of the wrong type for the mode fails with ClassCastException during
        // iteration, not at construction.
        switch (mode) {
            case 0:
                Map.Entry entry = (Map.Entry)obj;
                return new EntryView(this, entry, 1);
            case 1:
                Map.Entry entry2 = (Map.Entry)obj;
                return new EntryView(this, entry2, 2);
            default:
                return AsyncBase.wrapCollection((Collection)obj, ((KeyFunctionWrapper)source).lock);
        }
    }

}
