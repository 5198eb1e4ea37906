/*
 * A collection view whose behavior is picked by an integer kind, with each kind wrapping a
 * different backing object. The backing object may be the entries or values of several multimaps
 * and maps, all permutations of an ImmutableList, an fj list or a stream. Each override switches
 * on kind and forwards to the matching backing call. Kinds without a case fall back to
 * AbstractCollection, which works through iterator() and size().
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.google.common.collect.i;
import com.google.common.math.IntMath;

import fj.data.Stream;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MultiCollectionView extends AbstractCollection {
    /* Selects which backing structure this view wraps. */
    public final int kind;
    /**
     * The runtime type must match kind. Kind 0 takes an AbstractFilteredMultimap, 1 a
     * MapBasedMultimap, 2 an i, 3 an ImmutableList, 4 a CompactMap and 5 a FilteredMultimap2. Kind
     * 6 takes an fj.data.List, 7 a cache.e, 8 an n0, and any other kind a Stream. A mismatch fails
     * with ClassCastException on first use.
     */
    public final Object delegate;

    /**
     * Nothing checks that obj fits i.
     */
    public MultiCollectionView(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Rejects null here, before any call reaches the view.
     */
    public MultiCollectionView(FilteredMultimap2 filteredMultimap) {
        this.kind = 5;
        this.delegate = (FilteredMultimap2) Preconditions.checkNotNull(filteredMultimap);
    }

    public MultiCollectionView(ImmutableList immutableList) {
        this.kind = 3;
        this.delegate = immutableList;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public void clear() {
        switch (this.kind) {
            case 0:
                ((AbstractFilteredMultimap) this.delegate).clear();
                return;
            case 1:
                ((MapBasedMultimap) this.delegate).clear();
                return;
            case 2:
                ((i) this.delegate).clear();
                return;
            case 4:
                ((CompactMap) this.delegate).clear();
                return;
            case 5:
                ((FilteredMultimap2) this.delegate).clear();
                return;
            case 7:
                ((com.google.common.cache.e) this.delegate).clear();
                return;
            case 8:
                ((com.google.common.collect.n0) this.delegate).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Only a Map.Entry can match. Its key and value are tested as a pair, so a value
                // stored under another key does not count.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    return ((AbstractFilteredMultimap) this.delegate).containsEntry(entry.getKey(), entry.getValue());
                }
                return false;
            case 1:
                return ((MapBasedMultimap) this.delegate).containsValue(obj);
            case 2:
                return ((i) this.delegate).containsValue(obj);
            case 3:
                // A list matches when it holds the same elements with the same counts. For [a, b],
                // both [a, b] and [b, a] match, while [a, a] does not.
                if (obj instanceof List) {
                    return Collections2.isPermutation((ImmutableList) this.delegate, (List) obj);
                }
                return false;
            case 5:
                return ((AbstractFilteredMultimap) ((FilteredMultimap2) this.delegate)).containsValue(obj);
            case 7:
                return ((com.google.common.cache.e) this.delegate).containsValue(obj);
            case 8:
                return ((com.google.common.collect.n0) this.delegate).containsValue(obj);
            // Kinds 4 and 6 and the stream kind scan the iterator with equals.
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean isEmpty() {
        switch (this.kind) {
            case 3:
                // There is always at least one permutation: 0! = 1, so even an empty list yields
                // one empty ordering.
                return false;
            default:
                // Falls to size() == 0 through AbstractCollection; for kind 6 and the stream kind,
                // that calls length().
                return super.isEmpty();
            case 7:
                return ((com.google.common.cache.e) this.delegate).isEmpty();
            case 8:
                return ((com.google.common.collect.n0) this.delegate).isEmpty();
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return ((AbstractFilteredMultimap) this.delegate).entryIterator();
            case 1:
                return ((MapBasedMultimap) this.delegate).valueIterator();
            case 2:
                return ((i) this.delegate).d();
            case 3:
                return new PermutationIterator((ImmutableList) this.delegate);
            case 4:
                CompactMap compactMap = (CompactMap) this.delegate;
                Map delegateMap = compactMap.delegateMap();
                // When delegateMap() returns a map, its values are iterated directly. When it
                // returns null, a CompactMapIterator over the compact map is used.
                return delegateMap != null ? delegateMap.values().iterator() : new CompactMapIterator(compactMap, 2);
            case 5:
                // Maps each filtered entry to its value, so the same value under different keys
                // appears once per entry.
                return new EntryMappingIterator(((FilteredMultimap2) this.delegate).entries().iterator(), 0);
            case 6:
                FjListIterator listIterator = new FjListIterator(0);
                listIterator.e = (fj.data.List) this.delegate;
                return listIterator;
            case 7:
                return new CacheIterator((com.google.common.cache.e) this.delegate, 2);
            case 8:
                return new KindedIterator((com.google.common.collect.n0) this.delegate, 2);
            default:
                StreamIterator streamIterator = new StreamIterator(1);
                streamIterator.e = (Stream) this.delegate;
                return streamIterator;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // Removes only that key-value pair, not other occurrences of the value.
                    return ((AbstractFilteredMultimap) this.delegate).remove(entry.getKey(), entry.getValue());
                }
                return false;
            case 5:
                FilteredMultimap2 filteredMultimap2 = (FilteredMultimap2) this.delegate;
                Predicate predicate = filteredMultimap2.predicate();
                // Walks the unfiltered entries and removes the first one that passes the filter
                // and has an equal value. Objects.equal lets null match null. Entries the filter
                // rejects are never touched, even when their value matches.
                Iterator it = filteredMultimap2.unfiltered().entries().iterator();
                while (it.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it.next();
                    if (predicate.apply(entry2) && Objects.equal(entry2.getValue(), obj)) {
                        it.remove();
                        return true;
                    }
                }
                return false;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 5:
                FilteredMultimap2 filteredMultimap2 = (FilteredMultimap2) this.delegate;
                // In one pass, removes every unfiltered entry that passes the filter and whose
                // value is in collection. Returns true when any entry was removed.
                return Iterables.removeIf(filteredMultimap2.unfiltered().entries(), Predicates.and(filteredMultimap2.predicate(), Predicates.compose(Predicates.in(collection), Maps.EntryFunction.VALUE)));
            default:
                return super.removeAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 5:
                FilteredMultimap2 filteredMultimap2 = (FilteredMultimap2) this.delegate;
                // The same pass with the membership test negated. Entries that pass the filter are
                // removed when their value is not in collection, so an empty collection empties
                // the filtered view.
                return Iterables.removeIf(filteredMultimap2.unfiltered().entries(), Predicates.and(filteredMultimap2.predicate(), Predicates.compose(Predicates.not(Predicates.in(collection)), Maps.EntryFunction.VALUE)));
            default:
                return super.retainAll(collection);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((AbstractFilteredMultimap) this.delegate).size();
            case 1:
                return ((MapBasedMultimap) this.delegate).size();
            case 2:
                return ((i) this.delegate).size();
            case 3:
                ImmutableList immutableList = (ImmutableList) this.delegate;
                // n elements give n! orderings; for example, 3 elements give 6. IntMath.factorial
                // returns Integer.MAX_VALUE once n! exceeds it, which happens from 13 elements on.
                return IntMath.factorial(immutableList.size());
            case 4:
                return ((CompactMap) this.delegate).size();
            case 5:
                return ((FilteredMultimap2) this.delegate).size();
            case 6:
                fj.data.List list = (fj.data.List) this.delegate;
                return list.length();
            case 7:
                return ((com.google.common.cache.e) this.delegate).size();
            case 8:
                return ((com.google.common.collect.n0) this.delegate).size();
            default:
                Stream stream = (Stream) this.delegate;
                return stream.length();
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 3:
                ImmutableList immutableList = (ImmutableList) this.delegate;
                // Yields, for example, permutations([a, b]), using the list's own toString.
                return "permutations(" + immutableList + ")";
            default:
                return super.toString();
        }
    }
}
