/*
 * Holds a seven-argument curried function fh and six fixed arguments, then takes the last one as
 * h, which is placed sixth, between e and f. Kind 0 returns a new FunctionApplication holding fh,
 * the seven values in that order and 3. Any other kind uncurries fh and applies it at once.
 */
package unnamed;

import fj.F;
import fj.Function;

public final class PartialApplication implements F {

    public final int                  kind;

    public final F                    fh;

    public final Object               a;

    public final Object               b;

    public final Object               c;

    public final Object               d;

    public final Object               e;

    public final Object               f;

    public PartialApplication(final F fh, final Object a, final Object b, final Object c, final Object d,
                         final Object e, final Object f, final int kind) {
        this.kind = kind;
        this.fh = fh;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final Object f(Object h) {
        switch (kind) {
            case 0:
                return new FunctionApplication(fh, a, b, c, d, e, h, f, 3);
            default:
                return Function.uncurryF7(fh).f(a, b, c, d, e, h, f);
        }
    }
}
