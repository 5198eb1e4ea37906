/*
 * Five-element product over another object, chosen by kind: 0 reads elements 1 to 5 of a V5, and
 * any other kind reads elements 2 to 6 of a P6. For a P6 (a, b, c, d, e, f), _1 is b and _5 is f.
 * Each accessor casts and reads the source on every call, so a source of the wrong type fails on
 * first access, not at construction.
 */
package unnamed;

import fj.P5;
import fj.P6;
import fj.data.vector.V5;

public final class TupleSlice5 extends P5 {

    public final Object source;
    public final int kind;

    public TupleSlice5(int kind, Object source) {
        super();
        this.kind = kind;
        this.source = source;
    }

    public Object _1() {
        switch (kind) {
            case 0: return ((V5) source)._1();
            default: return ((P6) source)._2();
        }
    }

    public Object _2() {
        switch (kind) {
            case 0: return ((V5) source)._2();
            default: return ((P6) source)._3();
        }
    }

    public Object _3() {
        switch (kind) {
            case 0: return ((V5) source)._3();
            default: return ((P6) source)._4();
        }
    }

    public Object _4() {
        switch (kind) {
            case 0: return ((V5) source)._4();
            default: return ((P6) source)._5();
        }
    }

    public Object _5() {
        switch (kind) {
            case 0: return ((V5) source)._5();
            default: return ((P6) source)._6();
        }
    }
}
