/*
 * Cuts a run of elements into nodes of two or three and builds a Deep tree from them. Four stored
 * elements come first, in order: the value of the stored One, then node1, node2 and node3. The
 * elements of the digit passed to f follow them. Each node is made by makeTree. The nodes go, with
 * the stored measure, tree and suffix tree, to Deep.c when there are two and Deep.d when there are
 * three.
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
import fj.data.vector.V2;
import fj.data.vector.V3;
import fj.data.vector.V4;

public final class DeepAppendFunction implements F {
    public final int type;

    public final Measured measured;
    public final FingerTree tree;
    public final MakeTree makeTree;

    public final One one;
    public final Node node1;
    public final Node node2;
    public final Node node3;
    public final FingerTree suffixTree;

    public DeepAppendFunction(Measured measured, FingerTree tree, MakeTree makeTree, One one,
                              Node node1, Node node2, Node node3, FingerTree suffixTree, int type) {
        this.type = type;
        this.measured = measured;
        this.tree = tree;
        this.makeTree = makeTree;
        this.one = one;
        this.node1 = node1;
        this.node2 = node2;
        this.node3 = node3;
        this.suffixTree = suffixTree;
    }

    @Override
    public Object f(Object treeValue) {
        Object result = null;
        // type says which digit class f expects: 0 One, 1 Two, 2 Three, anything else Four. A
        // digit of another class throws ClassCastException at the cast.
        switch (type) {
            case 0:
                One oneDigit = (One) treeValue;
                One one = this.one;
                Object oneVal = one.value();
                // Every case opens with the same 3-node (One's value, node1, node2), so elements
                // keep their left-to-right order.
                Node3 oneNode3 = this.makeTree.node3(oneVal, this.node1, this.node2);
                Object bVal = oneDigit.value();
                // A One digit b gives five elements, split 3 + 2 as (v, n1, n2) and (n3, b).
                Node2 node1Node2 = this.makeTree.node2(this.node3, bVal);
                result = Deep.c(this.measured, this.tree, oneNode3, node1Node2,
                        this.suffixTree);
                break;
            case 1:
                Two twoDigit = (Two) treeValue;
                V2 cValues = twoDigit.values();
                One one2 = this.one;
                Object oneVal2 = one2.value();
                Node3 oneNode3_2 = this.makeTree.node3(oneVal2, this.node1, this.node2);
                Object cVal2 = cValues._1();
                Object cVal3 = cValues._2();
                // A Two digit (c1, c2) gives six elements, split evenly 3 + 3 as (v, n1, n2) and
                // (n3, c1, c2).
                Node3 node1Node3 = this.makeTree.node3(this.node3, cVal2, cVal3);
                result = Deep.c(this.measured, this.tree, oneNode3_2, node1Node3, this.suffixTree);
                break;
            case 2:
                Three threeDigit = (Three) treeValue;
                V3 dValues = threeDigit.values();
                One one3 = this.one;
                Object oneVal3 = one3.value();
                Node3 oneNode4 = this.makeTree.node3(oneVal3, this.node1, this.node2);
                Object dVal4 = dValues._1();
                // A Three digit gives seven elements, split 3 + 2 + 2: node3 pairs with the first
                // digit value, and the last two values share a node.
                Node2 oneNode2 = this.makeTree.node2(this.node3, dVal4);
                Object dVal5 = dValues._2();
                Object dVal6 = dValues._3();
                Node2 node1Node2_2 = this.makeTree.node2(dVal5, dVal6);
                result = Deep.d(this.measured, this.tree, oneNode4, oneNode2, node1Node2_2, this.suffixTree);
                break;
            default:
                Four fourDigit = (Four) treeValue;
                V4 eValues = fourDigit.values();
                One one4 = this.one;
                Object oneVal4 = one4.value();
                Node3 oneNode5 = this.makeTree.node3(oneVal4, this.node1, this.node2);
                Object eValue = eValues._1();
                Object eValue2 = eValues._2();
                // A Four digit gives eight elements, split 3 + 3 + 2. Across all cases no node
                // holds fewer than two or more than three elements.
                Node3 oneNode3_4 = this.makeTree.node3(this.node3, eValue, eValue2);
                Object eValue3 = eValues._3();
                Node2 tailNode = this.makeTree.node2(eValue3, eValues._4());
                result = Deep.d(this.measured, this.tree, oneNode5, oneNode3_4, tailNode, this.suffixTree);
                break;
        }
        return result;
    }
}
