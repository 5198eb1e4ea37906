/*
 * Lazily builds an IterV continuation from the function in the enumerator's field a, applied to
 * the stored Integer or to that Integer plus one.
 */
package unnamed;

import fj.F;
import fj.F0;
import fj.P;
import fj.data.Iteratee;

public final class IterateeContinuation implements F0 {
    public final int type;
    public final fj.data.m enumerator;
    public final Integer value;

    public IterateeContinuation(fj.data.m enumerator, Integer value, int type) {
        this.type = type;
        this.enumerator = enumerator;
        this.value = value;
    }

    @Override
    public Object f() {
        Object result;
        switch (type) {
            case 0:
                result = Iteratee.IterV.cont((F) this.enumerator.a.f(this.value));
                break;
            default:
                // value + 1 unboxes value, so a null Integer throws NullPointerException here;
                // type 0 passes value as it is.
                result = P.p(Iteratee.IterV.cont((F) this.enumerator.a.f(this.value + 1))).constant();
                break;
        }
        return result;
    }
}
