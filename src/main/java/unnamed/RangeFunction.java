/*
 * Builds, for each start value passed to f, the Functional Java stream from that start to the
 * fixed end value, moving by step through the stored Enumerator.
 */
package unnamed;

import fj.F;
import fj.data.Enumerator;
import fj.data.Stream;

public final class RangeFunction implements F{

    public final Enumerator ord;

    public final Object to;

    public final long step;
    public RangeFunction(Enumerator en, Object to, long step){
        this.ord = en;
        this.to = to;
        this.step = step;
    }
    @Override
    public final Object f(Object o){
       return Stream.range(this.ord,o,this.to,this.step);
    }
}
