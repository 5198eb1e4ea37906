package com.melnofen.android.BbFoundation.util;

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
 * Helpers for null-safe collection checks and for creating new collections.
 */
public class CollectionUtil
{
    //[------------------------------------------------------------------------------]//

    /** Class static members/classes */
	public static final class Pair<K, V>
	{
		/** Constructs a pair with the given Key and Value members */
		public Pair(K key, V value)
		{
			// Key and value are final and stored as given. The objects they refer to may still
			// change.
			this.key = key;
			this.value = value;
		}

		/** Get the key for this pair */
		public K getKey()
		{
			return key;
		}

		/** Get the value for this pair */
		public V getValue()
		{
			return value;
		}

		@SuppressWarnings("unchecked")
		@Override
        public boolean equals(Object obj)
		{
			if (this == obj)
			{
				return true;
			}
			else if (!(obj instanceof Pair))
			{
				return false;
			}

			// Type arguments are erased at runtime, so pairs with different declared types compare
			// by key and value contents alone.
			Pair<K, V> p;
			try
			{
				p = (Pair<K, V>) obj;
			}
			catch (ClassCastException e)
			{
				return false;
			}

			// A null key equals only a null key. Values follow the same rule below.
			if (this.key != null)
			{
				if (!this.key.equals(p.key))
				{
					return false;
				}
			}
			else
			{
				if (p.key != null)
				{
					return false;
				}
			}

			if (this.value != null)
			{
				if (!this.value.equals(p.value))
				{
					return false;
				}
			}
			else
			{
				if (p.value != null)
				{
					return false;
				}
			}

			return true;
		}

		@Override
		public int hashCode()
		{
			int result = (key == null ? 0 : key.hashCode());
			result = 31 * result + (value == null ? 0 : value.hashCode());
			return result;
		}

		/** The Key of the pair */
		public final K key;
		/** The Value of the pair */
		public final V value;
	}

	//[------------------------------------------------------------------------------]// CONVENIENCE_STATIC_FUNCTIONS
	/** isEmpty
	 * @param  sequence
	 * @return true if passed sequence is null or not containing any elements, otherwise false
	 */
	public static boolean isEmpty(Object[] sequence)
	{
		return (sequence == null || sequence.length == 0);
	}

	/** isEmpty
	 * @param  sequence
	 * @return true if passed sequence is null or not containing any elements, otherwise false
	 */
	public static boolean isEmpty(Collection<?> sequence)
	{
		return (sequence == null || sequence.isEmpty());
	}


	/** isEmpty
	 * @param  sequence
	 * @return true if passed sequence is null or not containing any elements, otherwise false
	 */
	public static boolean isEmpty(Map<?, ?> sequence)
	{
		return (sequence == null || sequence.isEmpty());
	}

	/** isNotEmpty
	 * @param  sequence
	 * @return true if passed sequence is NOT null and contains elements, otherwise false
	 */
	public static boolean isNotEmpty(Object[] sequence)
	{
		return !isEmpty(sequence);
	}


	/** isNotEmpty
	 * @param  sequence
	 * @return true if passed sequence is NOT null and contains elements, otherwise false
	 */
	public static boolean isNotEmpty(Collection<?> sequence)
	{
		return !isEmpty(sequence);
	}

	/** isNotEmpty
	 * @param  sequence
	 * @return true if passed sequence is NOT null and contains elements, otherwise false
	 */
	public static boolean isNotEmpty(Map<?, ?> sequence)
	{
		return !isEmpty(sequence);
	}

	/**
	 * size - Get the size of the passed Collection.
	 *
	 * @param collection A collection to be tested. May be null, in which case its size is 0
	 * @return the number of elements in the passed Collection, including null elements
	 */
	public static int size(Collection<?> collection)
	{
		return (collection == null? 0 : collection.size());
	}

	/**
	 * sizeWithoutNulls - get the size of the passed Collection, not including null elements
	 *
	 * @param collection The collection to be tested
	 * @return The number of elements in the passed Collection that are not null
	 */
	public static int sizeWithoutNulls(List<?> collection)
	{
		int size = 0;

		// Unlike size(), a null list throws NullPointerException here.
		for (Object o: collection)
		{
			if (o != null)
			{
				size++;
			}
		}

		return size;
	}

	/**
	 * addAll - Appends every element of source to target, in order.
	 * @param target Vector receiving the elements
	 * @param source Vector whose elements are appended
	 */
	public static void addAll(Vector target, Vector source)
	{
		for (int i = 0; i < source.size(); i++)
		{
			// Null elements of source are appended as they are.
			target.addElement(source.elementAt(i));
		}
	}

