/*
 * One F implementation whose behaviour is picked by kind. Kinds 0 to 13 treat function as curried
 * and supply the stored arg as its second argument; kind 14 filters a parser Result by a
 * predicate; kind 16 ignores its input and applies function to arg; the default kind appends a
 * lazily supplied tail to a stream built from arg.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.List;
import fj.data.Option;
import fj.data.State;
import fj.data.Stream;
import fj.data.Validation;
import fj.parser.Result;

public final class FunctionTransform implements F {
    public final Object arg;
    public final F function;
    public final int kind;

    public FunctionTransform(int kind, F function, Object arg) {
        this.kind = kind;
        this.function = function;
        this.arg = arg;
    }

    @Override
    public final Object f(Object a) {
        // Kinds 0 to 13 all compute function(a)(arg); for example, with function x -> (y -> x - y)
        // and arg 3, f(10) gives 10 - 3 = 7.
        switch(this.kind) {
            case 0: 
        F aa = (F)this.function.f(a);
        return aa.f(this.arg);
			
            case 1: return ((F)this.function.f(a)).f(this.arg);
            case 2: return ((F)this.function.f(a)).f(this.arg);
            case 3: return ((F)this.function.f(a)).f(this.arg);
            case 4: return ((F)this.function.f(a)).f(this.arg);
            case 5: return ((F)this.function.f(a)).f(this.arg);
            case 6: return ((F)this.function.f(a)).f(this.arg);
            case 7: return ((F)this.function.f(a)).f(this.arg);
            case 8: return ((F)this.function.f(a)).f(this.arg);
            case 9: return ((F)this.function.f(a)).f(this.arg);
            case 10: return ((F)this.function.f(a)).f(this.arg);
            case 11: return ((F)this.function.f(a)).f(this.arg);
            case 12: return ((F)this.function.f(a)).f(this.arg);
            case 13: return ((F)this.function.f(a)).f(this.arg);
            // The input must be a Result; its parsed value is tested by function, and on true the
            // same value and the remaining input are rewrapped as a success, otherwise the stored
            // arg becomes the failure value.
            case 14: Result result = (Result)a;
					Object v = result.value();
					Boolean accept = (Boolean)this.function.f(v);
					return accept.booleanValue() ? Validation.success(Result.result(result.rest(), v)) : Validation.fail(this.arg);
				
            // (Kinds 15, 17 and 18, over fj's State, Option and IO of streams, reached only Functional
            // Java's internals, and no project code created them: they were taken out.)
            case 16: return (Boolean)this.function.f(this.arg);
				
            // The input must be a P1 wrapping the tail stream, so the stream produced by
            // function(arg) is followed by that tail only when a consumer reaches it.
            default: P1 x = (P1)a;
                Stream b = (Stream)this.function.f(this.arg);
                return b.append(x);
            
        }
    }
}
