/*
 * Function over a finger-tree digit that merges three things into new nodes: the stored One's
 * value, a stored middle node and the incoming digit's elements. It then builds a Deep tree
 * between the stored left and right trees. Each branch casts its argument: mode 0 expects One, 1
 * Two, 2 Three, and anything else Four.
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

public final class FingerTreeFunction implements F {
    public final int mode;
    public final Measured measured;
    public final FingerTree leftTree;
    public final MakeTree maker;
    public final One digit;
    public final Node middleNode;
    public final FingerTree rightTree;

    public FingerTreeFunction(Measured measured, FingerTree fingerTree, MakeTree makeTree, One digit, Node node, FingerTree fingerTree2, int i) {
        this.mode = i;
        this.measured = measured;
        this.leftTree = fingerTree;
        this.maker = makeTree;
        this.digit = digit;
        this.middleNode = node;
        this.rightTree = fingerTree2;
    }

    @Override
    public Object f(Object obj) {
        switch (this.mode) {
            // Three elements fit one Node3, so this branch calls Deep.b with a single node, taking
            // the trees before the measure.
            case 0:
                One one = (One) obj;
                Object value = this.digit.value();
                Object value2 = one.value();
                return Deep.b(this.leftTree, this.rightTree, this.measured, this.maker.node3(value, this.middleNode, value2));
            // Four elements, split 2 + 2: the stored value with the middle node, then the Two's
            // pair.
            case 1:
                Two two = (Two) obj;
                Object value3 = this.digit.value();
                return Deep.c(this.measured, this.leftTree, this.maker.node2(value3, this.middleNode), this.maker.node2(two.values()), this.rightTree);
            // Five elements, split 3 + 2, with the Three's first element joining the stored value
            // and middle node.
            case 2:
                V3 values = ((Three) obj).values();
                Object value4 = this.digit.value();
                Object firstOfThree = values._1();
                return Deep.c(this.measured, this.leftTree, this.maker.node3(value4, this.middleNode, firstOfThree), this.maker.node2(values._2(), values._3()), this.rightTree);
            // Six elements, split 3 + 3 in the same way, with the Four's first element completing
            // the first Node3.
            default:
                V4 values2 = ((Four) obj).values();
                Object value5 = this.digit.value();
                Object firstOfFour = values2._1();
                return Deep.c(this.measured, this.leftTree, this.maker.node3(value5, this.middleNode, firstOfFour), this.maker.node3(values2._2(), values2._3(), values2._4()), this.rightTree);
        }
    }
}
