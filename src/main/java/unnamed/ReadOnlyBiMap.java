/*
 * Presents a BiMap as read-only. Map reads go to an unmodifiable wrapper of the delegate, and
 * forcePut throws. inverse() and values() are built lazily as read-only views over the delegate's
 * own inverse and values, so changes made through the delegate stay visible in them.
 */
package unnamed;

import com.google.common.collect.BiMap;
import com.google.common.collect.ForwardingMap;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ReadOnlyBiMap<K, V> extends ForwardingMap<K, V> implements BiMap<K, V>, Serializable
{
    public final Map<K, V> unmodifiableDelegate;
    public final BiMap<K, V> delegateBiMap;
    public BiMap<V, K> inverseMap;
    /**
     * This field is transient, so after deserialization the view is rebuilt on the next values()
     * call.
     */
    public transient Set<V> valuesView;
    
    public ReadOnlyBiMap(final BiMap<K, V> delegateBiMap, final ReadOnlyBiMap<V, K> inverseMap) {
        this.unmodifiableDelegate = Collections.unmodifiableMap(delegateBiMap);
        this.delegateBiMap = delegateBiMap;
        this.inverseMap = inverseMap;
    }
    
    @Override
    public final Map<K, V> delegate() {
        return this.unmodifiableDelegate;
    }
    
    @Override
    public final V forcePut(final K k, final V v) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final BiMap<V, K> inverse() {
        BiMap<V, K> inverseMap;
        if ((inverseMap = this.inverseMap) == null) {
            // Passing this as the new view's inverse means inverse().inverse() returns this same
            // object and not a new wrapper.
            inverseMap = new ReadOnlyBiMap<V, K>(this.delegateBiMap.inverse(), this);
            this.inverseMap = inverseMap;
        }
        return inverseMap;
    }
    
    @Override
    public final Set<V> values() {
        Set<V> valuesView = this.valuesView;
        if (valuesView == null) {
            valuesView = Collections.unmodifiableSet(this.delegateBiMap.values());
            this.valuesView = valuesView;
        }
        return valuesView;
    }
}
