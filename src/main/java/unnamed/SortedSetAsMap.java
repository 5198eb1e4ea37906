/*
 * Presents a SortedSet as a SortedMap whose value for each key comes from function, with set and
 * function held by AsMapBase. Every method casts set to SortedSet, so the constructor must receive
 * a sorted set or these calls throw ClassCastException. Range views rebuild a map through
 * Maps.asMap over the matching subset, keeping the same function.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Maps;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public final class SortedSetAsMap extends AsMapBase implements SortedMap {
    @Override
    public final Comparator comparator() {
        return ((SortedSet)set).comparator();
    }

    @Override
    public final Set backingSortedSet() {
        return (SortedSet)set;
    }

    @Override
    public final Object firstKey() {
        return ((SortedSet)set).first();
    }

    @Override
    public final SortedMap headMap(Object toKey) {
        // headSet excludes toKey, so the returned map does too.
        return Maps.asMap(((SortedSet)set).headSet(toKey), (Function)function);
    }

    @Override
    public final Set keySet() {
        return new ReadOnlySortedSet((SortedSet)set);
    }

    @Override
    public final Object lastKey() {
        return ((SortedSet)set).last();
    }

    @Override
    public final SortedMap subMap(Object fromKey, Object toKey) {
        // Keys from fromKey inclusive up to toKey exclusive.
        return Maps.asMap(((SortedSet)set).subSet(fromKey, toKey), (Function)function);
    }

    @Override
    public final SortedMap tailMap(Object fromKey) {
        return Maps.asMap(((SortedSet)set).tailSet(fromKey), (Function)function);
    }

    public SortedSetAsMap(Set set, Function function) {
        super(set, function);
    }
}
