/*
 * Combines two optic getters into one function, chosen by kind. Kind 0 passes an Either to a
 * branch function built on inner for its left side or on outer for its right. Kind 1 reads both
 * halves of a pair, inner on the first and outer on the second.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.P2;
import fj.data.Either;
import fj.data.optic.Getter;

public final class GetterFunction implements F {
    // Selects how the two getters are combined in f.
    public final int kind;
    public final Getter inner;
    public final Getter outer;

    public GetterFunction(Getter getter, Getter getter2, int kind) {
        this.kind = kind;
        this.inner = getter;
        this.outer = getter2;
    }

    @Override // fj.F
    public Object f(Object obj) {
        switch (this.kind) {
            case 0: {
                Either either = (Either) obj;
                return either.either(new GetterBranchFunction(this.inner, 2), new GetterBranchFunction(this.outer, 3));
            }
            case 1: {
                P2 p2 = (P2) obj;
                Object first = this.inner.get(p2._1());
                return P.p(first, this.outer.get(p2._2()));
            }
            default:
                // Any other kind chains the getters: outer is applied to inner's result, so
                // inner's output must be a valid input for outer.
                return this.outer.get(this.inner.get(obj));
        }
    }
}
