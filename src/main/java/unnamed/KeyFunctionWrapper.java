/*
 * Synchronized collection wrapper whose iterator transforms each element through a
 * TransformingIterator.
 */
package unnamed;

import java.util.Iterator;

public final class KeyFunctionWrapper extends SynchronizedCollectionWrapper {
    @Override
    public final Iterator iterator() {
        // The base iterator is wrapped with this wrapper and the value 2.
        return new TransformingIterator(this, super.iterator(), 2);
    }

    public KeyFunctionWrapper(Object obj, Object obj2) {
        super(obj, obj2);
    }
}
