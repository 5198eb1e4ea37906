/*
 * Handles one pairing step of two finger-tree digits. caseIndex says which size the argument digit
 * has, and f then matches the captured digit, so together they cover all sixteen pairings of sizes
 * one to four. For each possible captured size, f builds a helper function that shares the same
 * measure, middle tree, MakeTree, node and right tree and is tagged with index 0 to 3. It returns
 * the FingerTree that the matched helper produces.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Digit;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.One;
import fj.data.fingertrees.Three;
import fj.data.fingertrees.Two;
import fj.data.vector.V2;
import fj.data.vector.V3;
import fj.data.vector.V4;

// Matches the argument digit's size (caseIndex) against the captured digit
public final class FingerTreeCaseFunction implements F {
    /**
     * Values 0, 1 and 2 expect the argument to be a One, Two or Three; any other value treats it
     * as a Four.
     */
    public final int caseIndex;
    public final Digit digit;
    public final Measured measured;
    public final FingerTree middleTree;
    public final MakeTree makeTree;
    public final Node node;
    public final FingerTree rightTree;

    public FingerTreeCaseFunction(Digit digit, Measured measured, FingerTree middleTree, MakeTree makeTree, Node node, FingerTree rightTree, int caseIndex) {
        this.caseIndex = caseIndex;
        this.digit = digit;
        this.measured = measured;
        this.middleTree = middleTree;
        this.makeTree = makeTree;
        this.node = node;
        this.rightTree = rightTree;
    }

    @Override
    public final Object f(Object o) {
        // Casting o to the wrong digit class throws ClassCastException before any helper is built.
        switch (caseIndex) {
            case 0: {
                One one = (One) o;
                // Unlike the other cases, the One itself is passed rather than a vector of its
                // values.
                FingerTreeFunction one3 = new FingerTreeFunction(measured, middleTree, makeTree, one, node, rightTree, 0);
                FingerTreeFunction two = new FingerTreeFunction(measured, middleTree, makeTree, one, node, rightTree, 1);
                FingerTreeFunction three = new FingerTreeFunction(measured, middleTree, makeTree, one, node, rightTree, 2);
                FingerTreeFunction four = new FingerTreeFunction(measured, middleTree, makeTree, one, node, rightTree, 3);
                // Digit.match calls exactly one of the four helpers, the one matching the captured
                // digit's size; for example, a captured Three runs 'three', which has index 2.
                return (FingerTree) digit.match(one3, two, three, four);
            }
            case 1: {
                Two two = (Two) o;
                // The argument's two elements are taken out as a V2 so that each helper can read
                // them by position.
                V2 values = two.values();
                TwoDigitFunction one1 = new TwoDigitFunction(measured, middleTree, makeTree, values, node, rightTree, 0);
                TwoDigitFunction two3 = new TwoDigitFunction(measured, middleTree, makeTree, values, node, rightTree, 1);
                TwoDigitFunction three1 = new TwoDigitFunction(measured, middleTree, makeTree, values, node, rightTree, 2);
                TwoDigitFunction four2 = new TwoDigitFunction(measured, middleTree, makeTree, values, node, rightTree, 3);
                return (FingerTree) digit.match(one1, two3, three1, four2);
            }
            case 2: {
                Three three = (Three) o;
                V3 values3 = three.values();
                DeepTreeRebuilder one2 = new DeepTreeRebuilder(measured, middleTree, makeTree, values3, node, rightTree, 0);
                DeepTreeRebuilder two2 = new DeepTreeRebuilder(measured, middleTree, makeTree, values3, node, rightTree, 1);
                DeepTreeRebuilder three2 = new DeepTreeRebuilder(measured, middleTree, makeTree, values3, node, rightTree, 2);
                DeepTreeRebuilder four3 = new DeepTreeRebuilder(measured, middleTree, makeTree, values3, node, rightTree, 3);
                return (FingerTree) digit.match(one2, two2, three2, four3);
            }
            // Also reached for any caseIndex above 2 or below 0.
            default: {
                Four four4 = (Four) o;
                V4 values4 = four4.values();
                FourDigitFunction one4 = new FourDigitFunction(measured, middleTree, makeTree, values4, node, rightTree, 0);
                FourDigitFunction two4 = new FourDigitFunction(measured, middleTree, makeTree, values4, node, rightTree, 1);
                FourDigitFunction three4 = new FourDigitFunction(measured, middleTree, makeTree, values4, node, rightTree, 2);
                FourDigitFunction four1 = new FourDigitFunction(measured, middleTree, makeTree, values4, node, rightTree, 3);
                return (FingerTree) digit.match(one4, two4, three4, four1);
            }
        }
    }
}
