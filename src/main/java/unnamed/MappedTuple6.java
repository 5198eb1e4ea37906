/*
 * Lazy view of a fj six-element product in which one slot is transformed by mapper and the rest
 * pass through from source. Mode 0 maps _1, mode 1 maps _2, and so on up to mode 4, which maps _5;
 * any other mode maps _6. Every accessor reads source on each call, so nothing is cached, and
 * mapper runs again on each access to the mapped slot.
 */
package unnamed;

import fj.P6;

public final class MappedTuple6 extends P6 {
    /**
     * Zero-based index of the mapped slot. Any value outside 0 to 4 selects the sixth slot.
     */
    public final int mode;
    /**
     * Underlying tuple; each accessor delegates to it on every call.
     */
    public final P6 source;
    /**
     * Applied only to the slot chosen by mode, once per access.
     */
    public final fj.F mapper;

    public MappedTuple6(final P6 source, final fj.F mapper, final int mode) {
        this.mode = mode;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object _1() {
        // Only mode 0 maps this slot. Example: with mode 0, a source of (a, b, c, d, e, f) reads
        // as (mapper(a), b, c, d, e, f).
        switch (this.mode) {
            case 0: {
                final Object o = this.source._1();
                return this.mapper.f(o);
            }
            case 1: {
                return this.source._1();
            }
            case 2: {
                return this.source._1();
            }
            case 3: {
                return this.source._1();
            }
            case 4: {
                return this.source._1();
            }
            default: {
                return this.source._1();
            }
        }
    }

    @Override
    public final Object _2() {
        // Only mode 1 maps the second element; every other mode returns it unchanged.
        switch (this.mode) {
            case 0: {
                return this.source._2();
            }
            case 1: {
                final Object o = this.source._2();
                return this.mapper.f(o);
            }
            case 2: {
                return this.source._2();
            }
            case 3: {
                return this.source._2();
            }
            case 4: {
                return this.source._2();
            }
            default: {
                return this.source._2();
            }
        }
    }

    @Override
    public final Object _3() {
        // Only mode 2 maps the third element.
        switch (this.mode) {
            case 0: {
                return this.source._3();
            }
            case 1: {
                return this.source._3();
            }
            case 2: {
                final Object o = this.source._3();
                return this.mapper.f(o);
            }
            case 3: {
                return this.source._3();
            }
            case 4: {
                return this.source._3();
            }
            default: {
                return this.source._3();
            }
        }
    }

    @Override
    public final Object _4() {
        // Only mode 3 maps the fourth element.
        switch (this.mode) {
            case 0: {
                return this.source._4();
            }
            case 1: {
                return this.source._4();
            }
            case 2: {
                return this.source._4();
            }
            case 3: {
                final Object o = this.source._4();
                return this.mapper.f(o);
            }
            case 4: {
                return this.source._4();
            }
            default: {
                return this.source._4();
            }
        }
    }

    @Override
    public final Object _5() {
        // Only mode 4 maps the fifth element.
        switch (this.mode) {
            case 0: {
                return this.source._5();
            }
            case 1: {
                return this.source._5();
            }
            case 2: {
                return this.source._5();
            }
            case 3: {
                return this.source._5();
            }
            case 4: {
                final Object o = this.source._5();
                return this.mapper.f(o);
            }
            default: {
                return this.source._5();
            }
        }
    }

    @Override
    public final Object _6() {
        // The default branch maps the sixth element, so mode 5, or any value outside 0 to 4
        // including negatives, transforms this slot.
        switch (this.mode) {
            case 0: {
                return this.source._6();
            }
            case 1: {
                return this.source._6();
            }
            case 2: {
                return this.source._6();
            }
            case 3: {
                return this.source._6();
            }
            case 4: {
                return this.source._6();
            }
            default: {
                final Object o = this.source._6();
                return this.mapper.f(o);
            }
        }
    }
}
