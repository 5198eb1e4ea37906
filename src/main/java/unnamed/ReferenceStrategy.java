/*
 * One class whose behaviour is chosen by an integer kind fixed at construction and which serves
 * several unrelated interfaces: segment and entry factories for Guava's internal map, zero- and
 * three-argument functions built on Functional Java, and the loader for Guava's Finalizer class.
 * Each public constant is a preset instance. Every method switches on kind and sends any kind it
 * does not list to a default branch, so an instance meant for one role still returns a value from
 * another role's methods. For map use, newSegment, newEntry, copy and setValue must receive
 * segments and entries of the classes matching the kind, or their casts fail.
 */
package unnamed;

import com.google.common.base.FinalizableReferenceQueue;
import com.google.common.collect.MapMakerInternalMap;

import fj.Equal;
import fj.F;
import fj.F0;
import fj.F3;
import fj.Unit;
import fj.data.Iteratee;
import fj.data.List;
import fj.data.Option;
import fj.data.Stream;
import fj.function.Booleans;
import fj.parser.Parser;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.logging.Level;

// One instance per kind: kinds 14-17 act as map entry helpers, the others as functional values.
public final class ReferenceStrategy implements FinalizerLoader, F0, F3, InternalEntryHelper {

    public static final ReferenceStrategy arrayEqual = new ReferenceStrategy(1);

    public static final ReferenceStrategy booleanOr = new ReferenceStrategy(2);

    public static final ReferenceStrategy eitherEqual = new ReferenceStrategy(3);

    /**
     * Kind 29 is listed in no switch, so every method takes its default branch; f() returns
     * Parser.value of an empty stream.
     */
    public static final ReferenceStrategy fallbackC = new ReferenceStrategy(29);

    /**
     * Kind 12 has no case of its own: f() builds the empty-stream parser and the three-argument f
     * folds a list.
     */
    public static final ReferenceStrategy fallbackA = new ReferenceStrategy(12);

    /**
     * Kind 17 reaches only default branches, so as a map helper it uses EntrySegment and
     * CacheEntry2, with weak keys and weak values.
     */
    public static final ReferenceStrategy fallbackB = new ReferenceStrategy(17);

    public static final ReferenceStrategy hlistFold = new ReferenceStrategy(4);

    public static final ReferenceStrategy listEqual = new ReferenceStrategy(13);

    public static final ReferenceStrategy nonEmptyListEqual = new ReferenceStrategy(18);

    /**
     * Kinds 7 and 9 build the same finished iteratee, holding none with end of input.
     */
    public static final ReferenceStrategy noneIterV = new ReferenceStrategy(7);

    public static final ReferenceStrategy noneIterV2 = new ReferenceStrategy(9);

    public static final ReferenceStrategy noneOption = new ReferenceStrategy(20);

    public static final ReferenceStrategy optionEqual = new ReferenceStrategy(19);

    public static final ReferenceStrategy p1Equal = new ReferenceStrategy(21);

    public static final ReferenceStrategy p2Equal = new ReferenceStrategy(22);

    public static final ReferenceStrategy p3Equal = new ReferenceStrategy(23);

    public static final ReferenceStrategy p4Equal = new ReferenceStrategy(24);

    public static final ReferenceStrategy p5Equal = new ReferenceStrategy(25);

    public static final ReferenceStrategy p6Equal = new ReferenceStrategy(26);

    public static final ReferenceStrategy p7Equal = new ReferenceStrategy(27);

    public static final ReferenceStrategy p8Equal = new ReferenceStrategy(28);

    public static final ReferenceStrategy parserP = new ReferenceStrategy(6);

    public static final ReferenceStrategy parserQ = new ReferenceStrategy(8);

    /**
     * Kind 14: ComputedValueHolder entries whose value is a plain field, reported as strong.
     */
    public static final ReferenceStrategy strongEntries = new ReferenceStrategy(14);

    /**
     * Kind 16: weak-key entries registered with the segment's reference queue, with values held in
     * a plain field.
     */
    public static final ReferenceStrategy strongRefEntries = new ReferenceStrategy(16);

    public static final ReferenceStrategy unitIterV = new ReferenceStrategy(5);

    public static final ReferenceStrategy valueParser = new ReferenceStrategy(10);

    /**
     * Kind 15: ValueRefNode entries whose value sits behind a weak reference tied to the segment's
     * value queue.
     */
    public static final ReferenceStrategy weakEntries = new ReferenceStrategy(15);

    public static final ReferenceStrategy zipListFold = new ReferenceStrategy(11);

    /**
     * Fixed per instance and read by every switch below; never changes after construction.
     */
    public final int kind;

    public ReferenceStrategy(int v) {
        kind = v;
    }

