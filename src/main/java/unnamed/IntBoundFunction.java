/*
 * Functional Java function around one int, read differently per mode. Mode 0 splits a List at that
 * index and gives none for an empty list. Mode 1 orders the int against the argument's hash code.
 * Every other mode tests whether an Integer argument is strictly greater than it.
 */
package unnamed;

import fj.F;
import fj.Ord;
import fj.Ordering;
import fj.data.List;
import fj.data.Option;
import fj.data.Seq;
import fj.data.fingertrees.Measured;

public final class IntBoundFunction implements F {
    public final int mode;
    public final int bound;

    public IntBoundFunction(int bound, int mode) {
        this.mode = mode;
        this.bound = bound;
    }

    @Override
    public final Object f(Object value) {
        int idx = bound;
        switch (mode) {
            case 0: {
                List list = (List) value;
                if (list.isEmpty()) return Option.none();
                // For example, bound 2 on [a, b, c] gives some of the pair ([a, b], [c]).
                return Option.some(list.splitAt(idx));
            }
            case 1: {
                Ord<Boolean> booleanOrd = Ord.booleanOrd;
                // The comparison's sign maps to LT, EQ or GT. For example, bound 3 against an
                // Integer argument 5, whose hash is 5, gives LT.
                return Ordering.fromInt(Integer.valueOf(idx).compareTo(Integer.valueOf(value.hashCode())));
            }
            case 2: {
                Integer targetNumber = (Integer) value;
                Measured measured = Seq.e;
                // Strict test: with bound 4, argument 4 gives false and 5 gives true. Modes 2, 3
                // and the default behave identically.
                return targetNumber.intValue() > idx;
            }
            case 3: {
                Integer targetNumber = (Integer) value;
                Measured measured = Seq.e;
                return targetNumber.intValue() > idx;
            }
            default: {
                Integer targetNumber = (Integer) value;
                Measured measured = Seq.e;
                return targetNumber.intValue() > idx;
            }
        }
    }
}
