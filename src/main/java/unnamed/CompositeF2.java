/*
 * A single two-argument function whose behaviour is chosen by kind, with left and right holding
 * what that kind needs. Kind 0 applies one of two Option-returning functions a counted number of
 * times. Kind 1 compares HLists head and tail, and kind 2 calls a three-argument function. Kind 3
 * orders pairs first component first, and any other kind combines two pairs component by
 * component, lazily.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.F2;
import fj.F3;
import fj.Ord;
import fj.P;
import fj.P2;
import fj.Semigroup;
import fj.data.Enumerator;
import fj.data.Option;
import fj.data.hlist.HList;

public final class CompositeF2 implements F2 {
    public final int kind;
    public final Object left;
    public final Object right;

    /**
     * kind must match what left and right hold, because f casts them by kind and a mismatch shows
     * up as a ClassCastException.
     */
    public CompositeF2(int kind, Object left, Object right) {
        this.kind = kind;
        this.left = left;
        this.right = right;
    }

    @Override
    public Object f(Object value, Object arg) {
        switch (kind) {
            case 0: {
                F<Object, Option<Object>> composedF1 = (F<Object, Option<Object>>) left;
                F<Object, Option<Object>> composedF2 = (F<Object, Option<Object>>) right;
                Long steps = (Long) arg;

                Enumerator<Boolean> booleanEnumerator = Enumerator.booleanEnumerator;
                if (steps.longValue() == 0L) {
                    return Option.some(value);
                }
                // Negative counts use left, counting up to zero, so -2 applies left twice; a none
                // at any step makes the whole result none.
                if (steps.longValue() < 0L) {
                    long current = steps.longValue();
                    while (current < 0L) {
                        Option<Object> next = composedF1.f(value);
                        if (next.isNone()) {
                            return Option.none();
                        }
                        value = next.some();
                        current = current + 1L;
                    }
                    return Option.some(value);
                }
                // Positive counts use right, counting down, so 3 applies right three times, again
                // stopping at the first none.
                long current = steps.longValue();
                while (current > 0L) {
                    Option<Object> next = composedF2.f(value);
                    if (next.isNone()) {
                        return Option.none();
                    }
                    value = next.some();
                    current = current - 1L;
                }
                return Option.some(value);
            }
            case 1: {
                Equal leftEq = (Equal) left;
                Equal rightEq = (Equal) right;
                HList.HCons hList1 = (HList.HCons) value;
                HList.HCons hList2 = (HList.HCons) arg;

                Equal<Boolean> booleanEqual = Equal.booleanEqual;
                // With &&, the tails are compared only when the heads are equal under leftEq.
                return leftEq.eq(hList1.head(), hList2.head()) && rightEq.eq(hList1.tail(), hList2.tail());
            }
            case 2: {
                F3<Object, Object, Object, Object> f3 = (F3<Object, Object, Object, Object>) left;
                Object component3 = right;
                Object component4 = value;
                Object component1 = arg;

                // The arguments go in as right, then value, then arg.
                return f3.f(component3, component4, component1);
            }
            case 3: {
                Ord comparator1 = (Ord) left;
                Ord comparator2 = (Ord) right;
                P2<Object, Object> pair1 = (P2<Object, Object>) value;
                P2<Object, Object> pair2 = (P2<Object, Object>) arg;

                Ord<Boolean> booleanOrd = Ord.booleanOrd;
                // The second components decide only on a tie: (1,5) against (1,3) compares 5 with
                // 3, while (1,5) against (2,0) compares 1 with 2.
                if (comparator1.eq(pair1._1(), pair2._1())) {
                    return comparator2.compare(pair1._2(), pair2._2());
                }
                return comparator1.compare(pair1._1(), pair2._1());
            }
            default: {
                Semigroup<Object> semigroup1 = (Semigroup<Object>) left;
                Semigroup<Object> semigroup2 = (Semigroup<Object>) right;
                P2<Object, Object> pair1 = (P2<Object, Object>) value;
                P2<Object, Object> pair2 = (P2<Object, Object>) arg;

                Semigroup<Integer> intAdditionSemigroup = Semigroup.intAdditionSemigroup;
                // P.lazy builds a pair whose components come from the two LazyPairOp objects,
                // tagged 0 with semigroup1 and 1 with semigroup2, and are worked out only when
                // read.
                return P.lazy(new LazyPairOp(semigroup1, pair1, pair2, 0), new LazyPairOp(semigroup2, pair1, pair2, 1));
            }
        }
    }
}
