/*
 * Adapts a seven-argument F7 into a one-argument F by fixing six arguments at construction. Mode 0
 * passes the call's argument last. Any other mode passes it sixth and moves arg6 to the seventh
 * position.
 */
package unnamed;

import fj.F;
import fj.F7;

public final class PartialF7 implements F {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final F7 function;
    public final int mode;

    public PartialF7(F7 function, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int mode) {
        this.mode = mode;
        this.function = function;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.mode) {
            case 0:
                return this.function.f(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, obj);
            default:
                // Example: mode 1 with fixed a to f and input x calls function.f(a, b, c, d, e, x,
                // f).
                return this.function.f(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, obj, this.arg6);
        }
    }
}
