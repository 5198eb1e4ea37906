/*
 * Function over fj Either values that applies the shared function on whichever side the value
 * holds, through an EitherSideMapper built from that side's traversal. The kind picks the pair of
 * integer codes handed to the two mappers, and the right code is always one more than the left.
 */
package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.optic.PTraversal;

public final class EitherSideMapper2 extends Object implements F {

    /**
     * Kinds 2 to 9 give a left code of 25 - 2 × kind, so kind 2 gives 21 and 22 and kind 9 gives 7
     * and 8. Kind 0 gives 3 and 4, kind 1 gives 1 and 2, and any other value, negatives included,
     * gives 5 and 6.
     */
    public final int kind;

    /**
     * Only the mapper for Left values uses this traversal, and only the mapper for Right values
     * uses rightTraversal; function goes to both mappers.
     */
    public final PTraversal leftTraversal;
    public final F function;
    public final PTraversal rightTraversal;

    public EitherSideMapper2(PTraversal leftTraversal, F function, PTraversal rightTraversal, int kind) {
        super();
        this.kind = kind;
        this.leftTraversal = leftTraversal;
        this.function = function;
        this.rightTraversal = rightTraversal;
    }

    /**
     * Both mappers are built on every call, but Either.either runs only the one matching the
     * value's side and returns its result. An argument that is not an Either throws
     * ClassCastException.
     */
    public Object f(Object value) {
        switch (kind) {
            case 0: return ((Either) value).either(
                new EitherSideMapper(leftTraversal, function, 3),
                new EitherSideMapper(rightTraversal, function, 4)
            );
            case 1: return ((Either) value).either(
                new EitherSideMapper(leftTraversal, function, 1),
                new EitherSideMapper(rightTraversal, function, 2)
            );
            case 2: return ((Either) value).either(
                new EitherSideMapper(leftTraversal, function, 21),
                new EitherSideMapper(rightTraversal, function, 22)
            );
            case 3: return ((Either) value).either(
                new EitherSideMapper(leftTraversal, function, 19),
                new EitherSideMapper(rightTraversal, function, 20)
            );
            case 4: return ((Either) value).either(
                new EitherSideMapper(leftTraversal, function, 17),
                new EitherSideMapper(rightTraversal, function, 18)
            );
            case 5: return ((Either) value).either(
                new EitherSideMapper(leftTraversal, function, 15),
                new EitherSideMapper(rightTraversal, function, 16)
            );
            case 6: return ((Either) value).either(
                new EitherSideMapper(leftTraversal, function, 13),
                new EitherSideMapper(rightTraversal, function, 14)
            );
            case 7: return ((Either) value).either(
                new EitherSideMapper(leftTraversal, function, 11),
                new EitherSideMapper(rightTraversal, function, 12)
            );
            case 8: return ((Either) value).either(
                new EitherSideMapper(leftTraversal, function, 9),
                new EitherSideMapper(rightTraversal, function, 10)
            );
            case 9: return ((Either) value).either(
                new EitherSideMapper(leftTraversal, function, 7),
                new EitherSideMapper(rightTraversal, function, 8)
            );
            default: return ((Either) value).either(
                new EitherSideMapper(leftTraversal, function, 5),
                new EitherSideMapper(rightTraversal, function, 6)
            );
        }
    }
}
