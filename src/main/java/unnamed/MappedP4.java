/*
 * Presents a four-element product in which exactly one position, picked by mapIndex, is passed
 * through mapper while the other three are read straight from source. mapIndex 0 to 2 select the
 * first to third element and any other value the fourth, so for source (a, b, c, d) and mapIndex 3
 * the elements are a, b, c, mapper(d). Nothing is cached: each accessor call reads source again
 * and reruns mapper on the mapped position.
 */
package unnamed;

import fj.F;
import fj.P4;

public final class MappedP4 extends P4 {
    public final int mapIndex;
    public final P4 source;
    public final F mapper;

    public MappedP4(P4 source, F mapper, int mapIndex) {
        this.mapIndex = mapIndex;
        this.source = source;
        this.mapper = mapper;
    }


    @Override
    public Object _4() {
        switch (this.mapIndex) {
            case 0:
                return this.source._4();
            case 1:
                return this.source._4();
            case 2:
                return this.source._4();
            default:
                Object o = this.source._4();
                return this.mapper.f(o);
        }
    }

    @Override
    public Object _3() {
        switch (this.mapIndex) {
            case 0:
                return this.source._3();
            case 1:
                return this.source._3();
            case 2:
                Object o = this.source._3();
                return this.mapper.f(o);
            default:
                return this.source._3();
        }
    }

    @Override
    public Object _2() {
        switch (this.mapIndex) {
            case 0:
                return this.source._2();
            case 1:
                Object o = this.source._2();
                return this.mapper.f(o);
            case 2:
                return this.source._2();
            default:
                return this.source._2();
        }
    }

    @Override
    public Object _1() {
        switch (this.mapIndex) {
            case 0:
                Object o = this.source._1();
                return this.mapper.f(o);
            case 1:
                return this.source._1();
            case 2:
                return this.source._1();
            default:
                return this.source._1();
        }
    }
}
