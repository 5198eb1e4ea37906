/*
 * Wraps a NavigableSet so that range views taken from it are wrapped too. The navigable range
 * views and descendingSet come back as new ReadOnlySortedSetView, and the SortedSet-only range
 * views as ReadOnlySortedSet. add and addAll throw UnsupportedOperationException, and every call
 * not overridden here is forwarded to backingSet.
 */
package unnamed;

import com.google.common.collect.ForwardingNavigableSet;

import java.util.Collection;
import java.util.NavigableSet;
import java.util.SortedSet;

public final class ReadOnlySortedSetView extends ForwardingNavigableSet {
    @Override
    public final NavigableSet delegate() {
        return this.backingSet;
    }

    /**
     * Held by reference, so later changes to it show through this wrapper and every view made from
     * it.
     */
    public final NavigableSet backingSet;

    public ReadOnlySortedSetView(NavigableSet navigableSet) {
        this.backingSet = navigableSet;
    }

    /**
     * The super call forwards to backingSet's headSet, and the resulting view is wrapped.
     */
    @Override
    public final SortedSet headSet(Object obj) {
        return new ReadOnlySortedSet(super.headSet(obj));
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        return new ReadOnlySortedSet(super.subSet(obj, obj2));
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        return new ReadOnlySortedSet(super.tailSet(obj));
    }

    @Override
    public final NavigableSet headSet(Object obj, boolean z) {
        return new ReadOnlySortedSetView(super.headSet(obj, z));
    }

    @Override
    public final NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        return new ReadOnlySortedSetView(super.subSet(obj, z, obj2, z2));
    }

    @Override
    public final NavigableSet tailSet(Object obj, boolean z) {
        return new ReadOnlySortedSetView(super.tailSet(obj, z));
    }

    /**
     * The reversed view is wrapped too, so its own range views are also wrapped.
     */
    @Override
    public final NavigableSet descendingSet() {
        return new ReadOnlySortedSetView(super.descendingSet());
    }

    @Override
    public final boolean add(Object obj) {
        // Throws even when the element is already present.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }
}
