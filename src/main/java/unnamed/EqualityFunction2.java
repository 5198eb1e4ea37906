/*
 * Adapts an Equal instance into a two-argument function whose comparison is chosen by kind. Kind 0
 * compares two Sets as streams, kind 1 applies the equality directly, and kind 2 compares Trees.
 * Any other kind looks obj2 up in a List with List.lookup.
 */
package unnamed;

import fj.Equal;
import fj.F2;
import fj.data.List;
import fj.data.Set;
import fj.data.Tree;

public final class EqualityFunction2 implements F2 {
    public final int kind;
    public final Equal equal;

    public EqualityFunction2(Equal equal, int kind) {
        this.kind = kind;
        this.equal = equal;
    }

    @Override // fj.F2
    public final Object f(Object obj, Object obj2) {
        Equal equal = this.equal;
        switch (this.kind) {
            case 0:
                return Equal.streamEqual(equal).eq(((Set) obj).toStream(), ((Set) obj2).toStream());
            case 1:
                return equal.eq(obj, obj2);
            case 2:
                Tree tree = (Tree) obj;
                Tree tree2 = (Tree) obj2;
                Equal<Boolean> booleanEqual = Equal.booleanEqual;
                // Two trees are equal when their roots match and their subforests match element by
                // element, with each subtree compared recursively through treeEqual.
                return Boolean.valueOf(equal.eq(tree.root(), tree2.root()) && Equal.p1Equal(Equal.streamEqual(Equal.treeEqual(equal))).eq(tree2.subForest(), tree.subForest()));
            default:
                return List.lookup(equal, (List) obj, obj2);
        }
    }
}
