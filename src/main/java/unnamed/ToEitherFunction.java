/*
 * A function whose behaviour is chosen by the mode, using a lazy value captured at construction.
 * Modes 0 to 6 turn text or a container into an Either through toEither, passing the lazy value.
 * Modes 7 and 8 map over the lazy value itself. Any other mode forces the lazy value as a promise
 * and maps it with the function that Stream.cons_ yields for the argument.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.control.parallel.Promise;
import fj.data.Array;
import fj.data.List;
import fj.data.Option;
import fj.data.Stream;

public final class ToEitherFunction implements F {
    public final int mode;
    public final P1 value;

    public ToEitherFunction(P1 p1, int i) {
        this.mode = i;
        this.value = p1;
    }

    @Override
    public final Object f(Object obj) {
        int i = this.mode;
        P1 p1 = this.value;
        switch (i) {
            case 0:
                // Modes 0 to 2 differ only in the type of the input text. Each is converted to a
                // character list before toEither is called.
                return List.fromString(((StringBuilder) obj).toString()).toEither(p1);
            case 1:
                return List.fromString(((StringBuffer) obj).toString()).toEither(p1);
            case 2:
                return List.fromString((String) obj).toEither(p1);
            case 3:
                return ((Option) obj).toEither(p1);
            case 4:
                return ((Stream) obj).toEither(p1);
            case 5:
                return ((Array) obj).toEither(p1);
            case 6:
                return ((List) obj).toEither(p1);
            case 7:
                return p1.map(new FunctionSwitch(18, obj));
            case 8:
                return (P1) P1.map_((F) obj).f(p1);
            default:
                return ((Promise) p1._1()).fmap((F) Stream.cons_().f(obj));
        }
    }
}
