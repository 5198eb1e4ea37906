/*
 * Rebuilds one finger-tree level after a prefix digit has been taken apart. f receives the digit
 * (One, Two, Three or Four) and regroups its values, together with five captured elements, into
 * node3 and node2 nodes. It then hands those nodes, with the stored measure, spine and suffix, to
 * Deep.c or Deep.d. All captured state is fixed at construction, so an instance regroups the same
 * way each time it is applied to a digit of its kind.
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

public final class FingerTreeRebuild implements F {
    /**
     * Selects which digit type f expects: 0 One, 1 Two, 2 Three, anything else Four. A digit of
     * another type makes the cast in f throw ClassCastException.
     */
    public final int kind;
    public final Measured measured;
    public final FingerTree spine;
    public final MakeTree makeTree;
    /**
     * Its two values come first, ahead of outer, so the left-to-right element order is pair,
     * outer, innerLeft, innerRight, then the digit's values.
     */
    public final V2 pair;
    public final Node outer;
    public final Node innerLeft;
    public final Node innerRight;
    public final FingerTree suffix;

    public FingerTreeRebuild(Measured measured, FingerTree spine, MakeTree makeTree,
         V2 pair, Node outer, Node innerLeft, Node innerRight, FingerTree suffix, int kind) {
        this.kind = kind;
        this.measured = measured;
        this.spine = spine;
        this.makeTree = makeTree;
        this.pair = pair;
        this.outer = outer;
        this.innerLeft = innerLeft;
        this.innerRight = innerRight;
        this.suffix = suffix;
    }

    @Override
    public final Object f(Object prefix) {
        switch (kind) {
            case 0:
                One one = (One) prefix;
                V2 pair = this.pair;
                Object first = pair._1();
                Object second = pair._2();
                MakeTree makeTree = this.makeTree;
                Node3 three = makeTree.node3(first, second, this.outer);
                Object value = one.value();
                Node3 three2 = makeTree.node3(this.innerLeft, this.innerRight, value);
                // One digit: 3 + 2 + 1 = 6 elements, split evenly into two node3 nodes.
                return Deep.c(this.measured, this.spine, three, three2, this.suffix);
            case 1:
                Two two = (Two) prefix;
                V2 pair2 = this.pair;
                Object first2 = pair2._1();
                Object second2 = pair2._2();
                MakeTree makeTree2 = this.makeTree;
                Node3 three3 = makeTree2.node3(first2, second2, this.outer);
                Node2 two2 = makeTree2.node2(this.innerLeft, this.innerRight);
                // Two digit: 3 + 2 + 2 = 7 elements become node3, node2, node2, so the digit's own
                // pair forms the last node2.
                Node2 two3 = makeTree2.node2(two.values());
                return Deep.d(this.measured, this.spine, three3, two2, two3, this.suffix);
            case 2:
                V3 v3 = ((Three) prefix).values();
                V2 pair3 = this.pair;
                Object first3 = pair3._1();
                Object second3 = pair3._2();
                MakeTree makeTree3 = this.makeTree;
                Node3 three4 = makeTree3.node3(first3, second3, this.outer);
                Object value3 = v3._1();
                Node3 three5 = makeTree3.node3(this.innerLeft, this.innerRight, value3);
                // Three digit: 8 elements become 3 + 3 + 2, with the digit's first value finishing
                // the second node3.
                Node2 two4 = makeTree3.node2(v3._2(), v3._3());
                return Deep.d(this.measured, this.spine, three4, three5, two4, this.suffix);
            default:
                V4 v4 = ((Four) prefix).values();
                V2 pair4 = this.pair;
                Object first4 = pair4._1();
                Object second4 = pair4._2();
                MakeTree makeTree4 = this.makeTree;
                Node3 three6 = makeTree4.node3(first4, second4, this.outer);
                Object value4 = v4._1();
                Node3 three7 = makeTree4.node3(this.innerLeft, this.innerRight, value4);
                // Four digit: 9 elements fill three node3 nodes exactly.
                Node3 three8 = makeTree4.node3(v4._2(), v4._3(), v4._4());
                return Deep.d(this.measured, this.spine, three6, three7, three8, this.suffix);
        }
    }
}
