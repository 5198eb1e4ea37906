/*
 * Second step of a double dispatch over two finger-tree digits. The f method receives one digit,
 * whose size the variant gives in advance, then matches the stored digit, so one of sixteen
 * handler objects runs. The handler class is chosen by the first digit's size, and its variant
 * index by the stored digit's case, from One through Four. Every handler receives the same
 * measured, tree, makeTree, node, secondNode and rightTree, plus the first digit or its values.
 * This class only routes and builds no tree itself.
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

public final class FingerTreeDigitFunction2
    implements F {

    /**
     * These context fields are only passed on when handlers are built.
     */
    public final MakeTree makeTree;
    public final Node node;
    public final Node secondNode;
    public final FingerTree rightTree;

    public final Digit digit;
    public final Measured measured;
    public final FingerTree tree;
    public final int variant;

    @Override
    public final Object f(Object o) {
        // The input is cast according to variant, so a digit of another size throws
        // ClassCastException; for example, variant 1 with a Three input fails at the cast.
        switch (variant) {

        case 0:
            // The One is passed whole, while the larger cases pass only their V2, V3 or V4 of
            // values.
            One one = (One)o;
            return
                digit.match(
                    new DeepRebalanceFunction(measured, tree, makeTree, one, node, secondNode, rightTree, 0),
                    new DeepRebalanceFunction(measured, tree, makeTree, one, node, secondNode, rightTree, 1),
                    new DeepRebalanceFunction(measured, tree, makeTree, one, node, secondNode, rightTree, 2),
                    new DeepRebalanceFunction(measured, tree, makeTree, one, node, secondNode, rightTree, 3)
                        );

        case 1:
            V2 twoValues = ((Two)o).values();
            return
                digit.match(
                    new PairRebalanceFunction(measured, tree, makeTree, twoValues, node, secondNode, rightTree, 0),
                    new PairRebalanceFunction(measured, tree, makeTree, twoValues, node, secondNode, rightTree, 1),
                    new PairRebalanceFunction(measured, tree, makeTree, twoValues, node, secondNode, rightTree, 2),
                    new PairRebalanceFunction(measured, tree, makeTree, twoValues, node, secondNode, rightTree, 3)
                        );

        case 2:
            V3 threeValues = ((Three)o).values();
            return
                digit.match(
                    new FingerTreeTransform(measured, tree, makeTree, threeValues, node, secondNode, rightTree, 0),
                    new FingerTreeTransform(measured, tree, makeTree, threeValues, node, secondNode, rightTree, 1),
                    new FingerTreeTransform(measured, tree, makeTree, threeValues, node, secondNode, rightTree, 2),
                    new FingerTreeTransform(measured, tree, makeTree, threeValues, node, secondNode, rightTree, 3)
                        );

        // Any variant other than 0, 1 or 2 expects a Four.
        default:
            V4 fourValues = ((Four)o).values();
            return
                digit.match(
                    new QuadRebalanceFunction(measured, tree, makeTree, fourValues, node, secondNode, rightTree, 0),
                    new QuadRebalanceFunction(measured, tree, makeTree, fourValues, node, secondNode, rightTree, 1),
                    new QuadRebalanceFunction(measured, tree, makeTree, fourValues, node, secondNode, rightTree, 2),
                    new QuadRebalanceFunction(measured, tree, makeTree, fourValues, node, secondNode, rightTree, 3)
                        );
        }
    }

	public FingerTreeDigitFunction2(Digit digit, Measured measured, FingerTree tree,
			MakeTree makeTree, Node node, Node secondNode,
			FingerTree rightTree, int variant) {
		this.variant = variant;
		this.digit = digit;
		this.measured = measured;
		this.tree = tree;
        this.makeTree = makeTree;
        this.node = node;
        this.secondNode = secondNode;
        this.rightTree = rightTree;
	}
}
