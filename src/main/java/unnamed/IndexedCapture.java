/*
 * Keeps three values and, when applied to a fourth, bundles all four in order.
 */
package unnamed;

import fj.F;
import fj.P;

public final class IndexedCapture implements F {
    public final int i;
    public final Object first;
    public final Object second;
    public final Object third;

    public IndexedCapture(Object first, Object second, Object third, int i) {
        this.i = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Indexes 0 to 3 return a Partial5Function carrying that index and the four values; any other
     * index returns them as a fj P4 product via P.p.
     */
    @Override public final Object f(final Object a) {
        switch(this.i) {
            case 0: return new Partial5Function(0, this.first, this.second, this.third, a);
            case 1: return new Partial5Function(1, this.first, this.second, this.third, a);
            case 2: return new Partial5Function(2, this.first, this.second, this.third, a);
            case 3: return new Partial5Function(3, this.first, this.second, this.third, a);
            default: return P.p(this.first, this.second, this.third, a);
        }
    }
}
