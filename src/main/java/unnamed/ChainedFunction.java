/*
 * Adapts a curried one-argument fj F to the fixed-arity F3 through F8 interfaces and to F0. Each
 * n-argument f applies the wrapped function to the first argument, casts the result to F, applies
 * that to the next argument, and so on. Every intermediate result must itself be an F, or a
 * ClassCastException follows. The zero-argument f passes Unit.unit() instead of a real argument.
 */
package unnamed;

import fj.F;
import fj.F0;
import fj.F3;
import fj.F4;
import fj.F5;
import fj.F6;
import fj.F7;
import fj.F8;
import fj.Unit;

public final class ChainedFunction implements F3, F4, F5, F6, F7, F8, F0 {
    public final int arity;
    public final F function;

    public ChainedFunction(F f, int n) {
        this.arity = n;
        this.function = f;
    }

    @Override
    public Object f() {
        // arity changes no result here, because all three branches make the same call.
        switch (this.arity) {
            case 6:
                return this.function.f(Unit.unit());
            case 7:
                return this.function.f(Unit.unit());
            default:
                return this.function.f(Unit.unit());
        }
    }

    @Override
    public Object f(Object arg1, Object arg2, Object arg3) {
        // Example: for a function x -> y -> z -> x + y + z, f(1, 2, 3) applies three times and
        // returns 6.
        return ((F) ((F) this.function.f(arg1)).f(arg2)).f(arg3);
    }

    @Override
    public Object f(Object arg1, Object arg2, Object arg3, Object arg4) {
        return ((F) ((F) ((F) this.function.f(arg1)).f(arg2)).f(arg3)).f(arg4);
    }

    @Override
    public Object f(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        return ((F) ((F) ((F) ((F) this.function.f(arg1)).f(arg2)).f(arg3)).f(arg4)).f(arg5);
    }

    @Override
    public Object f(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        return ((F) ((F) ((F) ((F) ((F) this.function.f(arg1)).f(arg2)).f(arg3)).f(arg4)).f(arg5)).f(arg6);
    }

    @Override
    public Object f(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7) {
        return ((F) ((F) ((F) ((F) ((F) ((F) this.function.f(arg1)).f(arg2)).f(arg3)).f(arg4)).f(arg5)).f(arg6)).f(arg7);
    }

    @Override
    public Object f(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
        // For this overload, the wrapped function must stay curried for eight levels, so that each
        // of the first seven results is again an F.
        return ((F) ((F) ((F) ((F) ((F) ((F) ((F) this.function.f(arg1)).f(arg2)).f(arg3)).f(arg4)).f(arg5)).f(arg6)).f(arg7)).f(arg8);
    }
}
