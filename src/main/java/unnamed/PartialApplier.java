/*
 * Function adapter over a two-argument F2, with behavior fixed by variant. Variant 0 wraps the
 * function and the argument in a PartialApplyFunction tagged 1, and any other value except 1 does
 * the same with tag 2. Variant 1 applies the function to both halves of a P2 pair.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.P2;

public final class PartialApplier implements F {

    public final F2 function;

    public PartialApplier(F2 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final Object f(Object arg) {
        switch (variant) {
            case 0:
                return new PartialApplyFunction(this.function, arg, 1);
            case 1: {
                // For example, a pair (3, 4) becomes function.f(3, 4); an argument that is not a
                // P2 fails the cast.
                P2 pair = (P2) arg;
                Object first = pair._1();
                Object second = pair._2();
                return this.function.f(first, second);
            }
            default:
                return new PartialApplyFunction(this.function, arg, 2);
        }
    }

    public final int variant;
}
