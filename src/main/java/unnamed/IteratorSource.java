/*
 * An Iterable whose iterator() returns the iterator held in a static field:
 * StartIconUtils.ITERATOR for kind 0 and HashUtil.ITERATOR otherwise. No new iterator is created
 * per call.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorSource implements Iterable {
    public final int kind;

    public IteratorSource(int i) {
        this.kind = i;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return StartIconUtils.ITERATOR;
            default:
                return HashUtil.ITERATOR;
        }
    }
}
