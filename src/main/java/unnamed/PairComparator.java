/*
 * An fj function that compares a fixed pair with the pair passed in, using the stored Ord on the
 * second component for type 0 and on the first component for any other type.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.P2;

public final class PairComparator implements F {
    public final int type;
    public final Ord ord;
    public final P2 pair;

    public PairComparator(Ord ord, P2 pair, int type) {
        this.type = type;
        this.ord = ord;
        this.pair = pair;
    }

    @Override
    public final Object f(Object obj) {
        // The argument must be a P2; a value of any other type throws ClassCastException.
        P2 other = (P2) obj;
        switch (this.type) {
            case 0:
                {
                    Ord<Boolean> booleanOrd = Ord.booleanOrd;
                    // The stored pair is the left operand, so LT means its component sorts before
                    // the argument's.
                    return this.ord.compare(this.pair._2(), other._2());
                }
            default:
                {
                    Ord<Boolean> booleanOrd = Ord.booleanOrd;
                    return this.ord.compare(this.pair._1(), other._1());
                }
        }
    }
}