    /**
     * Finds the class path root holding Guava's Finalizer: looks up its .class resource (dots
     * turned into slashes) and cuts that resource path off the end of the URL, so a URL ending in
     * com/google/common/base/internal/Finalizer.class yields everything before that suffix. Throws
     * FileNotFoundException when the resource is absent and IOException when the URL does not end
     * with the resource path.
     */
    public static URL finalizerClassUrl() throws IOException {
        String replace = "com.google.common.base.internal.Finalizer".replace('.', '/') + ".class";
        URL resource = ReferenceStrategy.class.getClassLoader().getResource(replace);
        if (resource == null) {
            throw new FileNotFoundException(replace);
        }
        String url = resource.toString();
        if (url.endsWith(replace)) {
            return new URL(resource, url.substring(0, url.length() - replace.length()));
        }
        throw new IOException("Unsupported path style: ".concat(url));
    }

    @Override
    public final Segment newSegment(MapMakerInternalMap map, int initialCapacity) {
        switch (kind) {
            case 14: return new ImmutableSublist(map, initialCapacity);
            case 15: return new ReferenceCleaner(map, initialCapacity);
            case 16: return new ReferenceQueueCache(map, initialCapacity);
            default: return new EntrySegment(map, initialCapacity);
        }
    }

    @Override
    public final InternalEntry copy(Segment segment, InternalEntry entry, InternalEntry newNext) {
        InternalEntry copied = null;

        switch (kind) {
            case 14: {
                ComputedValueHolder original = (ComputedValueHolder) entry;
                ComputedValueHolder next = (ComputedValueHolder) newNext;
                Object key = original.key;
                int hash = original.hash;
                ComputedValueHolder copy;
                // A null next gives the plain entry class; otherwise the linked subclass keeps the
                // chain pointer.
                if (next == null) {
                    copy = new ComputedValueHolder(hash, key);
                } else {
                    copy = new LinkedComputedValueHolder(key, hash, next);
                }
                copy.value = original.value;
                return copy;
            }
            case 15: {
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) segment;
                ValueRefNode original = (ValueRefNode) entry;
                ValueRefNode next = (ValueRefNode) newNext;
                int sharedState = Segment.SHARED_STATE;
                // A cleared value means no copy is made and null is returned.
                if (original.getValue() != null) {
                    Object key = original.key;
                    int hash = original.hash;
                    ValueRefNode copy;
                    if (next == null) {
                        copy = new ValueRefNode(hash, key);
                    } else {
                        copy = new LinkedValueRefNode(key, hash, next);
                    }
                    copied = copy;
                    // copyFor receives this segment's value queue and the new entry, so the copy
                    // does not share the original's reference.
                    copy.valueRef = original.valueRef.copyFor(referenceCleaner.queueForValues, copy);
                }
                return copied;
            }
            case 16: {
                ReferenceQueueCache referenceQueueCache = (ReferenceQueueCache) segment;
                WeakKeyEntry original = (WeakKeyEntry) entry;
                WeakKeyEntry next = (WeakKeyEntry) newNext;
                // Key read through the weak reference; null means it was collected and no copy is
                // made.
                Object key = original.get();
                if (key != null) {
                    int hash = original.hash;
                    WeakKeyEntry copy;
                    if (next == null) {
                        copy = new WeakKeyEntry(hash, key, referenceQueueCache.referenceQueue);
                    } else {
                        copy = new LinkedWeakKeyEntry(referenceQueueCache.referenceQueue, key, hash, next);
                    }
                    copied = copy;
                    copy.value = original.value;
                }
                return copied;
            }
            default: {
                EntrySegment entrySegment = (EntrySegment) segment;
                CacheEntry2 original = (CacheEntry2) entry;
                CacheEntry2 next = (CacheEntry2) newNext;
                Object key = original.get();
                // Both the weak key and the weak value must still be present; if either was
                // collected the result is null.
                if (key != null) {
                    int sharedState = Segment.SHARED_STATE;
                    if (original.valueRef.get() != null) {
                        int hash = original.hash;
                        CacheEntry2 copy;
                        if (next == null) {
                            copy = new CacheEntry2(hash, key, entrySegment.keyQueue);
                        } else {
                            copy = new LinkedCacheEntry(entrySegment.keyQueue, key, hash, next);
                        }
                        copied = copy;
                        copy.valueRef = original.valueRef.copyFor(entrySegment.valueQueue, copy);
                    }
                }
                return copied;
            }
        }
    }

    @Override
    public final Strength valueStrength() {
        switch (kind) {
            case 14:
                return Strength.STRONG;
            case 15:
                return Strength.WEAK;
            case 16:
                return Strength.STRONG;
            default:
                return Strength.WEAK;
        }
    }

    @Override
    public final InternalEntry newEntry(Segment segment, Object obj, int i, InternalEntry next) {
        switch (kind) {
            case 14: {
                ComputedValueHolder computedValueHolder = (ComputedValueHolder) next;
                return computedValueHolder == null
                        ? new ComputedValueHolder(i, obj)
                        : new LinkedComputedValueHolder(obj, i, computedValueHolder);
            }
            case 15: {
                ValueRefNode valueRefNode = (ValueRefNode) next;
                return valueRefNode == null
                        ? new ValueRefNode(i, obj)
                        : new LinkedValueRefNode(obj, i, valueRefNode);
            }
            case 16: {
                ReferenceQueueCache referenceQueueCache = (ReferenceQueueCache) segment;
                WeakKeyEntry weakKeyEntry = (WeakKeyEntry) next;
                return weakKeyEntry == null
                        ? new WeakKeyEntry(i, obj, referenceQueueCache.referenceQueue)
                        : new LinkedWeakKeyEntry(referenceQueueCache.referenceQueue, obj, i, weakKeyEntry);
            }
            default: {
                EntrySegment entrySegment = (EntrySegment) segment;
                CacheEntry2 cacheEntry2 = (CacheEntry2) next;
                return cacheEntry2 == null
                        ? new CacheEntry2(i, obj, entrySegment.keyQueue)
                        : new LinkedCacheEntry(entrySegment.keyQueue, obj, i, cacheEntry2);
            }
        }
    }

    @Override
    public final void setValue(Segment segment, InternalEntry entry, Object obj) {
        switch (kind) {
            case 14:
                ComputedValueHolder computedValueHolder = (ComputedValueHolder) entry;
                computedValueHolder.value = obj;
                return;
            case 15: {
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) segment;
                ValueRefNode valueRefNode = (ValueRefNode) entry;
                WeakValueReference previous = valueRefNode.valueRef;
                // The new reference is bound to the segment's value queue and this entry; the
                // previous reference is cleared only after the new one is in place.
                valueRefNode.valueRef = new WeakEntryReference(referenceCleaner.queueForValues, obj, valueRefNode);
                previous.clear();
                return;
            }
            case 16:
                ((WeakKeyEntry) entry).value = obj;
                return;
            // Same swap as kind 15, but using EntrySegment's value queue; the entry must be a
            // CacheEntry2.
            default: {
                EntrySegment entrySegment = (EntrySegment) segment;
                CacheEntry2 cacheEntry2 = (CacheEntry2) entry;
                WeakValueReference previous = cacheEntry2.valueRef;
                cacheEntry2.valueRef = new WeakEntryReference(entrySegment.valueQueue, obj, cacheEntry2);
                previous.clear();
                return;
            }
        }
    }

    @Override
    public final Object f() {
        switch (kind) {
            case 1:
                // anyEqual compares with Object.equals, so elements are compared by their own
                // equals.
                return Equal.arrayEqual(Equal.anyEqual());
            case 3:
                return Equal.eitherEqual(Equal.anyEqual(), Equal.anyEqual());
            case 5:
                return Iteratee.IterV.done(Unit.unit(), Iteratee.Input.eof());
            case 6:
                return IterateeSteps.dropStep;
            case 7:
                return Iteratee.IterV.done(Option.none(), Iteratee.Input.eof());
            case 8:
                return IterateeSteps.headStep;
            case 9:
                return Iteratee.IterV.done(Option.none(), Iteratee.Input.eof());
            case 13:
                return Equal.listEqual(Equal.anyEqual());
            case 18:
                return Equal.nonEmptyListEqual(Equal.anyEqual());
            case 19: {
                F<String, Option<Byte>> parseByte = Option.parseByte;
                return Equal.optionEqual(Equal.anyEqual());
            }
            case 20:
                return Option.none();
            case 21:
                return Equal.p1Equal(Equal.anyEqual());
            case 22:
                return Equal.p2Equal(Equal.anyEqual(), Equal.anyEqual());
            case 23:
                return Equal.p3Equal(Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual());
            case 24:
                return Equal.p4Equal(Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual());
            case 25:
                return Equal.p5Equal(Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual(),
                        Equal.anyEqual());
            case 26:
                return Equal.p6Equal(Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual(),
                        Equal.anyEqual(), Equal.anyEqual());
            case 27:
                return Equal.p7Equal(Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual(),
                        Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual());
            case 28:
                return Equal.p8Equal(Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual(),
                        Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual(), Equal.anyEqual());
            default:
                return Parser.value(Stream.nil());
        }
    }

    @Override
    public final Object f(Object o, Object o1, Object o2) {
        switch (kind) {
            case 2: {
                // A null Boolean throws NullPointerException when unboxed below.
                Boolean condition = (Boolean) o;
                F<Boolean, F<Boolean, Boolean>> or = Booleans.or;
                return !condition.booleanValue() ? o2 : o1;
            }
            case 4:
                return o1;
            case 11:
                return ((List) o).zipWith((List) o1, (F) o2);
            default: {
                F function = (F) o;
                // The function must be curried, taking the accumulator and then the element; an
                // empty list returns o1 unchanged.
                return ((List) o2).foldLeft(function, o1);
            }
        }
    }

    @Override
    public final Class loadFinalizer() {

        URL finalizerClassUrl = null;
        try {
            finalizerClassUrl = finalizerClassUrl();
            return new URLClassLoader(new URL[]{finalizerClassUrl}, null).loadClass("com.google.common.base.internal.Finalizer");
        } catch (Exception e) {
            FinalizableReferenceQueue.logger.log(Level.WARNING, "Could not load Finalizer in its own class loader. Loading Finalizer in the current class loader instead. As a result, you will not be able to garbage collect this class loader. To support reclaiming this class loader, either resolve the underlying issue, or move Guava to your system class path.", e);
            return null;
        }
    }

}
