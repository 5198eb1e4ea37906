/*
 * Converts values between Functional Java containers (Stream, Option, List) and java.util
 * collections, with one shared stateless instance per conversion and the variant selecting the
 * case in f. Cases 0–18 and 29 build a new Java collection from the value's toCollection view.
 * Cases 19–28 turn a Java collection into an fj List, mostly through Java.Collection_List or
 * Java.JavaList_List, and case 23 builds it from an array.
 */
package unnamed;

import fj.F;
import fj.data.Java;
import fj.data.List;
import fj.data.Option;
import fj.data.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.PriorityQueue;
import java.util.Stack;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

public final class CollectionConverter implements F {
    /**
     * f dispatches on the number passed here alone, so the case in f, not the constant's name,
     * decides what a constant converts.
     */
    public static final CollectionConverter toLinkedBlockingQueueFromStream = new CollectionConverter(0);
    public static final CollectionConverter toPriorityBlockingQueueFromStream = new CollectionConverter(1);
    public static final CollectionConverter toArrayListFromOption = new CollectionConverter(2);
    public static final CollectionConverter toEnumSetFromOption = new CollectionConverter(3);
    public static final CollectionConverter toHashSetFromOption = new CollectionConverter(4);
    public static final CollectionConverter toLinkedHashSetFromOption = new CollectionConverter(5);
    public static final CollectionConverter toLinkedListFromOption = new CollectionConverter(6);
    public static final CollectionConverter toPriorityQueueFromOption = new CollectionConverter(7);
    public static final CollectionConverter toStackFromOption = new CollectionConverter(8);
    public static final CollectionConverter toLinkedListFromList = new CollectionConverter(9);
    public static final CollectionConverter toTreeSetFromOption = new CollectionConverter(10);
    public static final CollectionConverter toVectorFromOption = new CollectionConverter(11);
    public static final CollectionConverter toConcurrentLinkedQueueFromOption = new CollectionConverter(12);
    public static final CollectionConverter toCopyOnWriteArrayListFromOption = new CollectionConverter(13);
    public static final CollectionConverter toCopyOnWriteArraySetFromOption = new CollectionConverter(14);
    public static final CollectionConverter toDelayQueueFromOption = new CollectionConverter(15);
    public static final CollectionConverter toLinkedBlockingQueueFromOption = new CollectionConverter(16);
    public static final CollectionConverter toPriorityBlockingQueueFromOption = new CollectionConverter(17);
    public static final CollectionConverter toPriorityQueueFromList = new CollectionConverter(18);
    /**
     * Case 19 takes an ArrayList and returns an fj List built by Java.Collection_List.
     */
    public static final CollectionConverter toArrayListFromJavaList = new CollectionConverter(19);
    public static final CollectionConverter toListFromJavaList = new CollectionConverter(20);
    public static final CollectionConverter toListFromJavaListAlt = new CollectionConverter(21);
    public static final CollectionConverter toEnumSetFromJavaCollection = new CollectionConverter(22);
    public static final CollectionConverter toListFromCollection = new CollectionConverter(23);
    public static final CollectionConverter toHashSetFromJavaCollection = new CollectionConverter(24);
    public static final CollectionConverter toLinkedHashSetFromJavaCollection = new CollectionConverter(25);
    public static final CollectionConverter toLinkedListFromJavaCollection = new CollectionConverter(26);
    public static final CollectionConverter toPriorityQueueFromJavaCollection = new CollectionConverter(27);
    public static final CollectionConverter toStackFromJavaCollection = new CollectionConverter(28);
    public static final CollectionConverter toStackFromList = new CollectionConverter(29);

    /**
     * Picks the case in f. Variant 29 and any number outside 0..28 fall to the default, which
     * builds a Stack from an fj List.
     */
    public final int variant;

    public CollectionConverter(final int variant) {
        this.variant = variant;
    }

