/*
 * Set-like view of one key of the owner's backing map. Its size is recomputed on each call as 1
 * while the key is present and 0 otherwise, and iteration is handled by SingleElementIterator.
 */
package unnamed;

import java.util.Iterator;

public final class SingleElementSetView extends ForwardingCollectionBase {
    public final Object element;
    public final MultimapView owner;

    public SingleElementSetView(MultimapView owner, Object element) {
        this.element = element;
        this.owner = owner;
    }

    @Override
    public final Iterator iterator() {
        return new SingleElementIterator(this, this.element);
    }

    @Override
    public final int size() {
        return this.owner.backingMap.containsKey(this.element) ? 1 : 0;
    }
}
