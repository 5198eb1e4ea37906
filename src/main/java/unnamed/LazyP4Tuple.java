/*
 * Functional Java four-element product whose components are produced according to a mode number.
 * Depending on the mode, each accessor returns the stored object as is, applies it to unit, calls
 * it as a thunk, or reads it through a P1. The constructor that takes a P4 builds a memoizing view
 * of that product: each slot's supplier runs only when that component is first asked for, and at
 * most once.
 */
package unnamed;

import fj.F;
import fj.F0;
import fj.P1;
import fj.P4;
import fj.Unit;

public final class LazyP4Tuple<A, B, C, D> extends P4<A, B, C, D> {
    // 0: plain values, 1: functions of Unit, 2: thunks, 3: memoized products
    public final int fjMacroToken;

    public final Object _1;

    public final Object _2;

    public final Object _3;

    public final Object _4;

    /**
     * The stored objects must match the mode: mode 1 needs F values, mode 2 needs F0 values, and
     * any mode other than 0, 1 or 2 needs P1 values. Otherwise the accessors throw
     * ClassCastException. The mode cannot change after construction.
     */
    public LazyP4Tuple(int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.fjMacroToken = i2;
        this._1 = obj;
        this._2 = obj2;
        this._3 = obj3;
        this._4 = obj4;
    }

    @Override
    public A _1() {
        // Any mode outside 0 to 2, not only 3, takes the P1 branch; the other three accessors
        // follow the same rule.
        int mode = this.fjMacroToken;
        switch (mode) {
            case (0):
                return (A) _1;
            case (1):
                return (A) ((F) _1).f(Unit.unit());
            case (2):
                return (A) ((F0) _1).f();
            default:
                return (A) ((P1) _1)._1();
        }
    }

    @Override
    public B _2() {
        int mode = this.fjMacroToken;
        switch (mode) {
            case (0):
                return (B) _2;
            case (1):
                return (B) ((F) _2).f(Unit.unit());
            case (2):
                return (B) ((F0) _2).f();
            default:
                return (B) ((P1) _2)._1();
        }
    }

    @Override
    public C _3() {
        int mode = this.fjMacroToken;
        switch (mode) {
            case (0):
                return (C) _3;
            case (1):
                return (C) ((F) _3).f(Unit.unit());
            case (2):
                return (C) ((F0) _3).f();
            default:
                return (C) ((P1) _3)._1();
        }
    }

    @Override
    public D _4() {
        int mode = this.fjMacroToken;
        switch (mode) {
            case (0):
                return (D) _4;
            case (1):
                return (D) ((F) _4).f(Unit.unit());
            case (2):
                return (D) ((F0) _4).f();
            default:
                return (D) ((P1) _4)._1();
        }
    }

    public LazyP4Tuple(final P4<A, B, C, D> p4) {
        this.fjMacroToken = 3;
        // Slot indexes 0 to 3 go with _1 to _4. P1.memo caches the first result, so later reads
        // return the cached value without going back to p4.
        this._1 = P1.memo(new P4MemoSupplier(p4, 0));
        this._2 = P1.memo(new P4MemoSupplier(p4, 1));
        this._3 = P1.memo(new P4MemoSupplier(p4, 2));
        this._4 = P1.memo(new P4MemoSupplier(p4, 3));
    }
}
