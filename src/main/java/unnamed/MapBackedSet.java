/*
 * Base for set views that send size, emptiness and clearing to a backing map: a HashBiMap when
 * kind is 0 or a com.google.common.cache.e when kind is 1. Subclasses supply elementAt, and
 * iteration goes through BiMapIterator.
 */
package unnamed;

import com.google.common.collect.HashBiMap;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;

public abstract class MapBackedSet extends AbstractSet {

    public final AbstractMap         backing;

    public final int                 kind;

    public MapBackedSet(final HashBiMap impl) {
        super();
        this.backing = impl;
        this.kind = 0;
    }

    public MapBackedSet(final com.google.common.cache.e impl) {
        super();
        this.backing = impl;
        this.kind = 1;
    }

    public abstract Object elementAt(final int i);

    @Override
    public Iterator iterator() {
        return new BiMapIterator(this);
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
        case 1:
            return ((com.google.common.cache.e) this.backing).isEmpty();

        default:
            // For kind 0, AbstractSet's isEmpty checks size(), so it reads the same HashBiMap
            // field that size returns.
            return super.isEmpty();
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
        case 1:
            return ((com.google.common.cache.e) this.backing).size();

        default:
            return ((HashBiMap) this.backing).f;
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
        case 1:
            ((com.google.common.cache.e) this.backing).clear();
            break;

        default:
            ((HashBiMap) this.backing).clear();
            break;
        }
    }
}
