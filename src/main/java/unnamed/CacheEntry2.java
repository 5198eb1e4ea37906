/*
 * Map entry whose key is held through the weak-key superclass and whose value sits behind a
 * swappable weak value reference, which starts as the map's shared unset reference until a value
 * is stored.
 */
package unnamed;

import com.google.common.collect.MapMakerInternalMap;

import java.lang.ref.ReferenceQueue;

public class CacheEntry2 extends AbstractWeakKeyEntry implements WeakValueEntry {

    public volatile WeakValueReference valueRef;

    public CacheEntry2(int hash, Object key, ReferenceQueue referenceQueue) {
        super(hash, key, referenceQueue);
        valueRef = MapMakerInternalMap.UNSET_WEAK_VALUE_REFERENCE;
    }

    @Override
    public final Object getValue() {
        return valueRef.get();
    }

    @Override
    public final WeakValueReference getValueReference() {
        return valueRef;
    }

}