	/**
	 * contains - Checks whether the array holds a string equal to the passed one.
	 * @param array Array to be searched
	 * @param value String to look for
	 * @return true if an equal string is found, otherwise false
	 */
	public static boolean contains(String[] array, String value)
	{
		for (int i = 0; i < array.length; i++)
		{
			// A null value never matches. A null element in the array throws NullPointerException.
			if (array[i].equals(value))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * equals - Compares two lists, treating null and empty lists as equal.
	 * @param list First list
	 * @param other Second list
	 * @return true if both are null/empty or both have equal contents, otherwise false
	 */
	public static boolean equals(List list, List other)
	{
		// null and an empty list count as equal. Examples: null vs [] gives true, and null vs [a]
		// gives false.
		if ((isEmpty(list) && isNotEmpty(other)) || (isNotEmpty(list) && isEmpty(other)))
		{
			return false;
		}
		if (isNotEmpty(list) && isNotEmpty(other))
		{
			// List.equals compares the elements in order, so [a, b] and [b, a] are not equal.
			return list.equals(other);
		}
		return true;
	}

	//[------------------------------------------------------------------------------]// CONVENIENCE_GENERIC_STATIC_FUNCTIONS

	/** newLinkedList -  Create a new, empty LinkedList. Modifications to returned list are supported
	 * @return A newly created List
	 */
	public static <K> List<K> newLinkedList()
	{
		return new LinkedList<K>();
	}

    /** newLinkedList - create a new LinkedList. Modifications to returned queue are supported
	 * @param entries A variable length of entries to be placed in the returned list
	 * @return A newly created List
	 */
	public static <K, E extends K> List<K> newLinkedList(E... entries)
	{
        // The constructor copies the wrapped varargs array, so the list does not share storage
        // with it. A call with no arguments resolves to the non-varargs overload.
        return new LinkedList<K>(Arrays.asList(entries));
	}

	/** newArrayList - Create a new ArrayList. Modifications to returned list are supported
	 * @param entries A variable length of entries to be placed in the returned list
	 * @return A newly created List
	 */
	public static <K, E extends K> List<K> newArrayList(E... entries)
	{
        // Copies the entries, so later changes to the varargs array do not reach the list.
        return new ArrayList<K>(Arrays.asList(entries));
    }

	/** newArrayList - Create a new, empty ArrayList. Modifications to returned list are supported
	 * @return A newly created List
	 */
	public static <K> List<K> newArrayList()
	{
		return new ArrayList<K>();
	}

	/** newHashSet - Create a new, empty HashSet. Modifications to returned set are supported
	 * @return A newly created Set
	 */
	public static <K> Set<K> newHashSet()
	{
		return new HashSet<K>();
	}

	/** newHashSet - create a new HashSet. Modifications to returned set are supported
	 * @param entries A variable length of entries to be placed in the returned set
	 * @return A newly created Set
	 */
    public static <K, E extends K> Set<K> newHashSet(E... entries)
	{
		// Duplicate entries collapse into one element.
		return new HashSet<K>(Arrays.asList(entries));
	}

	/** newHashSet - create a new HashSet using list entries. Modification to returned set are supported
	 * @param entries Collection of entries to be place in the set
	 * @return A newly created Set containing a reference to all entries in the passed collection
	 */
	public static Set<Integer> newHashSet(int[] entries)
	{
		final Set<Integer> set = new HashSet<Integer>();

		// Each int is boxed to Integer. Duplicates collapse, and a null array throws
		// NullPointerException.
		for (Integer e: entries)
		{
			set.add(e);
		}

		return set;
	}

	/** newHashSet - create a new HashSet using list entries. Modification to returned set are supported
	 * @param entries Collection of entries to be place in the set
	 * @return A newly created Set containing a reference to all entries in the passed collection
	 */
	public static <K> Set<K> newHashSet(Collection<K> entries)
	{
        // Copies references only; the set and the source collection share element objects.
        return new HashSet<K>(entries);
    }

	/** newTreeSet - create a new TreeSet. Modifications to returned TreeSet are supported
	 * @param entries A variable length list of entries to be added to the TreeSet
	 * @return a newly created TreeSet
	 */
    public static <K, E extends K> TreeSet<K> newTreeSet(E... entries)
    {
        // Entries must be mutually Comparable, or TreeSet throws ClassCastException.
        return new TreeSet<K>(Arrays.asList(entries));
    }

	/** newTreeSet - create a new TreeSet using a comparator. Modifications to returned TreeSet are supported
	 * @param comparator The comparator used to compare elements in the TreeSet
	 * @return a newly created TreeSet
	 */
    public static <K> TreeSet<K> newTreeSet(Comparator<? super K> comparator)
    {
        return new TreeSet<K>(comparator);
    }

	/** newConcurrentQueue - create a new Thread-safe queue. Modifications to returned queue are supported
	 * @return A newly created Queue
	 */
	public static <K> LinkedBlockingQueue<K> newConcurrentQueue()
	{
		// No capacity is given, so the queue is bounded only by Integer.MAX_VALUE.
		return new LinkedBlockingQueue<K>();
	}

	/** newConcurrentQueue - create a new Thread-safe queue. Modifications to returned queue are supported
	 * @param entries A variable length of entries to be placed in the returned queue
	 * @return A newly created Queue
	 */
	public static <K, E extends K>LinkedBlockingQueue<K> newConcurrentQueue(E... entries)
	{
		return new LinkedBlockingQueue<K>(Arrays.asList(entries));
	}
	
	/** newSynchronizedList - Create a new synchronized ArrayList. Modifications to returned list are thread safe
	 * @return A newly created List
	 */
	public static <K> List<K> newSynchronizedList()
	{
		// Single calls are synchronized, but iterating still requires synchronizing on the
		// returned list.
		return Collections.synchronizedList(new ArrayList<K>());
	}

	/** pair - Create a new {@link Pair} using passed parameters for {@link Pair#key} and {@link Pair#value} respectively
	 * @param k The Key to be assigned to the class
	 * @param v The Value to be assigned to the class
	 * @return A newly created Pair
	 */
	public static <K, V> Pair<K, V> pair(K k, V v)
	{
		return new Pair<K, V>(k, v);
	}

    /**
     * Creates a new, empty ArrayList of lists.
     * @param <K> Entry type of the inner lists.
     * @return Reference to new ArrayList
     */
    public static <K> List<List<K>> newDoubleArrayList()
    {
        return new ArrayList<List<K>>();
    }

    /**
     * Creates a new HashMap with pairs of keys and values. Null pairs are skipped.
     * @param map Variable list of pair maps.
     * @return Reference to new Map containing all the elements specified in map.
     */
    public static <K, L> Map<K, L> newHashMap(Pair<? extends K, ? extends L>... map)
    {
        Map<K, L> newMap = new HashMap<K, L>();

        for (Pair<? extends K, ? extends L> pair : map)
        {
            if (pair != null)
            {
                // A later pair with an equal key overwrites an earlier one: ("a", 1) then ("a", 2)
                // gives {a=2}. HashMap accepts null keys and values.
                newMap.put(pair.getKey(), pair.getValue());
            }
        }

        return newMap;
    }

    /**
     * Creates a new OrderedHashMap with pairs of keys and values. Null pairs are skipped.
     * @param items Items to be added into the map.
     * @return Reference to map containing all the items.
     */
    public static <K, L> OrderedHashMap<K, L> newTypedOrderedHashMap(Pair<? extends K, ? extends L>... items)
    {
        OrderedHashMap<K, L> newMap = new OrderedHashMap<K, L>();

        for (Pair<? extends K, ? extends L> pair : items)
        {
            if (pair != null)
            {
                // Pairs are put in argument order. Null pairs are skipped as in newHashMap.
                newMap.put(pair.getKey(), pair.getValue());
            }
        }

        return newMap;
    }

    /**
     * Creates a new ThreadLocal
     * @return A newly created ThreadLocal
     */
    public static <K> ThreadLocal<K> newThreadLocal()
    {
        // No initial value is set, so get() returns null on each thread until that thread calls
        // set().
        return new ThreadLocal<K>();
    }

    /** Binary Search Functions **/
    /**
     * Searches a sorted list for an item with mathching comparison value, using the natural ordering of the elements.
     * @param list List to be searched.
     * @param key Item value used to find match in list.
     * @return Return index of the search key, if it is contained in the list; otherwise, (-(insertion point) - 1)
     */
    public static <T> int binarySearch(List<? extends Comparable<? super T>> list, T key)
    {
        // The list must be sorted ascending by natural order, or the result is undefined.
        // Searching [1, 3, 5] for 4 returns -3, from insertion point 2.
        return Collections.binarySearch(list, key);
    }

    /**
     * Searches a sorted list for an item with mathching comparison value. Utilizes Comparator object to accomplish this
     * @param list List to be searched.
     * @param key Item value used to find match in list.
     * @return Return index of the search key, if it is contained in the list; otherwise, (-(insertion point) - 1)
     */
    public static <T> int binarySearch(List<? extends T> list, T key, Comparator<? super T> c)
    {
        // The list must be sorted by the same comparator c, or the result is undefined.
        return Collections.binarySearch(list, key, c);
    }

    //[------------------------------------------------------------------------------]//
}
