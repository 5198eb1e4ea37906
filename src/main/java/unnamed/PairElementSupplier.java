/*
 * Lazy thunk over a pair: kind 0 yields a one-element Stream holding the second element, and any
 * other kind yields the first element itself.
 */
package unnamed;

import fj.F0;
import fj.data.Stream;
import fj.data.vector.V2;

public final class PairElementSupplier  implements F0 {
    public final V2 pair;
    public final int kind;
    public PairElementSupplier(V2 pair, int kind) {
        this.kind = kind;
        this.pair = pair;
    }

    @Override
    public final Object f() {
        switch (kind) {
            case 0:
                return Stream.single(pair._2());
            default:
                return pair._1();
        }
    }
}
