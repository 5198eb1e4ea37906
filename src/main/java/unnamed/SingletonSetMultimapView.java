/*
 * Views an ImmutableMap as a map from each key to a one-element set holding its value.
 * containsKey, size, hashCode, the key set from d and the one-letter queries g and h all delegate
 * to the wrapped map. Only get and entry iteration transform values.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

public final class SingletonSetMultimapView extends ImmutableMapBase {
    public final ImmutableMap map;

    public SingletonSetMultimapView(ImmutableMap immutableMap) {
        this.map = immutableMap;
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    @Override
    public final ImmutableSet d() {
        return this.map.keySet();
    }

    @Override
    public final boolean g() {
        return this.map.g();
    }

    @Override
    public final Object get(Object key) {
        Object value = this.map.get(key);
        // A missing key gives null, not an empty set. For example, a map {a=1} gives get(a) = [1]
        // and get(b) = null.
        return value == null ? null : ImmutableSet.of(value);
    }

    @Override
    public final boolean h() {
        return this.map.h();
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final UnmodifiableIterator entryIterator() {
        // Entries come through a ModalIterator in mode 0 over the wrapped map's entry iterator.
        return new ModalIterator(this.map.entrySet().iterator(), 0);
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
