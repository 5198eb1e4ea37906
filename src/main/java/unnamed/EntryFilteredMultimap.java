/*
 * A live view of a Guava multimap that shows only the entries an entry predicate accepts. Reads
 * and writes go through to the backing multimap. Entries and per-key value collections are built
 * by filtering the backing collections on demand. Size and clear work through the filtered
 * entries, and containsKey, keySet and removeAll work through asMap, so no counts are stored.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A multimap containing a subset of a backing multimap's entries. The
 * entries are filtered with a predicate.
 */
public class EntryFilteredMultimap extends AbstractFilteredMultimap implements FilteredMultimapView {
    public final Multimap multimap;
    public final Predicate predicate;

    public EntryFilteredMultimap(Multimap unfiltered, Predicate predicate2) {
        super(0);
        // Both arguments are null-checked here, so a bad view fails at construction rather than on
        // first use.
        this.multimap = Preconditions.checkNotNull(unfiltered);
        this.predicate = Preconditions.checkNotNull(predicate2);
    }

    @Override
    public Multimap unfiltered() {
        return this.multimap;
    }

    @Override
    public final Map createAsMap() {
        return new MultimapMapView(this);
    }

    @Override
    public Collection createEntries() {
        // A Set of backing entries stays a Set after filtering, so the entries of a SetMultimap
        // keep set semantics.
        return filterCollection(this.multimap.entries(), this.predicate);
    }

    @Override
    public final boolean containsKey(Object key) {
        return asMap().get(key) != null;
    }

    @Override
    public final Predicate predicate() {
        return this.predicate;
    }

    @Override
    public final Set createKeySet() {
        return asMap().keySet();
    }

    @Override
    public final Multiset createKeys() {
        return new com.google.common.collect.x(this);
    }

    @Override
    public final Collection createValues() {
        return new MultiCollectionView(this);
    }

    @Override
    public Collection get(Object obj) {
        // The result is a live filtered view of the key's backing values. Guava's filtered
        // collections reject an add the predicate fails with IllegalArgumentException.
        return filterCollection(this.multimap.get(obj), new MapEntryPredicate(this, obj));
    }

    @Override
    public final Iterator entryIterator() {
        // Entries come from createEntries, so this class never iterates through this hook, and
        // calling it throws AssertionError.
        throw new AssertionError("should never be called");
    }

    /**
     * For each backing key, filters its values down to the visible ones and tests the predicate on
     * an immutable key-to-visible-values entry. Keys with no visible values are skipped and never
     * reach the predicate.
     */
    public final boolean removeMatchingEntries(Predicate predicate) {
        boolean changed = false;
        Iterator itr = this.multimap.asMap().entrySet().iterator();
        while (itr.hasNext()) {
            Map.Entry entry = (Map.Entry) itr.next();
            Object key = entry.getKey();
            Collection collection = filterCollection((Collection) entry.getValue(), new MapEntryPredicate(this, key));
            if (!collection.isEmpty() && predicate.apply(Maps.immutableEntry(key, collection))) {
                // If all backing values are visible, the key is removed through the iterator,
                // which keeps the walk valid. Otherwise only the visible values are cleared.
                // Example: key k holds {1,2,3} and 2 is hidden; the view has size 2 against 3, so
                // clear removes 1 and 3 and k keeps 2.
                if (collection.size() == ((Collection) entry.getValue()).size()) {
                    itr.remove();
                } else {
                    collection.clear();
                }
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public Collection removeAll(Object key) {
        // A key with no visible values gives an empty immutable collection instead of null: a Set
        // for a SetMultimap, a List otherwise.
        Collection oldCollection = (Collection) MoreObjects.firstNonNull(
                (Collection) asMap().remove(key),
                this.multimap instanceof SetMultimap ? Collections.EMPTY_SET : Collections.EMPTY_LIST
        );
        return oldCollection;
    }

    @Override
    public final int size() {
        // Guava's filtered collections count by walking the backing entries, so size takes time
        // proportional to the whole backing multimap.
        return entries().size();
    }

    @Override
    public final void clear() {
        entries().clear();
    }

    public static Collection filterCollection(Collection unfiltered, Predicate predicate2) {
        if (unfiltered instanceof Set) {
            return Sets.filter((Set) unfiltered, predicate2);
        }
        return Collections2.filter(unfiltered, predicate2);
    }
}
