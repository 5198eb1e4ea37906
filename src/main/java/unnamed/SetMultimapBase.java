/*
 * A map-backed multimap whose per-key collections are sets: it creates, wraps and exposes them as
 * Set. The Set casts on inherited results rely on the base holding collections made by
 * createCollection and wrapCollection here.
 */
package unnamed;

import com.google.common.collect.SetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class SetMultimapBase extends MapBasedMultimap implements SetMultimap {
    public SetMultimapBase(Map map) {
        super(map);
    }

    public Set createDefaultSet() {
        // The shared empty set is immutable, so adding to a collection made from it throws
        // UnsupportedOperationException.
        return Collections.EMPTY_SET;
    }

    @Override
    @CanIgnoreReturnValue
    public Collection removeAll(Object obj) {
        // Routes through removeAllSet, which calls super.removeAll; calling this.removeAll there
        // instead would recurse without end.
        return removeAllSet(obj);
    }

    @Override
    @CanIgnoreReturnValue
    public Collection replaceValues(Object obj, Iterable iterable) {
        // Same routing as removeAll: replaceValuesSet calls super.replaceValues and casts the
        // result to Set.
        return replaceValuesSet(obj, iterable);
    }

    @Override // com.google.common.collect.SetMultimap
    public Set entries() {
        return (Set) super.entries();
    }

    @Override // com.google.common.collect.SetMultimap
    public Set get(Object obj) {
        return (Set) super.get(obj);
    }

    @Override
    public Set removeAllSet(Object obj) {
        return (Set) super.removeAll(obj);
    }

    @Override
    public Set replaceValuesSet(Object obj, Iterable iterable) {
        return (Set) super.replaceValues(obj, iterable);
    }

    @Override
    public Collection createCollection() {
        return createDefaultSet();
    }

    @Override
    public Collection createUnmodifiableCollection(Collection collection) {
        return Collections.unmodifiableSet((Set) collection);
    }

    @Override
    public Collection wrapCollection(Collection collection, Object obj) {
        return new WrappedSet(this, obj, (Set) collection);
    }
}
