/*
 * Turns one method of a parallel module into a function object, chosen by an operation number
 * fixed at construction. The choices are a promise from a lazy value or from a function, an
 * effect, an actor, or a sequence over a List or a Stream. The argument is cast to the type that
 * method takes.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.control.parallel.ParModule;
import fj.data.List;
import fj.data.Stream;
import fj.function.Effect1;

public final class ParModuleOperation implements F {

    public final int operation;
    public final ParModule module;

    public ParModuleOperation(final ParModule module, final int operation) {
        this.operation = operation;
        this.module = module;
    }

    @Override
    public final Object f(final Object elem) {
        // Operation 5 and every number outside 0 to 4, including negatives, take the Stream
        // sequence branch. A mismatched argument throws ClassCastException.
        switch (this.operation) {
            case 0: {
                final Object promise = this.module.promise((P1) elem);
                return promise;
            }
            case 1: {
                final Object promise2 = this.module.promise((F) elem);
                return promise2;
            }
            case 2: {
                final Object promise3 = this.module.effect((Effect1) elem);
                return promise3;
            }
            case 3: {
                final Object promise4 = this.module.actor((Effect1) elem);
                return promise4;
            }
            case 4: {
                final Object promise5 = this.module.sequence((List) elem);
                return promise5;
            }
            default: {
                final Object promise6 = this.module.sequence((Stream) elem);
                return promise6;
            }
        }
    }
}
