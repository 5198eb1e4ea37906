/*
 * Wraps a seven-element product and exposes it with one position replaced by the mapper's result.
 * Nothing is cached: every accessor call reads the source again, and the mapped accessor calls the
 * mapper again.
 */
package unnamed;

import fj.P7;

/**
 * Applies the mapper to the element at {@code index} and passes the other elements through.
 */
public final class MappedP7 extends P7 {

    /**
     * Zero-based position to map, 0 for _1 through 6 for _7. Values outside 0 to 5, including
     * negatives, land on each switch's default branch and so map the seventh element.
     */
    public final int index;
    public final P7 source;
    /**
     * Called on every read of the selected accessor, so a costly or side-effecting mapper runs
     * each time that accessor is read.
     */
    public final fj.F mapper;

    public MappedP7(final P7 source, final fj.F mapper, final int index) {
        this.index = index;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object _1() {
        // Only index 0 maps here. With index 3, for example, _1 returns the source's first element
        // unchanged while _4 returns mapper.f(source._4()).
        switch (this.index) {
            case 0: {
                final Object original = this.source._1();
                return this.mapper.f(original);
            }
            case 1: return this.source._1();
            case 2: return this.source._1();
            case 3: return this.source._1();
            case 4: return this.source._1();
            case 5: return this.source._1();
            default: return this.source._1();
        }
    }

    @Override
    public final Object _2() {
        // Index 1 is the only case that transforms the second element.
        switch (this.index) {
            case 0: return this.source._2();
            case 1: {
                final Object original = this.source._2();
                return this.mapper.f(original);
            }
            case 2: return this.source._2();
            case 3: return this.source._2();
            case 4: return this.source._2();
            case 5: return this.source._2();
            default: return this.source._2();
        }
    }

    @Override
    public final Object _3() {
        // Index 2 selects the third element; every other index passes it through.
        switch (this.index) {
            case 0: return this.source._3();
            case 1: return this.source._3();
            case 2: {
                final Object original = this.source._3();
                return this.mapper.f(original);
            }
            case 3: return this.source._3();
            case 4: return this.source._3();
            case 5: return this.source._3();
            default: return this.source._3();
        }
    }

    @Override
    public final Object _4() {
        // Index 3 selects the fourth element for mapping.
        switch (this.index) {
            case 0: return this.source._4();
            case 1: return this.source._4();
            case 2: return this.source._4();
            case 3: {
                final Object original = this.source._4();
                return this.mapper.f(original);
            }
            case 4: return this.source._4();
            case 5: return this.source._4();
            default: return this.source._4();
        }
    }

    @Override
    public final Object _5() {
        // Index 4 selects the fifth element for mapping.
        switch (this.index) {
            case 0: return this.source._5();
            case 1: return this.source._5();
            case 2: return this.source._5();
            case 3: return this.source._5();
            case 4: {
                final Object original = this.source._5();
                return this.mapper.f(original);
            }
            case 5: return this.source._5();
            default: return this.source._5();
        }
    }

    @Override
    public final Object _6() {
        // Index 5 is the last explicit mapping case; index 6 and out-of-range values fall to
        // default and pass the sixth element through.
        switch (this.index) {
            case 0: return this.source._6();
            case 1: return this.source._6();
            case 2: return this.source._6();
            case 3: return this.source._6();
            case 4: return this.source._6();
            case 5: {
                final Object original = this.source._6();
                return this.mapper.f(original);
            }
            default: return this.source._6();
        }
    }

    @Override
    public final Object _7() {
        // Here the default branch is the mapping one, so index 6 and any index outside 0 to 5
        // transform the seventh element.
        switch (this.index) {
            case 0: return this.source._7();
            case 1: return this.source._7();
            case 2: return this.source._7();
            case 3: return this.source._7();
            case 4: return this.source._7();
            case 5: return this.source._7();
            default: {
                final Object original = this.source._7();
                return this.mapper.f(original);
            }
        }
    }
}
