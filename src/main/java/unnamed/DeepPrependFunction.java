/*
 * Builds a Deep tree from the four stored prefix values followed by the elements of a digit passed
 * to f, cut into nodes of two or three. The first node is always (p1, p2, p3); p4 then opens the
 * next node together with the digit's leading values. Each node is made by makeTree. The nodes go,
 * with the stored measure, tree and suffix tree, to Deep.c when there are two and Deep.d when
 * there are three.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node2;
import fj.data.fingertrees.Node3;
import fj.data.fingertrees.One;
import fj.data.fingertrees.Three;
import fj.data.fingertrees.Two;
import fj.data.vector.V2;
import fj.data.vector.V3;
import fj.data.vector.V4;

public final class DeepPrependFunction implements F {
    public final int type;

    public final Measured measured;
    public final FingerTree tree;
    public final MakeTree makeTree;
    public final V4 prefix;
    public final FingerTree suffixTree;

    public DeepPrependFunction(Measured measured, FingerTree tree, MakeTree makeTree, V4 prefix,
                               FingerTree suffixTree, int type) {
        this.type = type;
        this.measured = measured;
        this.tree = tree;
        this.makeTree = makeTree;
        this.prefix = prefix;
        this.suffixTree = suffixTree;
    }

    @Override
    public Object f(Object treeValue) {
        Object result = null;
        // type fixes the digit class expected: 0 One, 1 Two, 2 Three, any other value Four. A
        // digit of a different class throws ClassCastException at the cast.
        switch (type) {
            case 0:
                One one = (One) treeValue;
                Object onePrefix1 = this.prefix._1();
                Object onePrefix2 = this.prefix._2();
                Object onePrefix3 = this.prefix._3();
                Node3 headNode = this.makeTree.node3(onePrefix1, onePrefix2, onePrefix3);
                Object p4 = this.prefix._4();
                Object u_value = one.value();
                // A One digit u gives five elements, split 3 + 2 as (p1, p2, p3) and (p4, u).
                Node2 tailNode = this.makeTree.node2(p4, u_value);
                result = Deep.c(this.measured, this.tree, headNode, tailNode, this.suffixTree);
                break;
            case 1:
                Two two = (Two) treeValue;
                V2 dValues = two.values();
                Object dPrefix1 = this.prefix._1();
                Object dPrefix2 = this.prefix._2();
                Object dPrefix3 = this.prefix._3();
                Node3 twoHeadNode = this.makeTree.node3(dPrefix1, dPrefix2, dPrefix3);
                Object p4_dValues = this.prefix._4();
                Object p4dValues_1 = dValues._1();
                Object p4dValues_2 = dValues._2();
                // A Two digit gives six elements, split as two full 3-nodes: (p1, p2, p3) and (p4,
                // d1, d2).
                Node3 result3 = this.makeTree.node3(p4_dValues, p4dValues_1, p4dValues_2);
                result = Deep.c(this.measured, this.tree, twoHeadNode, result3, this.suffixTree);
                break;
            case 2:
                Three three = (Three) treeValue;
                V3 eValues = three.values();
                Object ePrefix1 = this.prefix._1();
                Object ePrefix2 = this.prefix._2();
                Object ePrefix3 = this.prefix._3();
                Node3 dResult = this.makeTree.node3(ePrefix1, ePrefix2, ePrefix3);
                Object p4_eValues = this.prefix._4();
                Object p4eValue1 = eValues._1();
                Node2 middleNode = this.makeTree.node2(p4_eValues, p4eValue1);
                // A Three digit gives seven elements, split 3 + 2 + 2 as (p1, p2, p3), (p4, e1)
                // and (e2, e3), so every node keeps two or three elements.
                Node2 lastNode = this.makeTree.node2(eValues._2(), eValues._3());
                result = Deep.d(this.measured, this.tree, dResult, middleNode, lastNode, this.suffixTree);
                break;
            default:
                Four four = (Four) treeValue;
                V4 values4 = four.values();
                Object prefix4Value = this.prefix._1();
                Object prefix4Value2 = this.prefix._2();
                Object prefix4Value3 = this.prefix._3();
                Node3 prefix4Node3 = this.makeTree.node3(prefix4Value, prefix4Value2, prefix4Value3);
                Object values4Value = this.prefix._4();
                Object values4Value2 = values4._1();
                Object values4Value3 = values4._2();
                Node3 values4Node3 = this.makeTree.node3(values4Value, values4Value2, values4Value3);
                Object values4Value4 = values4._3();
                // A Four digit gives eight elements, split 3 + 3 + 2, ending with the node (v3,
                // v4).
                Node2 values4Node2 = this.makeTree.node2(values4Value4, values4._4());
                result = Deep.d(this.measured, this.tree, prefix4Node3, values4Node3, values4Node2, this.suffixTree);
                break;
        }
        return result;
    }
}
