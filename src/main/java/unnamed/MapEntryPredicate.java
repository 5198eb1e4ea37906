/*
 * Predicate over values. It pairs each value with the fixed key as an immutable entry and tests
 * that entry with the predicate of the given EntryPredicateMultimap.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Maps;

public final class MapEntryPredicate implements Predicate {
    public final EntryPredicateMultimap map;
    public final Object key;

    public MapEntryPredicate(EntryPredicateMultimap entryPredicateMultimap, Object obj) {
        this.map = entryPredicateMultimap;
        this.key = obj;
    }

    @Override
    public final boolean apply(Object obj) {
        return this.map.predicate.apply(Maps.immutableEntry(this.key, obj));
    }
}
