/*
 * Exposes the keys of a NavigableMap as a NavigableSet. Lookups delegate to the map's key methods.
 * Every range or descending view wraps the matching sub-map view in a new MapNavigableSet with the
 * same owner, so all the views read through to one backing map.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

public final class MapNavigableSet extends MapBackedSet implements NavigableSet
{
  public final SortedMapOwner owner;

  public MapNavigableSet(SortedMapOwner owner, NavigableMap map)
  {
    super(owner, map);
    this.owner = owner;
  }

  @Override
  public final Object ceiling(Object c )
  {
    return getMap().ceilingKey(c);
  }

  @Override
  public final Iterator descendingIterator()
  {
    // Iterates the descending view, so keys come from highest to lowest.
    return descendingSet().iterator();
  }

  @Override
  public final NavigableSet descendingSet()
  {
      return new MapNavigableSet(owner, getMap().descendingMap());
  }

  @Override
  public final NavigableMap getMap()
  {
    return (NavigableMap)backingMap;
  }

  @Override
  public final Object floor(Object c )
  {
    return getMap().floorKey(c);
  }

  /**
   * The single-bound forms follow the NavigableSet defaults: headSet excludes its bound, tailSet
   * includes it, and subSet includes the lower bound and excludes the upper. Example: on keys 1,
   * 2, 3, subSet(1, 3) holds 1 and 2.
   */
  @Override
  public final SortedSet headSet(Object c )
  {
    return headSet(c, false);
  }

  @Override
  public final NavigableSet headSet(Object c, boolean inclusive)
  {
    return new MapNavigableSet(owner, getMap().headMap(c, inclusive));
  }

  @Override
  public final Object higher(Object c )
  {
    return getMap().higherKey(c);
  }

  @Override
  public final Object lower(Object c )
  {
    return getMap().lowerKey(c);
  }

  @Override
  public final Object pollFirst()
  {
    // pollFirst passes the ascending iterator and pollLast the descending one, so they work on
    // opposite ends of the set.
    return Iterators.c(iterator());
  }

  @Override
  public final Object pollLast()
  {
    return Iterators.c(descendingIterator());
  }

  @Override
  public final SortedSet subSet(Object fromElement, Object toElement)
  {
    return subSet(fromElement, true, toElement, false);
  }

  @Override
  public final NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive)
  {
    return new MapNavigableSet(owner, getMap().subMap(fromElement, fromInclusive, toElement, toInclusive));
  }

  @Override
  public final SortedSet tailSet(Object fromElement)
  {
    return tailSet(fromElement, true);
  }

  @Override
  public final NavigableSet tailSet(Object c, boolean inclusive)
  {
    return new MapNavigableSet(owner, getMap().tailMap(c, inclusive));
  }
}
