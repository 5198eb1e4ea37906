/*
 * Map view that treats its map as a Guava BiMap: values are a read-only view of its value set, and
 * the keys for a value come from its inverse. A map that is not a BiMap throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class BiMapValuesView extends BaseMapView {

    @Override
    public final Set values3() {
        return Collections.unmodifiableSet(((BiMap) this.map).values());
    }

    @Override
    public final Set keysForValue(Object value) {
        return new InverseBiMapKeySet(((BiMap) this.map).inverse(), value);
    }

    public BiMapValuesView(Map map) {
        super(map);
    }
}
