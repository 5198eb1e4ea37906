/*
 * Function over a finger-tree digit that builds a new Deep tree by regrouping elements into Node2
 * and Node3 nodes. The elements come from a stored Three, three stored nodes and every element of
 * the incoming digit. Each branch casts its argument, so the digit must match the mode: One for 0,
 * Two for 1, Three for 2 and Four for any other. The stored prefix tree and suffix go unchanged to
 * Deep.d or Deep.e.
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

public final class FingerTreeDigitFunction implements F {
    public final int mode;

    public final Measured measured;
    public final FingerTree prefixTree;
    public final MakeTree maker;
    public final Three three;
    public final Node first;
    public final Node second;
    public final Node third;
    public final FingerTree suffix;

    public FingerTreeDigitFunction(Measured measured, FingerTree fingerTree, MakeTree makeTree, Three three, Node node,
            Node node2, Node node3, FingerTree fingerTree2, int i) {
        this.mode = i;
        this.measured = measured;
        this.prefixTree = fingerTree;
        this.maker = makeTree;
        this.three = three;
        this.first = node;
        this.second = node2;
        this.third = node3;
        this.suffix = fingerTree2;
    }

    @Override
    public Object f(Object obj) {
        switch (this.mode) {
            // Seven elements in all, split 3 + 2 + 2. The Three's values form a Node3, the first
            // two stored nodes pair up, and the One's value joins the third stored node.
            case 0:
                One x = (One) obj;
                V3 vector = three.values();
                Node3 aNode = maker.node3(vector);
                Node2 aNode2 = maker.node2(this.first,this.second);
                Node2 aNode3 = maker.node2(this.third, x.value());
                return Deep.d(measured,prefixTree,aNode,aNode2,aNode3,suffix);
            // Eight elements, split 3 + 3 + 2, with the Two's pair becoming the Node2.
            case 1:
                Two x2 = (Two) obj;
                V3 vector2 = three.values();
                Node3 aNode4 = maker.node3(vector2);
                Node3 aNode5 = maker.node3(first,second,third);
                Node2 aNode6 = maker.node2(x2.values());
                return Deep.d(measured,prefixTree,aNode4,aNode5,aNode6,suffix);
            // Nine elements, split evenly into three Node3s.
            case 2:
                Three x3 = (Three) obj;
                V3 vector3 = three.values();
                Node3 aNode7 = maker.node3(vector3);
                Node3 aNode8 = maker.node3(first,second,third);
                Node3 aNode9 = maker.node3(x3.values());
                return Deep.d(measured,prefixTree,aNode7,aNode8,aNode9,suffix);
            // Ten elements, split 3 + 3 + 2 + 2. This needs four nodes, so the branch uses Deep.e
            // instead of Deep.d.
            default:
                Four x4 = (Four) obj;
                V4 values4 = x4.values();
                V3 values3 = three.values();
                Node3 aNode10 = maker.node3(values3);
                Node3 aNode11 = maker.node3(first,second,third);
                Node2 aNode12 = maker.node2(values4._1(),values4._2());
                Node2 aNode13 = maker.node2(values4._3(),values4._4());
                return Deep.e(measured,prefixTree,aNode10,aNode11,aNode12,aNode13,suffix);
        }
    }
}
