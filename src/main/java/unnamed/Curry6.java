/*
 * Collects five values and waits for a sixth: f completes the set, building a PartialTuple6 tagged
 * 0 or 1, or otherwise an fj P6. For example, with kind 2 and fields a to e, f(x) returns the
 * product (a, b, c, d, e, x).
 */
package unnamed;

import fj.F;
import fj.P;

public final class Curry6 implements F<Object, Object> {
    // Selects what f builds: 0 and 1 are passed to PartialTuple6, anything else builds a P6
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public Curry6(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public Object f(final Object sixth) {
        // The kind passed to PartialTuple6 is exactly the case value, so both branches differ only
        // in that tag.
        switch (kind) {
            case 0:
                return new PartialTuple6(this.first, this.second, this.third, this.fourth, this.fifth, sixth, 0);
            case 1:
                return new PartialTuple6(this.first, this.second, this.third, this.fourth, this.fifth, sixth, 1);
            default:
                return P.p(this.first, this.second, this.third, this.fourth, this.fifth, sixth);
        }
    }
}
