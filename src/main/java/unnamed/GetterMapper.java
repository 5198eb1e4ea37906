/*
 * Adapts a functional Getter into an F whose mode is set by type. Type 0 maps the first element of
 * a P2 pair, 1 maps the second, and any other value applies the getter to the whole input.
 * Example: type 0 on (a, b) gives (getter.get(a), b).
 */
package unnamed;

import fj.F;
import fj.P;
import fj.P2;
import fj.data.optic.Getter;

public final class GetterMapper implements F {

    public final int type;
    public final Getter getter;

    public GetterMapper(Getter getter, int type) {
        this.type = type;
        this.getter = getter;
    }

    @Override // fj.F
    public final Object f(Object obj) {
        switch (this.type) {
            case 0:
                P2 p2 = (P2) obj;
                Getter getter = this.getter;
                // Fails fast with NullPointerException if getter is null, before the pair is read.
                getter.getClass();
                return P.p(getter.get(p2._1()), p2._2());
            case 1:
                P2 pair = (P2) obj;
                Getter pairGetter = this.getter;
                pairGetter.getClass();
                return P.p(pair._1(), pairGetter.get(pair._2()));
            case 2:
                return this.getter.get(obj);
            default:
                return this.getter.get(obj);
        }
    }
}
