/*
 * Presents the keys and values of a bounded pair of two-way maps as read-only sets: keys are the
 * backward map's values, and values are the forward map's values.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class BiMapInverseViews extends BoundedBiMap {

    public BiMapInverseViews(final Map map, final Map map2, final int n) {
        super(map, map2, n);
    }

    @Override
    public final Set keys() {
        return Collections.unmodifiableSet(((BiMap) this.backward).values());
    }

    @Override
    public final Set values() {
        return Collections.unmodifiableSet(((BiMap) this.forward).values());
    }

    @Override
    public final Set getValues(final Object o) {
        // Built anew on each call over the backward map's inverse and the given object.
        return new InverseBiMapKeySet(((BiMap) this.backward).inverse(), o);
    }
}
