/*
 * A navigable view of a navigable collection that shows only the elements a predicate accepts.
 * Each single-element lookup searches the matching range or direction of the underlying set and
 * takes the first accepted element. Range and descending views are wrapped again with Sets.filter,
 * and iterators filter as they go.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.NavigableSet;

public final class FilteredNavigableSet extends FilteredCollection implements NavigableSet {

    public FilteredNavigableSet(Collection unfiltered, Predicate predicate) {
        super(unfiltered, predicate);
    }

    @Override
    public Object ceiling(Object obj) {
        // This scans upward from obj, inclusive, and returns null if nothing matches. For example,
        // with 1,2,3,4 and an even-only predicate, ceiling(3) gives 4.
        return Iterables.find(((NavigableSet) this.unfiltered).tailSet(obj, true), this.predicate, null);
    }

    @Override
    public Iterator descendingIterator() {
        return Iterators.filter(((NavigableSet) this.unfiltered).descendingIterator(), this.predicate);
    }

    @Override
    public NavigableSet descendingSet() {
        return Sets.filter(((NavigableSet) this.unfiltered).descendingSet(), this.predicate);
    }

    @Override
    public Object floor(Object obj) {
        // floor walks headSet(obj, inclusive) backwards, so the first match found is the greatest
        // accepted element not above obj.
        return Iterators.find(((NavigableSet) this.unfiltered).headSet(obj, true).descendingIterator(), this.predicate, null);
    }

    @Override
    public NavigableSet headSet(Object obj, boolean z) {
        return Sets.filter(((NavigableSet) this.unfiltered).headSet(obj, z), this.predicate);
    }

    @Override
    public Object higher(Object obj) {
        // higher and lower pass false, so obj itself is skipped even when it is accepted.
        return Iterables.find(((NavigableSet) this.unfiltered).tailSet(obj, false), this.predicate, null);
    }

    @Override
    public Object last() {
        // Unlike floor and lower, no default is given, so Iterators.find throws
        // NoSuchElementException when no element matches, rather than returning null.
        return Iterators.find(((NavigableSet) this.unfiltered).descendingIterator(), this.predicate);
    }

    @Override
    public Object lower(Object obj) {
        return Iterators.find(((NavigableSet) this.unfiltered).headSet(obj, false).descendingIterator(), this.predicate, null);
    }

    @Override
    public Object pollFirst() {
        return Iterables.a((NavigableSet) this.unfiltered, this.predicate);
    }

    @Override
    public Object pollLast() {
        return Iterables.a(((NavigableSet) this.unfiltered).descendingSet(), this.predicate);
    }

    @Override
    public NavigableSet subSet(Object obj, boolean z, Object obj2, boolean z2) {
        return Sets.filter(((NavigableSet) this.unfiltered).subSet(obj, z, obj2, z2), this.predicate);
    }

    @Override
    public NavigableSet tailSet(Object obj, boolean z) {
        return Sets.filter(((NavigableSet) this.unfiltered).tailSet(obj, z), this.predicate);
    }
}
