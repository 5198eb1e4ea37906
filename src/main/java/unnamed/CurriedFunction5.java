/*
 * Holds a function and four arguments already supplied, and takes one more through f. For arity 0
 * to 2 it passes everything, with the new argument placed fourth, into a CurriedFunction3 tagged
 * with the same arity. Any other arity uncurries the function as a five-argument one and calls it
 * at once.
 */
package unnamed;

import fj.F;
import fj.Function;

public final class CurriedFunction5 implements F {
    public final int arity;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg1;
    public final F function;

    public CurriedFunction5(F function, Object first, Object second, Object third, Object fourth, int arity) {
        this.arity = arity;
        this.function = function;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.arg4 = fourth;
    }

    @Override
    public Object f(Object typeE) {
        int arity = this.arity;
        if (arity == 0) {
            return new CurriedFunction3(this.function, this.arg1, this.arg2, this.arg3, typeE, this.arg4, 0);
        }
        if (arity == 1) {
            return new CurriedFunction3(this.function, this.arg1, this.arg2, this.arg3, typeE, this.arg4, 1);
        }
        if (arity == 2) {
            return new CurriedFunction3(this.function, this.arg1, this.arg2, this.arg3, typeE, this.arg4, 2);
        }
        // The new argument goes between arg3 and arg4: stored a, b, c, d with new x calls the
        // function with a, b, c, x, d.
        return Function.uncurryF5(this.function).f(this.arg1, this.arg2, this.arg3, typeE, this.arg4);
    }

}
