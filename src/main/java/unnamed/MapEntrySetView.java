/*
 * Abstract immutable entry set over backingMap, with size and membership read from the map. kind
 * picks one of two behaviours: 0 takes hashCode from the map and i from its g, while 1 routes
 * iteration, array copying and h through an indexed list view. Every other override falls back to
 * the parent.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;
import java.util.Map;

public abstract class MapEntrySetView extends ImmutableSet {
    // selects which variant's behaviour the switching methods use
    public final int kind;

    public abstract ImmutableMap backingMap();

    public abstract Object get(int index);

    public MapEntrySetView(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean contains(Object object) {
        // An entry is contained only when its key maps to a non-null value equal to the entry's
        // value. Anything that is not a Map.Entry gives false.
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            Object value = this.backingMap().get(entry.getKey());
            if (value != null) {
                return value.equals(entry.getValue());
            }
        }
        return false;
    }

    @Override
    public int size() {
        return this.backingMap().size();
    }

    @Override
    public boolean e() {
        return this.backingMap().h();
    }

    @Override
    public int hashCode() {
        // With kind 0 the set hashes the same as its map.
        switch (kind) {
            case 0:
                return this.backingMap().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public boolean i() {
        switch (kind) {
            case 0:
                return this.backingMap().g();
            default:
                return super.i();
        }
    }

    @Override
    public int a(Object[] objectArray, int n) {
        switch (kind) {
            case 1:
                return this.asList().a(objectArray, n);
            default:
                return super.a(objectArray, n);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 1:
                return iterator_2();
            default:
                return super.iterator();
        }
    }

    @Override
    public UnmodifiableIterator iterator_2() {
        return this.asList().iterator_2();
    }

    @Override
    public ImmutableList h() {
        switch (kind) {
            case 1:
                // With kind 1 the list view wraps this set itself.
                return new IndexedAsList(this);
            default:
                return super.h();
        }
    }
}
