/*
 * Presents six values as a functional-java P6, chosen by kind. Kind 0 reads the six components of
 * a V6 in order. Any other kind reads a P7 shifted by one, so _1 returns the P7's _2 and _6
 * returns its _7, dropping its first component. Each accessor reads the source at call time rather
 * than holding copies, so a lazily computed source is evaluated only when a component is asked
 * for.
 */
package unnamed;

import fj.P6;
import fj.P7;
import fj.data.vector.V6;

public final class TupleSlice extends P6 {
    public final int kind;
    public final Object source;

    public TupleSlice(int kind, Object source) {
        this.kind = kind;
        this.source = source;
        super();
    }

    @Override
    public final Object _1() {
        switch (this.kind) {
            case 0:
                return ((V6) this.source)._1();
            default:
                // For a P7 of (a, b, c, d, e, f, g), this view is (b, c, d, e, f, g).
                return ((P7) this.source)._2();
        }
    }

    @Override
    public final Object _2() {
        switch (this.kind) {
            case 0:
                return ((V6) this.source)._2();
            default:
                return ((P7) this.source)._3();
        }
    }

    @Override
    public final Object _3() {
        switch (this.kind) {
            case 0:
                return ((V6) this.source)._3();
            default:
                return ((P7) this.source)._4();
        }
    }

    @Override
    public final Object _4() {
        switch (this.kind) {
            case 0:
                return ((V6) this.source)._4();
            default:
                return ((P7) this.source)._5();
        }
    }

    @Override
    public final Object _5() {
        switch (this.kind) {
            case 0:
                return ((V6) this.source)._5();
            default:
                return ((P7) this.source)._6();
        }
    }

    @Override
    public final Object _6() {
        switch (this.kind) {
            case 0:
                return ((V6) this.source)._6();
            default:
                return ((P7) this.source)._7();
        }
    }
}
