/*
 * Extends the bounded bimap with value-count multisets held through soft references, which answer
 * the distinct value sets of the forward and backward maps. Each cache is built on first read and
 * updated in place by mutating calls while it is still reachable. If the garbage collector has
 * cleared a cache, the next read rebuilds it from its map.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class SoftIndexedBiMap extends BoundedBiMap {
    /**
     * Despite its name, this counts the values of backward; reverseCache counts the values of
     * forward.
     */
    public transient SoftReference forwardCache;
    public transient SoftReference reverseCache;

    public static Object deref(SoftReference softReference) {
        // Returns null both when no cache was built and when the referent was cleared; callers
        // treat the two cases alike and rebuild.
        if (softReference == null) {
            return null;
        }
        return softReference.get();
    }

    @Override
    public final Set backingForwardElements() {
        Multiset multiset = (Multiset) deref(this.reverseCache);
        if (multiset == null) {
            // The multiset counts duplicates. With forward a→x and b→x, x has count 2, so removing
            // a leaves x in the element set.
            multiset = HashMultiset.create(this.forward.values());
            this.reverseCache = new SoftReference(multiset);
        }
        // A read-only wrapper, so callers cannot alter the cached counts.
        return Collections.unmodifiableSet(multiset.elementSet());
    }

    @Override
    public final Set backingReverseElements() {
        Multiset multiset = (Multiset) deref(this.forwardCache);
        if (multiset == null) {
            multiset = HashMultiset.create(this.backward.values());
            this.forwardCache = new SoftReference(multiset);
        }
        return Collections.unmodifiableSet(multiset.elementSet());
    }

    @Override
    public final Set backingValuesFor(Object obj) {
        return new MappedValueSet(this, this.forward, obj, obj, 0);
    }

    @Override
    public final Object getOrCreate(Object obj, boolean z) {
        Object value = super.getOrCreate(obj, z);
        Multiset multiset = (Multiset) deref(this.forwardCache);
        if (multiset != null) {
            // Removes one occurrence of the returned value; checkState throws
            // IllegalStateException when the multiset held none.
            Preconditions.checkState(multiset.remove(value));
        }
        return value;
    }

    @Override
    public final void put(Object obj, Object obj2) {
        super.put(obj, obj2);
        Multiset multiset = (Multiset) deref(this.reverseCache);
        if (multiset != null) {
            // Only an existing cache is updated; a cleared one is left for the next read to
            // rebuild from the map.
            Preconditions.checkState(multiset.add(obj2));
        }
    }

    @Override
    public final Object remove(Object obj) {
        Object remove = super.remove(obj);
        Multiset multiset = (Multiset) deref(this.reverseCache);
        if (multiset != null) {
            Preconditions.checkState(multiset.remove(remove));
        }
        return remove;
    }

    @Override
    public final void putAll(boolean z, Object obj, Object obj2) {
        super.putAll(z, obj, obj2);
        Multiset multiset = (Multiset) deref(this.forwardCache);
        if (multiset != null) {
            Preconditions.checkState(multiset.add(obj2));
        }
    }

    public SoftIndexedBiMap(Map map, Map map2, int i) {
        super(map, map2, i);
    }
}
