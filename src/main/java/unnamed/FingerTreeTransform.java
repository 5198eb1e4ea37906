/*
 * Acts as a function over finger-tree digits that regroups elements into nodes. Given a digit
 * holding one to four elements, it packs the stored three-element prefix into one three-node. It
 * then combines the two stored middle nodes with the digit's elements into two- or three-nodes.
 * Finally it passes these, with the stored spine and suffix tree, to a Deep builder.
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
import fj.data.vector.V3;
import fj.data.vector.V4;

public final class FingerTreeTransform implements F
{
    /**
     * Must match the digit passed to f: 0 for One, 1 for Two, 2 for Three, and any other value for
     * Four. A mismatch fails the cast with ClassCastException.
     */
    public final int kind;
    public final Measured measured;
    public final MakeTree makeTree;
    public final Node middleLeft;
    public final Node middleRight;
    public final V3 prefix;
    public final FingerTree spine;
    public final FingerTree suffix;
    
    public FingerTreeTransform(final Measured measured, final FingerTree spine, final MakeTree makeTree, final V3 prefix, final Node middleLeft, final Node middleRight, final FingerTree suffix, final int kind) {
        this.kind = kind;
        this.measured = measured;
        this.spine = spine;
        this.makeTree = makeTree;
        this.prefix = prefix;
        this.middleLeft = middleLeft;
        this.middleRight = middleRight;
        this.suffix = suffix;
    }
    
    public final Object f(final Object o) {
        switch (this.kind) {
            default: {
                // The two stored nodes plus four elements make six items, split 3+3: the middle
                // pair with the first element, then the remaining three.
                final V4 values = ((Four)o).values();
                return Deep.d(this.measured, this.spine, this.makeTree.node3(this.prefix), this.makeTree.node3(this.middleLeft, this.middleRight, values._1()), this.makeTree.node3(values._2(), values._3(), values._4()), this.suffix);
            }
            case 2: {
                final V3 values2 = ((Three)o).values();
                // Five items split 3+2: the middle pair with the first element, then the last two.
                return Deep.d(this.measured, this.spine, this.makeTree.node3(this.prefix), this.makeTree.node3(this.middleLeft, this.middleRight, values2._1()), this.makeTree.node2(values2._2(), values2._3()), this.suffix);
            }
            case 1: {
                final Two two = (Two)o;
                // Four items split 2+2: the middle pair, then the digit's two values.
                return Deep.d(this.measured, this.spine, this.makeTree.node3(this.prefix), this.makeTree.node2(this.middleLeft, this.middleRight), this.makeTree.node2(two.values()), this.suffix);
            }
            case 0: {
                final One one = (One)o;
                // Three items fill one three-node, so only one middle node is built and the
                // five-argument builder is used.
                return Deep.c(this.measured, this.spine, this.makeTree.node3(this.prefix), this.makeTree.node3(this.middleLeft, this.middleRight, one.value()), this.suffix);
            }
        }
    }
}
