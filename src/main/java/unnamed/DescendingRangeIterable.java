/*
 * Range iterable over a RestrictedRangeSet whose descending iterator walks the backing set's
 * ranges from high to low, bounded above by the restriction.
 */
package unnamed;

import com.google.common.collect.Range;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;

public final class DescendingRangeIterable extends RangeIterable {
    public final RestrictedRangeSet restrictedSet;

    public DescendingRangeIterable(RestrictedRangeSet rangeSet) {
        super(rangeSet);
        this.restrictedSet = rangeSet;
    }

    @Override // unnamed.RangeIterable
    public final UnmodifiableIterator descendingIterator() {
        RestrictedRangeSet rangeSet = this.restrictedSet;
        Range range = rangeSet.restriction;
        // An empty restriction returns the shared empty iterator without touching the backing map.
        if (range.isEmpty()) {
            return EmptyIterator.INSTANCE;
        }
        // headMap(range.e, false) keeps only ranges whose lower bound is strictly below range.e,
        // and descendingMap then reverses their order.
        Iterator iterator = rangeSet.backingSet.rangesByLowerBound.headMap(range.e, false).descendingMap().values().iterator();
        return new BreadthFirstIterator(this, iterator, 7);
    }
}
