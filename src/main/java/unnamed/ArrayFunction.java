/*
 * Function over one fj Array whose behavior is chosen by mode. Mode 0 is an unfold step: an index
 * n below the length gives some(pair of element n and n+1), and any other index gives none. For a
 * length-2 array, 0 gives (a0, 1), 1 gives (a1, 2) and 2 gives none. Any other mode maps the array
 * with the function passed in.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.data.Array;
import fj.data.Option;

public final class ArrayFunction implements F {
    public final Array array;
    public final int mode;

    public ArrayFunction(Array array, int i) {
        this.mode = i;
        this.array = array;
    }

    @Override
    public final Object f(Object obj) {
        switch (this.mode) {
            case 0:
                Integer num = (Integer) obj;
                Object[] objArr = this.array.d;
                return objArr.length > num.intValue() ? Option.some(P.p(objArr[num.intValue()], Integer.valueOf(num.intValue() + 1))) : Option.none();
            default:
                return this.array.map((F) obj);
        }
    }
}
