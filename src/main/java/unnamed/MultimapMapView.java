/*
 * Presents a multimap as a map from each key to its collection of values. Kind 0 wraps a
 * FilteredMultimap and computes lookups and removals from the underlying multimap, keeping only
 * values whose key-value entry passes the predicate, so a key with no passing values behaves as
 * absent. Kind 1 wraps an AbstractFilteredMultimap and forwards most calls straight to it. The
 * constructor used fixes kind, and the overridden methods switch on it.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MultimapMapView extends CachedViewsMap {

    public final int kind;
    public final Multimap multimap;

    public MultimapMapView(FilteredMultimap filteredMultimap) {
        this.kind = 0;
        this.multimap = filteredMultimap;
    }

    /**
     * Only this constructor rejects a null multimap.
     */
    public MultimapMapView(AbstractFilteredMultimap abstractFilteredMapBasedMultimap) {
        this.kind = 1;
        this.multimap = Preconditions.checkNotNull(abstractFilteredMapBasedMultimap);
    }

    @Override
    public final Set createEntrySet() {
        switch (this.kind) {
            case 0:
                return new UnknownFieldSchema(this, 1);
            default:
                return new UnknownFieldSchema(this, 5);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((FilteredMultimap) this.multimap).clear();
                return;
            default:
                this.multimap.clear();
                return;
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        switch (this.kind) {
            case 0:
                // A key counts as present only when at least one of its values passes the
                // predicate, because getFiltered returns null otherwise.
                return getFiltered(key) != null;
            default:
                return this.multimap.containsKey(key);
        }
    }

    @Override
    public Set createKeySet() {
        switch (this.kind) {
            case 0 :
                return new MultimapKeySet(this, 1);
            default:
                return super.createKeySet();
        }
    }


    @Override
    public Collection createValues() {
        if (kind != 0) {
            return super.createValues();
        } else {
            return new FilteredCollectionView(this, 0);
        }
    }

    public Collection getFiltered(Object key) {
        FilteredMultimap filteredMultimap = (FilteredMultimap) this.multimap;
        // Reading through asMap gives null for an absent key instead of an empty collection.
        Collection collection = (Collection) filteredMultimap.multimap.asMap().get(key);
        if (collection != null) {
            // The filter tests each value paired with this key: for key k with values [1, 2, 3]
            // and a predicate keeping odd values, the result is [1, 3].
            Collection filterCollection = FilteredMultimap.filterCollection(collection, new MapEntryPredicate(filteredMultimap, key));
            if (!filterCollection.isEmpty()) {
                return filterCollection;
            }
        }
        return null;
    }

    public Collection removeFiltered(Object key) {
        FilteredMultimap filteredMultimap = (FilteredMultimap) this.multimap;
        Multimap multimap = filteredMultimap.multimap;
        Collection collection = (Collection) multimap.asMap().get(key);
        if (collection != null) {
            List newArrayList = Lists.newArrayList();
            Iterator it = collection.iterator();
            // Removing through the iterator shrinks the underlying collection in place while it is
            // walked.
            while (it.hasNext()) {
                Object next = it.next();
                if (filteredMultimap.predicate.apply(Maps.immutableEntry(key, next))) {
                    it.remove();
                    newArrayList.add(next);
                }
            }
            // Removed values come back unmodifiable: as a set in encounter order when the
            // underlying multimap is a SetMultimap, and as a list otherwise. With nothing removed,
            // the result is null.
            if (!newArrayList.isEmpty()) {
                if (multimap instanceof SetMultimap) {
                    return Collections.unmodifiableSet(Sets.newLinkedHashSet(newArrayList));
                } else {
                    return Collections.unmodifiableList(newArrayList);
                }
            }
        }
        return null;
    }

    @Override
    public final Object get(Object key) {
        switch (this.kind) {
            case 0:
                return getFiltered(key);
            default:
                Multimap multimap = this.multimap;
                // Multimap.get returns an empty collection for an absent key, so containsKey is
                // checked first to give the null a Map returns for a missing key.
                return multimap.containsKey(key) ? multimap.get(key) : null;
        }
    }

    @Override
    public boolean isEmpty() {
        int i = this.kind;
        if (i != 1) return super.isEmpty();
        return this.multimap.isEmpty();
    }

    @Override
    public Set keySet() {
        return this.kind != 1 ? super.keySet() : this.multimap.keySet();
    }

    @Override
    public final Object remove(Object key) {
        switch (this.kind) {
            case 0:
                return removeFiltered(key);
            default:
                Multimap multimap = this.multimap;
                // The same presence check makes removing an absent key return null instead of an
                // empty collection.
                return multimap.containsKey(key) ? multimap.removeAll(key) : null;
        }
    }

    @Override
    public int size() {
        switch (this.kind) {
            case 1:
                // Size is the number of distinct keys, not the number of key-value pairs.
                return this.multimap.keySet().size();
            default:
                return super.size();
        }
    }
}
