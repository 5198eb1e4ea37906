/*
 * Packs the value of a One prefix digit, two stored nodes and the one to four values of the digit
 * passed to f into Node2 and Node3 groups, keeping that order. The result is built with Deep.c for
 * two groups or Deep.d for three, with measure, middle and suffix passed through unchanged. The
 * variant must match the digit type given to f, or the cast fails.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.Node2;
import fj.data.fingertrees.Node3;
import fj.data.fingertrees.One;
import fj.data.fingertrees.Three;
import fj.data.fingertrees.Two;
import fj.data.vector.V4;

public final class DeepRebalanceFunction implements F {
    public final int variant;
    public final Measured measure;
    public final FingerTree middle;
    public final MakeTree makeTree;
    /**
     * Supplies the single value that comes before leftNode and rightNode in every grouping.
     */
    public final One prefixDigit;
    public final Node leftNode;
    public final Node rightNode;
    public final FingerTree suffix;

    public DeepRebalanceFunction(Measured measure, FingerTree middle, MakeTree makeTree, One prefixDigit, Node leftNode, Node rightNode,
            FingerTree suffix, int variant) {
        this.variant = variant;
        this.measure = measure;
        this.middle = middle;
        this.makeTree = makeTree;
        this.prefixDigit = prefixDigit;
        this.leftNode = leftNode;
        this.rightNode = rightNode;
        this.suffix = suffix;
    }

    @Override
    public Object f(Object o) {
        switch (variant) {
            // With a One there are 1 + 2 + 1 = 4 elements, which cannot be made from triples
            // alone. They become two pairs: the prefix value with leftNode, and rightNode with the
            // digit's value.
            case 0: {
                One one = (One) o;
                Object prefixValue = prefixDigit.value();
                Object lastValue = one.value();
                MakeTree makeTree = this.makeTree;
                Node2 leftPair = makeTree.node2(prefixValue, leftNode);
                Node2 rightPair = makeTree.node2(rightNode, lastValue);
                Measured measure = this.measure;
                FingerTree middle = this.middle;
                FingerTree suffix = this.suffix;
                return Deep.c(measure, middle, leftPair, rightPair, suffix);
            }
            // Two: 5 elements split as 3 + 2, and the digit's two values form the pair.
            case 1: {
                Two two = (Two) o;
                Object prefixValue = prefixDigit.value();
                MakeTree makeTree = this.makeTree;
                Node3 leftTriple = makeTree.node3(prefixValue, leftNode, rightNode);
                Node2 rightPair = makeTree.node2(two.values());
                Measured measure = this.measure;
                FingerTree middle = this.middle;
                FingerTree suffix = this.suffix;
                return Deep.c(measure, middle, leftTriple, rightPair, suffix);
            }
            // Three: 6 elements split as 3 + 3, and the digit's values form the second triple.
            case 2: {
                Three three = (Three) o;
                Object prefixValue = prefixDigit.value();
                MakeTree makeTree = this.makeTree;
                Node3 leftTriple = makeTree.node3(prefixValue, leftNode, rightNode);
                Node3 rightTriple = makeTree.node3(three.values());
                Measured measure = this.measure;
                FingerTree middle = this.middle;
                FingerTree suffix = this.suffix;
                return Deep.c(measure, middle, leftTriple, rightTriple, suffix);
            }
            // Any other variant takes a Four. 7 elements split as 3 + 2 + 2, so a third group is
            // needed and Deep.d is called instead of Deep.c.
            default: {
                V4 values = ((Four) o).values();
                Object prefixValue = prefixDigit.value();
                MakeTree makeTree = this.makeTree;
                Node3 leftTriple = makeTree.node3(prefixValue, leftNode, rightNode);
                Node2 middlePair = makeTree.node2(values._1(), values._2());
                Node2 rightPair = makeTree.node2(values._3(), values._4());
                Measured measure = this.measure;
                FingerTree middle = this.middle;
                FingerTree suffix = this.suffix;
                return Deep.d(measure, middle, leftTriple, middlePair, rightPair, suffix);
            }
        }
    }
}
