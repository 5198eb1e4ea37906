/*
 * Multimap view that exposes only the entries of a backing multimap whose keys pass a predicate.
 * Reads and removals go straight to the backing multimap. The key set, asMap and keys views are
 * Guava filtered views over the backing collections, and size and clear are computed from them.
 * Queries on rejected keys return KeyBoundSet or KeyBoundList objects, or empty collections,
 * instead of backing data.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FilteredKeyMultimap extends AbstractFilteredMultimap implements FilteredMultimap2 {
    public final Multimap multimap;
    public final Predicate predicate;

    public FilteredKeyMultimap(Multimap unfiltered, Predicate keyPredicate) {
        super(0);
        this.multimap = Preconditions.checkNotNull(unfiltered);
        this.predicate = Preconditions.checkNotNull(keyPredicate);
    }

    @Override
    public Multimap unfiltered() {
        return this.multimap;
    }

    @Override
    public final Predicate predicate() {
        // Lifts the key predicate to entries by composing it with the key function. An entry (k,
        // v) passes exactly when the predicate accepts k.
        return Predicates.compose(this.predicate, Maps.EntryFunction.KEY);
    }

    @Override
    public final int size() {
        int size = 0;
        // Sums the value collections of the filtered asMap view. For example, accepted keys
        // a→[1,2] and b→[3] give 3, and rejected keys add nothing. The cost grows with the number
        // of accepted keys.
        for (Collection collection : (Collection<Collection>) asMap().values()) {
            size += collection.size();
        }
        return size;
    }

    @Override
    public final boolean containsKey(Object key) {
        // Presence is checked first, so the predicate only runs on keys the backing multimap
        // actually holds.
        if (this.multimap.containsKey(key)) {
            return this.predicate.apply(key);
        }
        return false;
    }

    @Override
    public Collection get(Object key) {
        // For a rejected key, the result still matches the backing kind: a set for a SetMultimap,
        // a list otherwise.
        if (this.predicate.apply(key)) {
            return this.multimap.get(key);
        }
        if (this.multimap instanceof SetMultimap) {
            return new KeyBoundSet(key);
        }
        return new KeyBoundList(key);
    }

    @Override
    public Collection removeAll(Object key) {
        // Only accepted keys that are present reach the backing multimap. Otherwise an empty
        // immutable collection of the matching kind comes back and nothing changes.
        if (containsKey(key)) {
            return this.multimap.removeAll(key);
        }
        if (this.multimap instanceof SetMultimap) {
            return Collections.emptySet();
        }
        return Collections.emptyList();
    }

    @Override
    public final void clear() {
        // Clearing the filtered key set removes only accepted keys and their values from the
        // backing multimap. Rejected keys survive.
        keySet().clear();
    }

    @Override
    public final Set createKeySet() {
        return Sets.filter(this.multimap.keySet(), this.predicate);
    }

    @Override
    public final Map createAsMap() {
        return Maps.filterKeys(this.multimap.asMap(), this.predicate);
    }

    @Override
    public Collection createEntries() {
        return new FilteredEntries(this);
    }

    @Override
    public final Collection createValues() {
        return new MultiCollectionView(this);
    }

    @Override
    public final Iterator entryIterator() {
        // Throws AssertionError on any call. Entries are provided through createEntries instead.
        throw new AssertionError("should never be called");
    }

    @Override
    public final Multiset createKeys() {
        return Multisets.filter(this.multimap.keys(), this.predicate);
    }
}
