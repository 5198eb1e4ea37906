/*
 * Reads one fixed element of a captured P6 product, chosen at construction, so it can be passed
 * wherever a fj function is expected.
 */
package unnamed;

import fj.F;
import fj.P6;

public final class TupleItemFunction implements F {
    public final int index;
    /**
     * The P6 itself is kept rather than its values, so each call to f reads the element from it
     * again.
     */
    public final P6 tuple;

    public TupleItemFunction(P6 tuple, int index) {
        this.index = index;
        this.tuple = tuple;
    }

    /**
     * The argument is ignored. index from 0 to 4 returns _1() to _5(). Any other index returns _6().
     */
    @Override public final Object f(final Object unit) {
        switch(this.index) {
            case 0: return this.tuple._1();
            case 1: return this.tuple._2();
            case 2: return this.tuple._3();
            case 3: return this.tuple._4();
            case 4: return this.tuple._5();
            default: return this.tuple._6();
        }
    }
}
