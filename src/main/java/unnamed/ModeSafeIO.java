/*
 * Runs a deferred action when run() is called. Mode 0 executes the payload as an Effect0 and
 * returns Unit. Any other mode returns the result of calling f() on the payload.
 */
package unnamed;

import fj.F;
import fj.F0;
import fj.Unit;
import fj.data.Conversions;
import fj.data.List;
import fj.data.SafeIO;
import fj.function.Effect0;

public final class ModeSafeIO implements SafeIO {
    public final int mode;
    public final Object payload;

    public ModeSafeIO(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final Object run() {
        int mode = this.mode;
        Object payload = this.payload;
        // The payload's type must match the mode, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                Effect0 effect = (Effect0) payload;
                F<List<Character>, String> charRepresentation = Conversions.List_String;
                effect.f();
                return Unit.unit();
            default:
                F0 function = (F0) payload;
                return function.f();
        }
    }
}
