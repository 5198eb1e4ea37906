/*
 * A function whose behavior is chosen by kind. Each call maps the stored IO through a function
 * built from the argument and returns the IO that IOFunctions.map produces.
 */
package unnamed;

import fj.F;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.List;
import fj.data.Stream;

public final class IoFunctionMapper implements F {

    public final int kind;
    public final IO io;

    public IoFunctionMapper(IO io, int kind) {
        super();
        this.kind = kind;
        this.io = io;
    }

    @Override
    public Object f(Object object) {
        switch(this.kind) {
            case 0:
                return IOFunctions.map(this.io, (F) object);
            case 1:
                return IOFunctions.map(this.io, new StreamMapper((Stream)object, 0));
            case 2:
                return IOFunctions.map(this.io, new ListMapper((List)object, 4));
            // Every kind other than 0, 1 and 2 wraps the raw argument in an IndexedFunction with
            // selector 17.
            default:
                return IOFunctions.map(this.io, new IndexedFunction(17, object));
        }
    }
}
