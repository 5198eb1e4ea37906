/*
 * Regroups elements for a finger-tree build. The four values of prefix, the four stored nodes and
 * the one to four values of the digit passed to f are packed, in that order, into Node3 and Node2
 * groups by makeTree. The groups go to Deep.d when there are three of them or Deep.e when there
 * are four, along with measure, middle and suffix. Triples are used wherever the count allows, and
 * pairs only absorb the remainder. The digit type passed to f must match the variant, or the cast
 * fails.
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
import fj.data.vector.V3;
import fj.data.vector.V4;

public final class DeepRebalanceFourFunction implements F {
    public final int variant;
    /**
     * measure, middle and suffix are handed to the Deep builder unchanged; this function only
     * makes the new nodes.
     */
    public final Measured measure;
    public final FingerTree middle;
    public final MakeTree makeTree;
    /**
     * The four values that open every grouping, ahead of firstNode through fourthNode.
     */
    public final V4 prefix;
    public final Node firstNode;
    public final Node secondNode;
    public final Node thirdNode;
    public final Node fourthNode;
    public final FingerTree suffix;

    public DeepRebalanceFourFunction(Measured measure, FingerTree middle, MakeTree makeTree, V4 prefix, Node firstNode, Node secondNode,
            Node thirdNode, Node fourthNode, FingerTree suffix, int variant) {
        this.variant = variant;
        this.measure = measure;
        this.middle = middle;
        this.makeTree = makeTree;
        this.prefix = prefix;
        this.firstNode = firstNode;
        this.secondNode = secondNode;
        this.thirdNode = thirdNode;
        this.fourthNode = fourthNode;
        this.suffix = suffix;
    }

    @Override
    public Object f(Object o) {
        switch (variant) {
            // Variant 0 expects a One. 4 + 4 + 1 = 9 elements make exactly three Node3 groups, so
            // Deep.d is used. The leaf order prefix, nodes, digit has to be kept, since it is the
            // sequence order.
            case 0: {
                One one = (One) o;
                Object first = prefix._1();
                Object second = prefix._2();
                Object third = prefix._3();
                Object fourth = prefix._4();
                Object lastValue = one.value();
                MakeTree makeTree = this.makeTree;
                Node3 firstTriple = makeTree.node3(first, second, third);
                Node3 secondTriple = makeTree.node3(fourth, firstNode, secondNode);
                Node3 thirdTriple = makeTree.node3(thirdNode, fourthNode, lastValue);
                Measured measure = this.measure;
                FingerTree middle = this.middle;
                FingerTree suffix = this.suffix;
                return Deep.d(measure, middle, firstTriple, secondTriple, thirdTriple, suffix);
            }
            // Variant 1 expects a Two. 10 elements split as 3 + 3 + 2 + 2: thirdNode and
            // fourthNode form one pair and the digit's two values form the last pair.
            case 1: {
                Two two = (Two) o;
                Object first = prefix._1();
                Object second = prefix._2();
                Object third = prefix._3();
                Object fourth = prefix._4();
                MakeTree makeTree = this.makeTree;
                Node3 firstTriple = makeTree.node3(first, second, third);
                Node3 secondTriple = makeTree.node3(fourth, firstNode, secondNode);
                Node2 thirdPair = makeTree.node2(thirdNode, fourthNode);
                Node2 lastPair = makeTree.node2(two.values());
                Measured measure = this.measure;
                FingerTree middle = this.middle;
                FingerTree suffix = this.suffix;
                return Deep.e(measure, middle, firstTriple, secondTriple, thirdPair, lastPair, suffix);
            }
            // Variant 2 expects a Three. 11 elements split as 3 + 3 + 3 + 2: the digit's first
            // value completes the third triple and its other two form the final pair.
            case 2: {
                V3 values = ((Three) o).values();
                Object first = prefix._1();
                Object second = prefix._2();
                Object third = prefix._3();
                Object fourth = prefix._4();
                Object nextValue = values._1();
                MakeTree makeTree = this.makeTree;
                Node3 firstTriple = makeTree.node3(first, second, third);
                Node3 secondTriple = makeTree.node3(fourth, firstNode, secondNode);
                Node3 thirdTriple = makeTree.node3(thirdNode, fourthNode, nextValue);
                Node2 lastPair = makeTree.node2(values._2(), values._3());
                Measured measure = this.measure;
                FingerTree middle = this.middle;
                FingerTree suffix = this.suffix;
                return Deep.e(measure, middle, firstTriple, secondTriple, thirdTriple, lastPair, suffix);
            }
            // Any other variant expects a Four. 12 elements form four Node3 groups, and the
            // digit's first value joins thirdNode and fourthNode.
            default: {
                V4 values = ((Four) o).values();
                Object first = prefix._1();
                Object second = prefix._2();
                Object third = prefix._3();
                Object fourth = prefix._4();
                Object nextValue = values._1();
                MakeTree makeTree = this.makeTree;
                Node3 firstTriple = makeTree.node3(first, second, third);
                Node3 secondTriple = makeTree.node3(fourth, firstNode, secondNode);
                Node3 thirdTriple = makeTree.node3(thirdNode, fourthNode, nextValue);
                Node3 lastTriple = makeTree.node3(values._2(), values._3(), values._4());
                Measured measure = this.measure;
                FingerTree middle = this.middle;
                FingerTree suffix = this.suffix;
                return Deep.e(measure, middle, firstTriple, secondTriple, thirdTriple, lastTriple, suffix);
            }
        }
    }
}
