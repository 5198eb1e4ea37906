/*
 * An eight-element product whose components are stored as fields and produced on demand, each
 * accessor interpreting its field by kind: 0 returns it as stored, 1 applies it as a function to
 * Unit, 2 calls it as a nullary function, and any other kind, including the 3 set by the copying
 * constructor, reads it as a P1. The copying constructor wraps each position of a source P8 in
 * P1.memo, so repeated reads reuse the first computed value, while kinds 1 and 2 re-run their
 * function on every access.
 */
package unnamed;

import fj.F;
import fj.F0;
import fj.P1;
import fj.P8;
import fj.Unit;

public final class LazyEightTuple extends P8 {
    /**
     * Shared by all eight accessors, so every field must hold the same shape of value: plain, F,
     * F0 or P1.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Kind comes last; nothing checks that the fields fit it, so a wrong shape only surfaces as
     * ClassCastException when that component is read.
     */
    public LazyEightTuple(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    public LazyEightTuple(P8 source) {
        this.kind = 3;
        // Indexes 0 to 7 are passed in field order, first through eighth.
        this.first = P1.memo(new zs2(source, 0));
        this.second = P1.memo(new zs2(source, 1));
        this.third = P1.memo(new zs2(source, 2));
        this.fourth = P1.memo(new zs2(source, 3));
        this.fifth = P1.memo(new zs2(source, 4));
        this.sixth = P1.memo(new zs2(source, 5));
        this.seventh = P1.memo(new zs2(source, 6));
        this.eighth = P1.memo(new zs2(source, 7));
    }

    /**
     * Example: kind 1 with an F in first returns f(Unit.unit()) afresh on each call, while kind 3
     * returns the memoised value.
     */
    @Override // fj.P8
    public final Object _1() {
        Object value = this.first;
        switch (this.kind) {
            case 0:
                return value;
            case 1:
                return ((F) value).f(Unit.unit());
            case 2:
                return ((F0) value).f();
            default:
                return ((P1) value)._1();
        }
    }

    @Override // fj.P8
    public final Object _2() {
        Object value = this.second;
        switch (this.kind) {
            case 0:
                return value;
            case 1:
                return ((F) value).f(Unit.unit());
            case 2:
                return ((F0) value).f();
            default:
                return ((P1) value)._1();
        }
    }

    @Override // fj.P8
    public final Object _3() {
        Object value = this.third;
        switch (this.kind) {
            case 0:
                return value;
            case 1:
                return ((F) value).f(Unit.unit());
            case 2:
                return ((F0) value).f();
            default:
                return ((P1) value)._1();
        }
    }

    @Override // fj.P8
    public final Object _4() {
        Object value = this.fourth;
        switch (this.kind) {
            case 0:
                return value;
            case 1:
                return ((F) value).f(Unit.unit());
            case 2:
                return ((F0) value).f();
            default:
                return ((P1) value)._1();
        }
    }

    @Override // fj.P8
    public final Object _5() {
        Object value = this.fifth;
        switch (this.kind) {
            case 0:
                return value;
            case 1:
                return ((F) value).f(Unit.unit());
            case 2:
                return ((F0) value).f();
            default:
                return ((P1) value)._1();
        }
    }

    @Override // fj.P8
    public final Object _6() {
        Object value = this.sixth;
        switch (this.kind) {
            case 0:
                return value;
            case 1:
                return ((F) value).f(Unit.unit());
            case 2:
                return ((F0) value).f();
            default:
                return ((P1) value)._1();
        }
    }

    @Override // fj.P8
    public final Object _7() {
        Object value = this.seventh;
        switch (this.kind) {
            case 0:
                return value;
            case 1:
                return ((F) value).f(Unit.unit());
            case 2:
                return ((F0) value).f();
            default:
                return ((P1) value)._1();
        }
    }

    /**
     * As in the other seven accessors, any kind outside 0 to 2 takes the P1 branch, so an unknown
     * kind fails only if the field is not a P1.
     */
    @Override // fj.P8
    public final Object _8() {
        Object value = this.eighth;
        switch (this.kind) {
            case 0:
                return value;
            case 1:
                return ((F) value).f(Unit.unit());
            case 2:
                return ((F0) value).f();
            default:
                return ((P1) value)._1();
        }
    }
}
