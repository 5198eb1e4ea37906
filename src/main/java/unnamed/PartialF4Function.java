/*
 * Fixes three arguments of a four-argument Functional Java function and returns a one-argument
 * function. Mode decides where the runtime value goes.
 */
package unnamed;

import fj.F;
import fj.F4;

public final class PartialF4Function implements F {
    public final int mode;
    public final F4 function;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public PartialF4Function(F4 function, Object arg1, Object arg2, Object arg3, int mode) {
        this.mode = mode;
        this.function = function;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public Object f(Object value) {
        switch (this.mode) {
            case 0:
                return this.function.f(this.arg1, this.arg2, this.arg3, value);
            default:
                // A nonzero mode puts the value third and the third stored argument last, as in
                // f(a, b, v, c).
                return this.function.f(this.arg1, this.arg2, value, this.arg3);
        }
    }
}
