/*
 * Splices a finger-tree digit between two fixed trees. The two elements in middle are joined, in
 * order, with the digit's one to four elements and grouped into nodes of two or three. Those nodes
 * are passed, with both trees and the measure, to a Deep factory. The kind names which digit class
 * the argument must be, and a different class throws ClassCastException.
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

public final class FingerTreeSplicer implements F {

    public final Measured measured;
    public final FingerTree leftTree;
    public final MakeTree nodeFactory;
    public final V2 middle;
    public final FingerTree rightTree;
    /**
     * 0 expects One, 1 expects Two, 2 expects Three, and any other value expects Four.
     */
    public final int kind;

    public FingerTreeSplicer(Measured measured, FingerTree leftTree, MakeTree nodeFactory, V2 middle, FingerTree rightTree, int kind) {
        this.kind = kind;
        this.measured = measured;
        this.leftTree = leftTree;
        this.nodeFactory = nodeFactory;
        this.middle = middle;
        this.rightTree = rightTree;
    }

    public Object f(Object digit) {
        switch (kind) {
            // Two middle elements plus one make three, which fit in a single node3. This is the
            // only case that calls Deep.b, whose arguments come in a different order.
            case 0: {
                One one = (One) digit;
                Node3 node = this.nodeFactory.node3(this.middle._1(), this.middle._2(), one.value());
                return Deep.b(this.leftTree, this.rightTree, this.measured, node);
            }
            // Four elements split evenly into two node2s.
            case 1: {
                Two two = (Two) digit;
                V2 values = two.values();
                Node2 firstNode = this.nodeFactory.node2(this.middle._1(), this.middle._2());
                Node2 secondNode = this.nodeFactory.node2(values._1(), values._2());
                return Deep.c(this.measured, this.leftTree, firstNode, secondNode, this.rightTree);
            }
            // Five elements: for middle (x, y) and Three (a, b, c), this builds node3(x, y, a) and
            // then node2(b, c).
            case 2: {
                Three three = (Three) digit;
                V3 values = three.values();
                Node3 firstNode = this.nodeFactory.node3(this.middle._1(), this.middle._2(), values._1());
                Node2 secondNode = this.nodeFactory.node2(values._2(), values._3());
                return Deep.c(this.measured, this.leftTree, firstNode, secondNode, this.rightTree);
            }
            // Six elements form two node3s: the middle pair plus the first value, then the last
            // three values.
            default: {
                Four four = (Four) digit;
                V4 values = four.values();
                Node3 firstNode = this.nodeFactory.node3(this.middle._1(), this.middle._2(), values._1());
                Node3 secondNode = this.nodeFactory.node3(values._2(), values._3(), values._4());
                return Deep.c(this.measured, this.leftTree, firstNode, secondNode, this.rightTree);
            }
        }
    }
}
