/*
 * Function used to build State steps, chosen by kind: 0 runs state.a on the input and maps the
 * resulting Trampoline with a MappingFunction, 1 applies function to the input before running
 * state.a, and any other kind binds the Trampoline instead of mapping it.
 */
package unnamed;

import fj.F;
import fj.control.Trampoline;
import fj.data.State;

public final class StateFunction implements F {
    
    public final int kind;
    public final State state;
    public final F function;
    
    public StateFunction(final State state, final F function, int kind) {
        this.kind = kind;
        this.state = state;
        this.function = function;
    }
    
    @Override
    public final Object f(Object s) {
        switch(kind) {
            case 0:
                return ((Trampoline) state.a.f(s)).map(new MappingFunction(function, 24));
            case 1:
                return (Trampoline) state.a.f(function.f(s));
            default:
                return ((Trampoline) state.a.f(s)).bind(new MappingFunction(function, 23));
        }
    }
}
