/*
 * Function backed by a map with a fallback: apply returns the mapped value, or the default when
 * the key is absent. Two instances are equal when both their maps and their defaults are equal.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Map;

public final class MapFunction implements Function, Serializable {
    public final Map map;
    public final Object defaultValue;

    public MapFunction(Map map, Object obj) {
        this.map = (Map) Preconditions.checkNotNull(map);
        this.defaultValue = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        Map map = this.map;
        Object obj2 = map.get(obj);
        // containsKey is checked only after get returns null, so a key mapped explicitly to null
        // returns null rather than the default. For example, with map {a=null} and default x,
        // apply(a) gives null and apply(b) gives x.
        return (obj2 != null || map.containsKey(obj)) ? obj2 : this.defaultValue;
    }

    @Override // com.google.common.base.Function
    public final boolean equals(Object obj) {
        if (obj instanceof MapFunction) {
            MapFunction mapFunction = (MapFunction) obj;
            if (this.map.equals(mapFunction.map) && Objects.equal(this.defaultValue, mapFunction.defaultValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.map, this.defaultValue);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Functions.forMap(").append(this.map).append(", defaultValue="), this.defaultValue, ")");
    }
}
