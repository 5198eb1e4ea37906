/*
 * Function that takes a P2 and compares its first element with a stored pivot under a stored Ord.
 * Mode 0 tests greater-than, 1 tests equality, and any other mode tests less-than. The pair's
 * second element is ignored, and the boolean comes back boxed as an Object.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.P2;

public final class OrdCompareFunction implements F {

    public final int mode;
    public final Ord ord;
    public final Object pivot;

    public OrdCompareFunction(Ord ord,Object pivot,int i) {
        this.mode = i;
        this.ord = ord;
        this.pivot = pivot;
    }

    @Override
    public Object f(Object arg) {
        P2 parmPair = (P2) arg;
        switch(this.mode){
            case 0:
                Object greaterCandidate = parmPair._1();
                return ord.isGreaterThan(greaterCandidate,pivot);
            case 1:
                Object equalCandidate = parmPair._1();
                return ord.eq(equalCandidate,pivot);
            default:
                Object lesserCandidate = parmPair._1();
                return ord.isLessThan(lesserCandidate,pivot);
        }
    }
}
