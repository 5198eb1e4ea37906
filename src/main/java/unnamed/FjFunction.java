/*
 * One function whose behaviour is chosen by kind, each combining the stored value with the
 * argument. It can build pairs, replace half of a pair, wrap a parse result or a failure in a
 * Validation, cons onto a stream, return the value unchanged, or relabel a tree root. Any kind
 * outside 0 to 9 takes the tree branch.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.P1;
import fj.P2;
import fj.Unit;
import fj.data.Stream;
import fj.data.Tree;
import fj.data.Validation;
import fj.parser.Result;

public final class FjFunction implements F {
    public final Object value;
    public final int kind;

    public FjFunction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // fj.F
    public final Object f(Object obj) {
        switch (this.kind) {
            case 0:
                return P.p(this.value, obj);
            case 1:
                // Kinds 1 and 2 keep one half of the argument pair and put the value in the other
                // half: kind 1 keeps the first, kind 2 keeps the second.
                return P.p(((P2) obj)._1(), this.value);
            case 2:
                return P.p(this.value, ((P2) obj)._2());
            case 3:
                return Validation.success(Result.result(obj, this.value));
            case 4:
                return Validation.fail(this.value);
            case 5:
                return ((Stream) obj).cons(this.value);
            case 6:
                return this.value;
            case 7:
                return P.p(obj, this.value);
            case 8:
                return P.p(this.value, Unit.unit());
            case 9:
                return Stream.cons(this.value, (P1) obj);
            default:
                return Tree.node(this.value, ((Tree) obj).subForest());
        }
    }
}
