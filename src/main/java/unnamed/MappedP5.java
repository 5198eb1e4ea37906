/*
 * Presents a five-element product with the mapper applied to exactly one element chosen by kind,
 * passing the other four through from source. Kind 0 maps _1, 1 maps _2, 2 maps _3, 3 maps _4, and
 * any other value maps _5. Nothing is cached: each accessor call reads source again and, for the
 * mapped slot, calls the mapper again.
 */
package unnamed;

import fj.F;
import fj.P5;

public final class MappedP5 extends P5 {

    /**
     * Selects the mapped position. Values outside 0 to 3 all act like 4, so a negative kind maps
     * _5.
     */
    public final int kind;
    public final P5 source;
    public final F mapper;

    public MappedP5(P5 source, F mapper, int kind) {
        super();
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Object _1() {
        switch(this.kind) {
            case 0:
                return this.mapper.f(this.source._1());
            case 1:
                return this.source._1();
            case 2:
                return this.source._1();
            case 3:
                return this.source._1();
            default:
                return this.source._1();
        }
    }

    @Override
    public Object _2() {
        switch(this.kind) {
            case 0:
                return this.source._2();
            case 1:
                return this.mapper.f(this.source._2());
            case 2:
                return this.source._2();
            case 3:
                return this.source._2();
            default:
                return this.source._2();
        }
    }

    @Override
    public Object _3() {
        switch(this.kind) {
            case 0:
                return this.source._3();
            case 1:
                return this.source._3();
            case 2:
                return this.mapper.f(this.source._3());
            case 3:
                return this.source._3();
            default:
                return this.source._3();
        }
    }

    @Override
    public Object _4() {
        switch(this.kind) {
            case 0:
                return this.source._4();
            case 1:
                return this.source._4();
            case 2:
                return this.source._4();
            case 3:
                return this.mapper.f(this.source._4());
            default:
                return this.source._4();
        }
    }

    @Override
    public Object _5() {
        switch(this.kind) {
            case 0:
                return this.source._5();
            case 1:
                return this.source._5();
            case 2:
                return this.source._5();
            case 3:
                return this.source._5();
            default:
                // Here the default branch is the mapped case, unlike the other accessors, where
                // default passes the element through.
                return this.mapper.f(this.source._5());
        }
    }
}
