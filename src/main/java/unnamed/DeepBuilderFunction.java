/*
 * Builds a Deep finger tree once the size of the final digit is known, and serves as one of four
 * handlers when matching on a One, Two, Three or Four. Each case groups the pair's two values with
 * node1 into a three-node. It then groups node2–node4 together with the elements of the input
 * digit into further nodes and places them between the fixed measured, left and right parts.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.One;
import fj.data.fingertrees.Three;
import fj.data.fingertrees.Two;
import fj.data.vector.V2;
import fj.data.vector.V4;

public final class DeepBuilderFunction implements F {

    public final int kind;
    public final Measured measured;
    public final FingerTree left;
    public final MakeTree makeTree;
    public final V2 pair;
    public final Node node1;
    public final Node node2;
    public final Node node3;
    public final Node node4;
    public final FingerTree right;

    public DeepBuilderFunction(Measured measured, FingerTree fingerTree, MakeTree makeTree, V2 v2, Node node, Node node2, Node node3, Node node4, FingerTree fingerTree2, int i) {
        this.kind = i;
        this.measured = measured;
        this.left = fingerTree;
        this.makeTree = makeTree;
        this.pair = v2;
        this.node1 = node;
        this.node2 = node2;
        this.node3 = node3;
        this.node4 = node4;
        this.right = fingerTree2;
    }

    @Override
    public final Object f(Object input) {
        // kind must match the digit class that is passed in, because each case casts input to One,
        // Two, Three or Four; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                // With a One there are seven elements in all, grouped 3, 2 and 2: node2 with
                // node3, then node4 with the single value.
                return Deep.d(this.measured, this.left, this.makeTree.node3(this.pair._1(), this.pair._2(), this.node1), this.makeTree.node2(this.node2, this.node3), this.makeTree.node2(this.node4, ((One) input).value()), this.right);
            case 1:
                // A Two gives eight elements grouped 3, 3 and 2, and a Three gives nine grouped 3,
                // 3 and 3.
                return Deep.d(this.measured, this.left, this.makeTree.node3(this.pair._1(), this.pair._2(), this.node1), this.makeTree.node3(this.node2, this.node3, this.node4), this.makeTree.node2(((Two) input).values()), this.right);
            case 2:
                return Deep.d(this.measured, this.left, this.makeTree.node3(this.pair._1(), this.pair._2(), this.node1), this.makeTree.node3(this.node2, this.node3, this.node4), this.makeTree.node3(((Three) input).values()), this.right);
            default:
                // A Four brings the total to ten elements, grouped 3, 3, 2 and 2, so this case
                // calls Deep.e, which takes one more node than Deep.d.
                V4 values = ((Four) input).values();
                return Deep.e(this.measured, this.left, this.makeTree.node3(this.pair._1(), this.pair._2(), this.node1), this.makeTree.node3(this.node2, this.node3, this.node4), this.makeTree.node2(values._1(), values._2()), this.makeTree.node2(values._3(), values._4()), this.right);
        }
    }
}
