/*
 * Finger tree function that takes a digit of one to four elements and rebuilds a deep tree. It
 * packs the stored three-element leftDigit, pendingNode and the digit's elements into two or three
 * nodes, which go to Deep.c or Deep.d together with measure, middleTree and rightTree. The
 * caseIndex given at construction must match the digit's runtime class (0 One, 1 Two, 2 Three,
 * anything else Four); otherwise the cast throws ClassCastException. In every case leftDigit
 * becomes one Node3, and pendingNode is the first item of the second node.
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

public final class DeepTreeRebuilder implements F {
    public final Measured measure;
    public final FingerTree middleTree;
    public final MakeTree nodeFactory;
    public final V3 leftDigit;
    public final Node pendingNode;
    public final FingerTree rightTree;
    public final int caseIndex;

    public DeepTreeRebuilder(Measured measure, FingerTree middleTree, MakeTree nodeFactory, V3 leftDigit, Node pendingNode, FingerTree rightTree, int caseIndex) {
        this.caseIndex = caseIndex;
        this.measure = measure;
        this.middleTree = middleTree;
        this.nodeFactory = nodeFactory;
        this.leftDigit = leftDigit;
        this.pendingNode = pendingNode;
        this.rightTree = rightTree;
    }

    @Override
    public final Object f(Object value) {
        // Node sizes keep every node at two or three items: a digit of k elements gives 3 + 1 + k
        // items, e.g. Three gives 7 = 3 + 2 + 2 and Four gives 8 = 3 + 3 + 2.
        switch (caseIndex) {
            case 0: {
                One one = (One) value;
                Node3 newNode3 = this.nodeFactory.node3(this.leftDigit);
                Object element = one.value();
                Node2 newNode2 = this.nodeFactory.node2(this.pendingNode, element);
                // One: 3 + 1 + 1 = 5 items fit in a Node3 and a Node2, so Deep.c gets two nodes.
                return Deep.c(this.measure, this.middleTree, newNode3, newNode2, this.rightTree);
            }
            case 1: {
                V2 twoValues = ((Two) value).values();
                Node3 newNode1 = this.nodeFactory.node3(this.leftDigit);
                Object out1 = twoValues._1();
                Object out2 = twoValues._2();
                // Two: 3 + 1 + 2 = 6 items fill two Node3 values.
                Node3 newNode2 = this.nodeFactory.node3(this.pendingNode, out1, out2);
                return Deep.c(this.measure, this.middleTree, newNode1, newNode2, this.rightTree);
            }
            case 2: {
                V3 threeValues = ((Three) value).values();
                Node3 resultNode1 = this.nodeFactory.node3(this.leftDigit);
                Object eleOne = threeValues._1();
                Node2 resultNode2 = this.nodeFactory.node2(this.pendingNode, eleOne);
                Node2 resultNode3 = this.nodeFactory.node2(threeValues._2(), threeValues._3());
                return Deep.d(this.measure, this.middleTree, resultNode1, resultNode2, resultNode3, this.rightTree);
            }
            default: {
                V4 fourValues = ((Four) value).values();
                Node3 node3FourResult1 = this.nodeFactory.node3(this.leftDigit);
                Object eleFourOne = fourValues._1();
                Object eleFourTwo = fourValues._2();
                Node3 node3FourResult2 = this.nodeFactory.node3(this.pendingNode, eleFourOne, eleFourTwo);
                Node2 node3FourResult3 = this.nodeFactory.node2(fourValues._3(), fourValues._4());
                return Deep.d(this.measure, this.middleTree, node3FourResult1, node3FourResult2, node3FourResult3, this.rightTree);
            }
        }
    }
}
