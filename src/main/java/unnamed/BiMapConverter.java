/*
 * Adapts a Guava BiMap into a two-way Converter: forward lookups read the map, and backward
 * lookups read its inverse. A missing entry fails instead of yielding null. Equality, hashing and
 * text all defer to the wrapped map.
 */
package unnamed;

import com.google.common.base.Converter;
import com.google.common.base.Preconditions;
import com.google.common.collect.BiMap;

import java.io.Serializable;

public final class BiMapConverter extends Converter implements Serializable {

    public final BiMap bimap;

    public BiMapConverter(BiMap biMap) {
        this.bimap = Preconditions.checkNotNull(biMap);
    }

    @Override
    public final Object doBackward(Object obj) {
        // inverse() is a view backed by the map, so later changes to the map show up here. A value
        // with no key gives null, and the check below then throws IllegalArgumentException.
        Object result = this.bimap.inverse().get(obj);
        Preconditions.checkArgument(result != null, "No non-null mapping present for input: %s", obj);
        return result;
    }

    @Override
    public final Object doForward(Object obj) {
        Object result = this.bimap.get(obj);
        Preconditions.checkArgument(result != null, "No non-null mapping present for input: %s", obj);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof BiMapConverter) {
            return this.bimap.equals(((BiMapConverter) obj).bimap);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.bimap.hashCode();
    }

    @Override
    public final String toString() {
        return "Maps.asConverter(" + this.bimap + ")";
    }
}
