/*
 * Exposes a wrapped tuple as an fj P3 without copying; each accessor reads the wrapped object when
 * called.
 */
package unnamed;

import fj.P3;
import fj.P4;
import fj.data.vector.V3;

public final class TupleAdapter extends P3 {
    public final int arity;
    public final Object tuple;

    public TupleAdapter(int arity, Object tuple) {
        this.arity = arity;
        this.tuple = tuple;
    }

    // 0 reads a V3 directly; any other value reads elements 2 to 4 of a P4.
    @Override
    public Object _1() {
        // For a P4 (a, b, c, d) the view is (b, c, d). The cast runs on each access, so a wrongly
        // typed tuple fails only when an element is read.
        return arity == 0 ? ((V3) this.tuple)._1() : ((P4) this.tuple)._2();
    }

    @Override
    public Object _2() {
        return arity == 0 ? ((V3) this.tuple)._2() : ((P4) this.tuple)._3();
    }

    @Override
    public Object _3() {
        return arity == 0 ? ((V3) this.tuple)._3() : ((P4) this.tuple)._4();
    }
}
