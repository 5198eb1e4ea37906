/*
 * Builds a Deep finger tree from one stored element plus a digit given to f. kind chooses the
 * digit size expected: 0 for One, 1 for Two, 2 for Three and anything else for Four. The stored
 * One's value is grouped with the incoming elements into node2 or node3 nodes through makeTree.
 * The result is assembled with the stored measured, middle and suffix trees; note that Deep.b and
 * Deep.c take their arguments in different orders.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.One;
import fj.data.fingertrees.Three;
import fj.data.fingertrees.Two;
import fj.data.vector.V2;
import fj.data.vector.V3;
import fj.data.vector.V4;

public final class TreeConsFunction implements F {
    public final int kind;
    public final Measured measured;
    public final FingerTree middle;
    public final One one;
    public final MakeTree makeTree;
    public final FingerTree suffix;

    public TreeConsFunction(Measured measured, FingerTree middle, MakeTree makeTree, One one, FingerTree suffix, int kind) {
        this.kind = kind;
        this.measured = measured;
        this.middle = middle;
        this.makeTree = makeTree;
        this.one = one;
        this.suffix = suffix;
        super();
    }

    @Override
    public final Object f(Object o) {
        switch (this.kind) {
            case 0:
                // Two elements in all, so they form a single node2.
                return Deep.b(this.middle, this.suffix, this.measured, this.makeTree.node2(this.one.value(), ((One) o).value()));
            case 1:
                V2 twoValues = ((Two) o).values();
                // Three elements in all, so they form a single node3.
                return Deep.b(this.middle, this.suffix, this.measured, this.makeTree.node3(this.one.value(), twoValues._1(), twoValues._2()));
            case 2:
                V3 threeValues = ((Three) o).values();
                // Four elements split 2+2 into two node2 nodes, which go to Deep.c instead of
                // Deep.b.
                return Deep.c(this.measured, this.middle, this.makeTree.node2(this.one.value(), threeValues._1()), this.makeTree.node2(threeValues._2(), threeValues._3()), this.suffix);
            default:
                V4 fourValues = ((Four) o).values();
                // Five elements split 3+2, a node3 and then a node2, with the stored element kept
                // first.
                return Deep.c(this.measured, this.middle, this.makeTree.node3(this.one.value(), fourValues._1(), fourValues._2()), this.makeTree.node2(fourValues._3(), fourValues._4()), this.suffix);
        }
    }
}
