/*
 * Presents a NavigableMap as read-only. SortedMap calls go to an unmodifiable wrapper, and
 * navigation queries read the wrapped map directly. Every view it returns is wrapped again: the
 * key sets, the head, tail and sub maps, and the descending map. Changes made to the wrapped map
 * show through, while writes and polls through this object throw UnsupportedOperationException.
 */
package unnamed;

import com.google.common.collect.ForwardingSortedMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.Collections;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;

/**
 * An unmodifiable {@code NavigableMap} which forwards all its method calls to another navigable map.
 */
public final class UnmodifiableNavigableMap<K, V> extends ForwardingSortedMap<K, V> implements NavigableMap<K, V>, Serializable {

  public final NavigableMap<K, V> map;

  public UnmodifiableNavigableMap(NavigableMap<K, V> p) {
    this.map = p;
  }

  /**
   * Builds the descending view of m and links back, so that the new view's descendingMap() returns
   * m itself.
   */
  public UnmodifiableNavigableMap(NavigableMap<K, V> p, UnmodifiableNavigableMap<K, V> m) {
    this.map = p;
    descendingMap = m;
  }

  @Override
  public SortedMap<K, V> delegate() {
    // Creates a new unmodifiable wrapper on each call, which makes put, remove and clear inherited
    // from ForwardingSortedMap throw UnsupportedOperationException.
    return Collections.unmodifiableSortedMap(map);
  }

  @Override
  public Entry<K, V> ceilingEntry(K key) {
    return Maps.b(map.ceilingEntry(key));
  }

  @Override
  public K ceilingKey(K key) {
    return map.ceilingKey(key);
  }

  @Override
  public NavigableSet<K> descendingKeySet() {
    return Sets.unmodifiableNavigableSet(map.descendingKeySet());
  }

  /**
   * Transient, so it is null after deserialization and rebuilt on first use.
   */
  public transient UnmodifiableNavigableMap<K, V> descendingMap;

  @Override
  public NavigableMap<K, V> descendingMap() {
    UnmodifiableNavigableMap<K, V> result = descendingMap;
    if(result == null) {
      // Example: a.descendingMap() builds d with d.descendingMap set to a, so reversing twice
      // gives back a rather than a third object.
      result = new UnmodifiableNavigableMap<K, V>(map.descendingMap(), this);
      descendingMap = result;
    }
    return result;
  }

  @Override
  public Entry<K, V> firstEntry() {
    return Maps.b(map.firstEntry());
  }

  @Override
  public Entry<K, V> floorEntry(K key) {
    return Maps.b(map.floorEntry(key));
  }

  @Override
  public K floorKey(K key) {
    return map.floorKey(key);
  }

  @Override
  public SortedMap<K, V> headMap(K toKey) {
    // The bound is exclusive, as SortedMap.headMap requires. Likewise, tailMap(fromKey) includes
    // fromKey, and subMap(from, to) includes from and excludes to.
    return headMap(toKey, false);
  }

  @Override
  public NavigableMap<K, V> headMap(K toKey, boolean inclusive) {
    return Maps.unmodifiableNavigableMap(map.headMap(toKey, inclusive));
  }

  @Override
  public Entry<K, V> higherEntry(K key) {
    return Maps.b(map.higherEntry(key));
  }

  @Override
  public K higherKey(K key) {
    return map.higherKey(key);
  }

  @Override
  public Set<K> keySet() {
    // Returns the navigable form, so keySet is ordered and read-only too.
    return navigableKeySet();
  }

  @Override
  public Entry<K, V> lastEntry() {
    return Maps.b(map.lastEntry());
  }

  @Override
  public Entry<K, V> lowerEntry(K key) {
    return Maps.b(map.lowerEntry(key));
  }

  @Override
  public K lowerKey(K key) {
    return map.lowerKey(key);
  }

  @Override
  public NavigableSet<K> navigableKeySet() {
    return Sets.unmodifiableNavigableSet(map.navigableKeySet());
  }

  @Override
  public Entry<K, V> pollFirstEntry() {
    // Polling would remove an entry, so it is refused.
    throw new UnsupportedOperationException();
  }

  @Override
  public Entry<K, V> pollLastEntry() {
    throw new UnsupportedOperationException();
  }

  @Override
  public SortedMap<K, V> subMap(K fromKey, K toKey) {
    return subMap(fromKey, true, toKey, false);
  }

  @Override
  public NavigableMap<K, V> subMap(K fromKey, boolean fromInclusive, K toKey, boolean toInclusive) {
    return Maps.unmodifiableNavigableMap(
        map.subMap(fromKey, fromInclusive, toKey, toInclusive));
  }

  @Override
  public SortedMap<K, V> tailMap(K fromKey) {
    return tailMap(fromKey, true);
  }

  @Override
  public NavigableMap<K, V> tailMap(K fromKey, boolean inclusive) {
    return Maps.unmodifiableNavigableMap(map.tailMap(fromKey, inclusive));
  }
}
