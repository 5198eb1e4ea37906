/*
 * Offers emptiness and size checks that accept null, plus short factory methods for common lists,
 * sets, queues and maps, most of them thin wrappers over java.util. The nested Pair type feeds the
 * map factories through pair(), so a map can be built in one expression from several pairs. No
 * method keeps state, and each factory returns a new object.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * This utility class is similar with the utility from com.google.common.collect.Maps and
 * com.google.common.collect.Lists.
 */
public class CollectionUtil {
  /**
   * The list must already be sorted by natural order. When the key is absent, the result is minus
   * the insertion point minus one; searching for 5 in [1, 3, 7] gives -3.
   */
  public static <T> int binarySearch(List<? extends Comparable<? super T>> list, T key) {
    return Collections.binarySearch(list, key);
  }

  public static <T> int binarySearch(List<? extends T> list, T key, Comparator<? super T> c) {
    return Collections.binarySearch(list, key, c);
  }

  /**
   * Null and empty are treated alike, so callers can skip a separate null check.
   */
  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isEmpty(Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  public static boolean isNotEmpty(Collection<?> collection) {
    return !isEmpty(collection);
  }

  public static boolean isNotEmpty(Map<?, ?> map) {
    return !isEmpty(map);
  }

  public static <K> List<K> newArrayList() {
    return new ArrayList<K>();
  }

  /**
   * The varargs array is copied into a new ArrayList, so the result can grow and is not tied to
   * the array.
   */
  public static <K, E extends K> List<K> newArrayList(final E... elements) {
    return new ArrayList<K>(Arrays.asList(elements));
  }

  public static <K> LinkedBlockingQueue<K> newConcurrentQueue() {
    return new LinkedBlockingQueue<K>();
  }

  public static <K, E extends K> LinkedBlockingQueue<K> newConcurrentQueue(final E... elements) {
    return new LinkedBlockingQueue<K>(Arrays.asList(elements));
  }

  public static boolean isEmpty(final Object[] values) {
    return (values == null) || (values.length == 0);
  }

  public static boolean isNotEmpty(final Object[] values) {
    return !isEmpty(values);
  }

  public static <K> Set<K> newHashSet() {
    return new HashSet<K>();
  }

  public static <K> Set<K> newHashSet(Collection<K> collection) {
    return new HashSet<K>(collection);
  }

  public static <K, E extends K> Set<K> newHashSet(final E... elements) {
    return new HashSet<K>(Arrays.asList(elements));
  }

  /**
   * Each int is boxed and duplicates collapse, so {3, 3, 5} gives a set of two elements.
   */
  public static Set<Integer> newHashSet(final int[] values) {
    HashSet<Integer> hashSet = new HashSet<Integer>();
    for (int value : values) {
      hashSet.add(value);
    }
    return hashSet;
  }

  public static <K> List<K> newLinkedList() {
    return new LinkedList<K>();
  }

  public static <K, E extends K> List<K> newLinkedList(final E... elements) {
    return new LinkedList<K>(Arrays.asList(elements));
  }

  public static <K, E extends K> TreeSet<K> newTreeSet(final E... elements) {
    return new TreeSet<K>(Arrays.asList(elements));
  }

  public static <K> TreeSet<K> newTreeSet(Comparator<? super K> comparator) {
    return new TreeSet<K>(comparator);
  }

  public static void addAll(Vector target, Vector source) {
    for (int i = 0; i < source.size(); i++) {
      target.addElement(source.elementAt(i));
    }
  }

  /**
   * Calls equals on each array element, so the array and its entries must be non-null. value
   * itself may be null, and then it never matches.
   */
  public static boolean contains(String[] array, String value) {
    for (int i = 0; i < array.length; i++) {
      if (array[i].equals(value)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Null and empty lists count as equal: (null, []) gives true and (null, [1]) gives false. Two
   * non-empty lists fall through to List.equals, which compares them element by element in order.
   */
  public static boolean equals(List a, List b) {
    if ((isEmpty(a) && isNotEmpty(b)) ||
        (isNotEmpty(a) && isEmpty(b))) {
      return false;
    } else if (isNotEmpty(a) && isNotEmpty(b)) {
      return a.equals(b);
    } else {
      return true;
    }
  }

  public static <K> List<List<K>> newDoubleArrayList() {
    return new ArrayList<List<K>>();
  }

  /**
   * Null pairs are skipped, and when two pairs share a key the later one wins because put
   * overwrites.
   */
  public static <K, L> Map<K, L> newHashMap(final Pair<? extends K, ? extends L>... pairs) {
    final HashMap<K, L> result = new HashMap<K, L>();

    for (final Pair<? extends K, ? extends L> next : pairs) {
      if (next != null) {
        result.put(next.getKey(), next.getValue());
      }
    }

    return result;
  }

  public static <K, L> OrderedHashMap<K, L> newTypedOrderedHashMap(final Pair<? extends K, ? extends L>... pairs) {
    final OrderedHashMap<K, L> result = new OrderedHashMap<K, L>();

    for (final Pair<? extends K, ? extends L> next : pairs) {
      if (next != null) {
        result.put(next.getKey(), next.getValue());
      }
    }

    return result;
  }

  public static <K, V> Pair<K, V> pair(final K key, final V value) {
    return new Pair<K, V>(key, value);
  }

  public static <K> List<K> newSynchronizedList() {
    return Collections.synchronizedList(new ArrayList<K>());
  }

  public static <K> ThreadLocal<K> newThreadLocal() {
    return new ThreadLocal<K>();
  }

  /**
   * Unlike sizeWithoutNulls, this accepts a null collection and reports 0.
   */
  public static int size(Collection<?> rs) {
    if (rs == null) {
      return 0;
    } else {
      return rs.size();
    }
  }

  public static final class Pair<K, V> {

    /**
     * Stored as Object and cast back in the getters, so those casts are unchecked.
     */
    public final Object key;
    public final Object value;

    public Pair(K key, V value) {
      this.key = key;
      this.value = value;
    }

    @SuppressWarnings("unchecked")
    public K getKey() {
      return (K) this.key;
    }

    @SuppressWarnings("unchecked")
    public V getValue() {
      return (V) this.value;
    }

    @Override
    public boolean equals(final Object obj) {
      if (this == obj) {
        return true;
      }

      if (!(obj instanceof Pair<?, ?>)) {
        return false;
      }

      final Object otherKey;
      final Object otherValue;
      try {
        final Pair<?, ?> other = (Pair<?, ?>) obj;
        otherValue = other.value;
        otherKey = other.key;
      } catch (final ClassCastException e) {
        return false;
      }

      // Keys are compared with equals, with two nulls counting as equal; values follow the same
      // rule below.
      if (this.key != null) {
        if (!this.key.equals(otherKey)) return false;
      } else if (otherKey != null) {
        return false;
      }

      if (this.value != null) {
        if (!this.value.equals(otherValue)) return false;
      } else if (otherValue != null) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Combines both parts as 31 * keyHash + valueHash, with null counting as 0, which keeps it
      // consistent with equals. A null key and a value with hash 7 give 7.
      int result = (key == null ? 0 : key.hashCode());
      result = 31 * result + (value == null ? 0 : value.hashCode());
      return result;
    }
  }

  /**
   * Returns size of the given list. Ignores all null objects.
   */
  public static int sizeWithoutNulls(List<?> rs) {
    // Counts only non-null entries, so [a, null, b] gives 2. rs itself must not be null.
    int size = 0;
    for (Object r : rs) {
      if (r != null) {
        size++;
      }
    }
    return size;
  }
}
