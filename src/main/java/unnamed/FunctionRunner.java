/*
 * Runs the held function with Unit as its argument and returns its result.
 */
package unnamed;

import fj.F;
import fj.Unit;
import fj.data.Conversions;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.List;
import fj.data.SafeIO;

import java.io.Reader;

public final class FunctionRunner implements SafeIO {

    public final int kind;
    public final F function;

    public FunctionRunner(F function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object run() {
        // Both branches make the same call. kind only decides which library static field is read
        // first, and that read can trigger that class's initialization.
        switch (this.kind) {
            case 0: {
                F<List<Character>, String> listToString = Conversions.List_String;
                return function.f(Unit.unit());
            }
            default: {
                F<Reader, IO<Unit>> closeReader = IOFunctions.closeReader;
                return function.f(Unit.unit());
            }
        }
    }
}
