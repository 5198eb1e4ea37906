/*
 * A Functional Java function over a HashMap. Mode 0 returns the lookup's Option, and other modes
 * pair the key with its value.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.data.HashMap;

public final class HashMapLookupFunction implements F {
    public final int mode;
    public final HashMap map;

    public HashMapLookupFunction(HashMap map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public Object f(Object key) {
        switch (this.mode) {
            case 0:
                return this.map.get(key);
            default:
                // The key must be present, because some() is taken on the looked-up Option.
                return P.p(key, this.map.get(key).some());
        }
    }
}
