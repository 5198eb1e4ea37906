/*
 * Presents a NavigableMap view in one of two modes, chosen by the constructor. In mode 0 the keys
 * are the elements of a NavigableSet and each value is computed by a Function, so sub-maps and
 * descending views are rebuilt over the matching sub-set. In mode 1 the view sits over a map of
 * ranges keyed by RangeCut and shows only the ranges inside a bounds window; a lookup finds the
 * range whose upper bound equals the key, and narrowing intersects the window. The fields source
 * and bounds hold different types per mode, so each method casts them after checking mode.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.BoundType;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;
import com.google.common.collect.PeekingIterator;
import com.google.common.collect.Range;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;

public final class NavigableViewMap extends NavigableMapBase {
    /**
     * Holds 0 for the set-and-function view or 1 for the windowed range view, and every method
     * switches on this value.
     */
    public final int mode;
    /**
     * In mode 0, source is the NavigableSet and bounds is the value Function; in mode 1, source is
     * the range map and bounds is the Range window of keys.
     */
    public final Object source;
    public final Object bounds;

    /**
     * The unbounded window, Range.all(), lets size and isEmpty delegate straight to the source
     * map.
     */
    public NavigableViewMap(NavigableMap navigableMap) {
        this.mode = 1;
        this.source = navigableMap;
        this.bounds = Range.all();
    }

    public NavigableViewMap(NavigableSet navigableSet, Function function) {
        this.mode = 0;
        this.source = (NavigableSet) Preconditions.checkNotNull(navigableSet);
        this.bounds = (Function) Preconditions.checkNotNull(function);
    }

    public NavigableViewMap(NavigableMap navigableMap, Range range) {
        this.mode = 1;
        this.source = navigableMap;
        this.bounds = range;
    }

    @Override
    public final Iterator entryIterator() {
        switch (this.mode) {
            case 0:
                // Each set element becomes an entry through the function as iteration proceeds.
                return new TransformingIterator(((NavigableSet) this.source).iterator(), (Function) this.bounds, 1);
            default:
                NavigableMap navigableMap = (NavigableMap) this.source;
                Range range = (Range) this.bounds;
                Iterator it;
                if (!range.hasLowerBound()) {
                    it = navigableMap.values().iterator();
                } else {
                    // Start from the range just below the lower bound if it still reaches into the window
                    Map.Entry lowerEntry = navigableMap.lowerEntry((RangeCut) range.lowerEndpoint());
                    // With no entry below the lower endpoint, iteration starts at the map's
                    // beginning. Otherwise, for a lower endpoint c3 whose preceding entry's range
                    // ends after c3, that entry is included; if not, iteration starts at c3
                    // itself.
                    it = lowerEntry == null ? navigableMap.values().iterator()
                            : range.lowerBound.isLessThan(((Range) lowerEntry.getValue()).upperBound)
                            ? navigableMap.tailMap((RangeCut) lowerEntry.getKey(), true).values().iterator()
                            : navigableMap.tailMap((RangeCut) range.lowerEndpoint(), true).values().iterator();
                }
                // The raw values iterator is handed, together with this view and the tag 9, to
                // BreadthFirstIterator to produce the entries.
                return new BreadthFirstIterator(this, it, 9);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.mode) {
            case 0:
                break;
            default:
                // A bounded window has no stored count, so emptiness depends on whether the
                // windowed iterator yields anything.
                return this.mode == 1 ? ((Range) this.bounds).equals(Range.all()) ? ((NavigableMap) this.source).isEmpty() : !entryIterator().hasNext() : super.isEmpty();
        }
        return super.isEmpty();
    }

    @Override
    public NavigableSet navigableKeySet() {
        switch (this.mode) {
            case 0:
                return new ReadOnlySortedSetView((NavigableSet) this.source);
            default:
                return super.navigableKeySet();
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return ((NavigableSet) this.source).size();
            default:
                if (this.mode == 1) {
                    // With a bounded window, the size is counted by walking the whole windowed
                    // iterator, which takes time linear in the number of entries.
                    return ((Range) this.bounds).equals(Range.all()) ? ((NavigableMap) this.source).size() : Iterators.size(entryIterator());
                }
                return super.size();
        }
    }

    /**
     * A query range that does not touch the window yields an empty immutable map. This check comes
     * first because Guava's intersection throws for disconnected ranges. Otherwise, for window
     * [c1, c4] and headMap(c2, true), the new view covers [c1, c2] over the same source.
     */
    public NavigableMap subRange(Range range) {
        if (!range.isConnected((Range) this.bounds)) {
            return ImmutableSortedMap.of();
        }
        NavigableMap navigableMap = (NavigableMap) this.source;
        Range range2 = (Range) this.bounds;
        return new NavigableViewMap(navigableMap, range.intersection(range2));
    }

    @Override
    public NavigableMap descendingMap() {
        switch (this.mode) {
            case 0:
                // Mode 0 views are rebuilt with Maps.asMap over the matching part of the set,
                // keeping the same function.
                return Maps.asMap(((NavigableSet) this.source).descendingSet(), (Function) this.bounds);
            default:
                return super.descendingMap();
        }
    }

    @Override
    public final NavigableMap headMap(Object obj, boolean z) {
        switch (this.mode) {
            case 0:
                return Maps.asMap(((NavigableSet) this.source).headSet(obj, z), (Function) this.bounds);
            default:
                // The boolean flag becomes a closed (true) or open (false) bound type before
                // narrowing.
                return subRange(Range.upTo((RangeCut) obj, BoundType.forBoolean(z)));
        }
    }

    @Override
    public final NavigableMap subMap(Object obj, boolean z, Object obj2, boolean z2) {
        switch (this.mode) {
            case 0:
                return Maps.asMap(((NavigableSet) this.source).subSet(obj, z, obj2, z2), (Function) this.bounds);
            default:
                return subRange(Range.range((RangeCut) obj, BoundType.forBoolean(z), (RangeCut) obj2, BoundType.forBoolean(z2)));
        }
    }

    @Override
    public final NavigableMap tailMap(Object obj, boolean z) {
        switch (this.mode) {
            case 0:
                return Maps.asMap(((NavigableSet) this.source).tailSet(obj, z), (Function) this.bounds);
            default:
                return subRange(Range.downTo((RangeCut) obj, BoundType.forBoolean(z)));
        }
    }

    @Override
    public boolean containsKey(Object obj) {
        switch (this.mode) {
            case 0:
                return super.containsKey(obj);
            default:
                return findEntry(obj) != null;
        }
    }

    @Override
    public final Object get(Object obj) {
        switch (this.mode) {
            case 0:
                // safeContains returns false instead of throwing for a key of the wrong type, so
                // such keys give null without calling the function.
                if (Collections2.safeContains((NavigableSet) this.source, obj)) {
                    return ((Function) this.bounds).apply(obj);
                }
                return null;
            default:
                return findEntry(obj);
        }
    }

    /**
     * Returns the source range whose upper bound equals the given cut, found through the greatest
     * entry strictly below that cut, and only when the cut lies inside the window. Keys that are
     * not RangeCuts, or that the map's ordering cannot compare (ClassCastException), give null.
     */
    public Range findEntry(Object obj) {
        if (obj instanceof RangeCut) {
            try {
                RangeCut rangeCut = (RangeCut) obj;
                if (((Range) this.bounds).contains(rangeCut)) {
                    Map.Entry lowerEntry = ((NavigableMap) this.source).lowerEntry(rangeCut);
                    if (lowerEntry != null && ((Range) lowerEntry.getValue()).upperBound.equals(rangeCut)) {
                        return (Range) lowerEntry.getValue();
                    }
                }
            } catch (ClassCastException e) {
            }
        }
        return null;
    }

    @Override
    public void clear() {
        switch (this.mode) {
            case 0:
                ((NavigableSet) this.source).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public final Iterator descendingEntryIterator() {
        switch (this.mode) {
            case 0:
                return descendingMap().entrySet().iterator();
            default:
                NavigableMap navigableMap = (NavigableMap) this.source;
                Range range = (Range) this.bounds;
                // With an upper bound, the walk covers only entries keyed strictly below the upper
                // endpoint, in reverse order.
                Collection values = range.hasUpperBound() ? navigableMap.headMap((RangeCut) range.upperEndpoint(), false).descendingMap().values() : navigableMap.descendingMap().values();
                Iterator it = values.iterator();
                PeekingIterator peekingIterator = Iterators.peekingIterator(it);
                // The first range seen may extend past the window's upper bound, and if so it is
                // skipped before iteration begins.
                if (peekingIterator.hasNext() && range.upperBound.isLessThan(((Range) peekingIterator.peek()).upperBound)) {
                    peekingIterator.next();
                }
                return new BreadthFirstIterator(this, peekingIterator, 10);
        }
    }

    @Override
    public final Comparator comparator() {
        switch (this.mode) {
            case 0:
                return ((NavigableSet) this.source).comparator();
            default:
                // Mode 1 keys are ordered by the natural ordering of the cuts.
                return Ordering.natural();
        }
    }
}
