/*
 * Function that prepends three stored nodes onto a base finger tree. kind selects whether the
 * input is an Empty or a Single.
 */
package unnamed;

import fj.F;
import fj.data.fingertrees.Empty;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.Single;

public final class FingerTreeConsFunction implements F {
    public final int kind;
    public final FingerTree tree;
    public final Node first;
    public final Node second;
    public final Node third;

    public FingerTreeConsFunction(FingerTree tree, Node first, Node second, Node third, int kind) {
        this.kind = kind;
        this.tree = tree;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object f(Object obj) {
        // Any nonzero kind expects a Single. Its value is consed last, so the result reads value,
        // third, second, first, then the original tree.
        if (this.kind != 0) {
            Single single = (Single) obj;
            return this.tree.cons(this.first).cons(this.second).cons(this.third).cons(single.value());
        }
        // Kind 0 expects an Empty, which adds no element of its own.
        Empty empty = (Empty) obj;
        return this.tree.cons(this.first).cons(this.second).cons(this.third);
    }
}
