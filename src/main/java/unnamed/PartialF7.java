package unnamed;

import fj.F;
import fj.F7;

/**
 * Adapts an F7 to a one-argument F by fixing six of its seven arguments.
 */
public final class PartialF7 implements F {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final F7 function;
    public final int mode;

    public PartialF7(F7 f7, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.mode = i;
        this.function = f7;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.arg5 = obj5;
        this.arg6 = obj6;
    }

    @Override
    public final Object f(Object obj) {
        // Mode 0 passes the argument last. Any other mode passes it sixth and moves arg6 to last.
        switch (this.mode) {
            case 0:
                return this.function.f(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, obj);
            default:
                return this.function.f(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, obj, this.arg6);
        }
    }
}
