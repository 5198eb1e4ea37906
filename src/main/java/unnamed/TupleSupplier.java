/*
 * Supplier that returns one element of a stored P3 when called: index 0 gives the first, 1 the
 * second, and any other index the third.
 */
package unnamed;

import fj.F0;
import fj.P3;

final public class TupleSupplier implements F0 {

    public final int index;
    public final P3 tuple;

    public TupleSupplier(P3 p3, int index) {
        this.index = index;
        tuple = p3;
    }

    @Override
    public Object f() {
        switch (this.index) {
            case 0:
                return this.tuple._1();
            case 1:
              return this.tuple._2();
            default:
                return this.tuple._3();
        }
    }
}