    @Override
    public Object f(Object o) {
        // The converting branches read Java.List_BitSet first, which makes sure the Java class is initialized.
        switch (variant) {
            // LinkedBlockingQueue built from a collection has capacity Integer.MAX_VALUE and holds
            // the stream's elements in stream order.
            case 0: {
                Stream stream = (Stream) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new LinkedBlockingQueue<>(stream.toCollection());
            }
            // PriorityBlockingQueue orders by natural ordering, so the stream's elements have to
            // be Comparable.
            case 1: {
                Stream stream = (Stream) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new PriorityBlockingQueue<>(stream.toCollection());
            }
            // An Option's toCollection holds no elements for None and one for Some, so each Option
            // case yields an empty or a single-element collection.
            case 2: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new ArrayList<>(option.toCollection());
            }
            // EnumSet.copyOf throws IllegalArgumentException on an empty collection that is not an
            // EnumSet, because it cannot find the enum type. This case therefore needs a Some that
            // holds an enum constant.
            case 3: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return EnumSet.copyOf(option.toCollection());
            }
            case 4: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new HashSet<>(option.toCollection());
            }
            case 5: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new LinkedHashSet<>(option.toCollection());
            }
            case 6: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new LinkedList<>(option.toCollection());
            }
            case 7: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new PriorityQueue<>(option.toCollection());
            }
            // Stack has only a no-argument constructor, so it is filled with addAll in collection
            // order, leaving the last element on top.
            case 8: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                Stack stack = new Stack<>();
                stack.addAll(option.toCollection());
                return stack;
            }
            // Cases 9 and 18 read an fj List rather than an Option and copy every one of its
            // elements.
            case 9: {
                List list = (List) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new LinkedList<>(list.toCollection());
            }
            case 10: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new TreeSet<>(option.toCollection());
            }
            case 11: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new Vector<>(option.toCollection());
            }
            case 12: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new ConcurrentLinkedQueue<>(option.toCollection());
            }
            case 13: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new CopyOnWriteArrayList<>(option.toCollection());
            }
            case 14: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new CopyOnWriteArraySet<>(option.toCollection());
            }
            case 15: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new DelayQueue<>(option.toCollection());
            }
            case 16: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new LinkedBlockingQueue<>(option.toCollection());
            }
            case 17: {
                Option option = (Option) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new PriorityBlockingQueue<>(option.toCollection());
            }
            case 18: {
                List list = (List) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                return new PriorityQueue<>(list.toCollection());
            }
            // From here through case 28 the direction is reversed: a Java collection becomes an fj
            // List in the collection's iteration order.
            case 19:
                return Java.Collection_List((ArrayList) o);
            // Cases 20 and 21 both use Java.JavaList_List and give the same result.
            case 20:
                return Java.JavaList_List((java.util.List) o);
            case 21:
                return Java.JavaList_List((java.util.List) o);
            case 22:
                return Java.Collection_List((EnumSet) o);
            // Arrays.copyOf on an empty array gives an Object[size], so for size 3 toArray fills a
            // 3-slot array in place. List.list then builds the fj List from that array in
            // iteration order.
            case 23: {
                Collection collection = (Collection) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                int size = collection.size();
                return List.list(collection.toArray(Arrays.copyOf(new Object[0], size)));
            }
            case 24:
                return Java.Collection_List((HashSet) o);
            case 25:
                return Java.Collection_List((LinkedHashSet) o);
            case 26:
                return Java.Collection_List((LinkedList) o);
            // PriorityQueue iterates in heap order rather than sorted order, so the resulting List
            // need not be sorted.
            case 27:
                return Java.Collection_List((PriorityQueue) o);
            case 28:
                return Java.Collection_List((Stack) o);
            // Used for variant 29 and any unknown variant. addAll pushes the fj List head first,
            // so the head ends at the bottom of the Stack and the last element on top.
            default: {
                List list = (List) o;
                F<List<Boolean>, BitSet> listToBitSet = Java.List_BitSet;
                Stack stack = new Stack<>();
                stack.addAll(list.toCollection());
                return stack;
            }
        }
    }
}
