/*
 * Presents an ImmutableSortedSet in reverse order without copying it. Every query is answered by
 * the forward set's mirror-image operation. descendingSet hands back the forward set itself, so
 * reversing twice returns the original object.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Ordering;
import com.google.common.collect.UnmodifiableIterator;

public final class ReverseSortedSet extends ImmutableSortedSet {
    public final ImmutableSortedSet forward;

    @Override
    public final UnmodifiableIterator descendingIterator() {
        return this.forward.iterator();
    }

    @Override
    public final ImmutableSortedSet descendingSet() {
        return this.forward;
    }

    @Override
    public final UnmodifiableIterator iterator() {
        return this.forward.descendingIterator();
    }

    public ReverseSortedSet(ImmutableSortedSet forward) {
        // The superclass comparator is the forward comparator reversed, which keeps comparator()
        // consistent with the iteration order below.
        super(Ordering.from(forward.comparator()).reverse());
        this.forward = forward;
    }

    @Override
    public final Object ceiling(Object object) {
        // For forward {1,3,5}, this view iterates 5,3,1. Its ceiling(4) is the first element at or
        // after 4 in that order, which is 3, the forward set's floor(4).
        return this.forward.floor(object);
    }

    @Override
    public final boolean contains(Object object) {
        return this.forward.contains(object);
    }

    @Override
    public final boolean e() {
        return this.forward.e();
    }

    @Override
    public final Object floor(Object object) {
        return this.forward.ceiling(object);
    }

    @Override
    public final Object higher(Object object) {
        return this.forward.lower(object);
    }

    @Override
    public final ImmutableSortedSet k() {
        throw new AssertionError("should never be called");
    }

    @Override
    public final Object lower(Object object) {
        return this.forward.higher(object);
    }

    @Override
    public final ImmutableSortedSet m(Object object, boolean z) {
        return this.forward.tailSet(object, z).descendingSet();
    }

    @Override
    public final ImmutableSortedSet o(Object object, boolean z) {
        return this.forward.headSet(object, z).descendingSet();
    }

    @Override
    public final int size() {
        return this.forward.size();
    }

    @Override
    public final ImmutableSortedSet n(Object object, boolean z, Object object2, boolean z2) {
        // Both bounds and their inclusive flags swap places, because this view's lower bound is
        // the forward set's upper bound; the forward sub-range is then reversed.
        return this.forward.subSet(object2, z2, object, z).descendingSet();
    }
}
