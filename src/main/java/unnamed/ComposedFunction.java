/*
 * Builds one F out of three others, and the constructor's int picks the wiring: cases 0 to 28,
 * with any other value falling to the default. Modes 0, 15 and 16 chain fallback, transform and
 * source in that order. Modes 1 to 12, 25 to 28 and the default branch on what source returns for
 * the input. Modes 13 to 24 map over it. Each result is cast to the type its mode expects, so a
 * source of the wrong shape fails with ClassCastException.
 */
package unnamed;

import fj.F;
import fj.Function;
import fj.P;
import fj.P1;
import fj.control.Trampoline;
import fj.control.parallel.Promise;
import fj.data.Either;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.List;
import fj.data.Option;
import fj.data.Stream;
import fj.data.Validation;
import fj.data.vector.V2;

/**
 * Function combinator whose behaviour is selected by {@code mode}.
 */
public final class ComposedFunction implements F {
    /**
     * Read on every call to f; values outside 0 to 28 select the default branch.
     */
    public final int mode;
    public final F fallback;
    public final F source;
    public final F transform;

	public ComposedFunction(F source, F transform, F fallback, int n) {
        super();
		this.mode = n;
        this.source = source;
        this.transform = transform;
        this.fallback = fallback;
	}

    @Override
    public final Object f(Object input) {
        switch (mode) {
            default: {
                // source must return an Either here: a left is rewrapped by Either.right_(), and a
                // right goes to a BoundFunction over transform, fallback and input.
                return (Either) ((Either) this.source.f(input)).either(Either.right_(), new BoundFunction(transform, fallback, input, 24));
            }
            case 0: {
                // Plain composition: for an input x the result is source(transform(fallback(x))).
                return this.source.f((Object) this.transform.f(this.fallback.f(input)));
            }
            case 1: {
                // Modes 1 to 12 read source(input) as an Option. When it is none, the first
                // argument to option supplies the result; when it holds a value, the BoundFunction
                // is applied to that value.
                return (Validation) ((Option) this.source.f(input)).option(new ValueThunk(2, input), new BoundFunction(transform, fallback, input, 4));
            }
            case 2: {
                return (V2) ((Option) this.source.f(input)).option(new ValueThunk(1, input), new BoundFunction(transform, fallback, input, 3));
            }
            case 3: {
                // With none, the original input is returned unchanged.
                return ((Option) this.source.f(input)).option(input, new BoundFunction(transform, fallback, input, 2));
            }
            case 4: {
                // Unlike its neighbours, this BoundFunction takes input before fallback, as mode
                // 28's does.
                return (F) ((Option) this.source.f(input)).option(new ConstantThunk(23, input), new BoundFunction(transform, input, fallback, 13));
            }
            case 5: {
                return (Either) ((Option) this.source.f(input)).option(Either.right(input), new BoundFunction(transform, fallback, input, 12));
            }
            case 6: {
                return (IO) ((Option) this.source.f(input)).option(IOFunctions.unit(input), new BoundFunction(transform, fallback, input, 11));
            }
            case 7: {
                return (Trampoline) ((Option) this.source.f(input)).option(Trampoline.pure(input), new BoundFunction(transform, fallback, input, 10));
            }
            case 8: {
                return (Promise) ((Option) this.source.f(input)).option(new ValueThunk(5, input), new BoundFunction(transform, fallback, input, 9));
            }
            case 9: {
                return (List) ((Option) this.source.f(input)).option(new ValueThunk(4, input), new BoundFunction(transform, fallback, input, 8));
            }
            case 10: {
                // With none, the input comes back wrapped as Option.some(input).
                return (Option) ((Option) this.source.f(input)).option(Option.some(input), new BoundFunction(transform, fallback, input, 7));
            }
            case 11: {
                return (Stream) ((Option) this.source.f(input)).option(new ValueThunk(3, input), new BoundFunction(transform, fallback, input, 6));
            }
            case 12: {
                // the Object cast selects the plain-value overload of option
                return (P1) ((Option) this.source.f(input)).option((Object) P.p(input), (F) new BoundFunction(transform, fallback, input, 5));
            }
            case 13: {
                // Modes 13 to 24 pass transform(input) to source and then map the returned
                // container with a function built from fallback and input, so the container type
                // is kept.
                return ((Validation) this.source.f((Object) this.transform.f(input))).map(new SwitchedFunction(23, fallback, input));
            }
            case 14: {
                return ((V2) this.source.f((Object) this.transform.f(input))).map(new SwitchedFunction(22, fallback, input));
            }
            case 15: {
                // Same chain as mode 0, but source's result is itself an F, which is then applied
                // to the original input.
                return ((F) this.source.f((Object) this.transform.f(this.fallback.f(input)))).f(input);
            }
            case 16: {
                // Returns a new F instead of a value: transform(fallback(input)) must be an F, and
                // its output is fed to a FunctionTransform built from source and input.
                return Function.compose(new FunctionTransform(2, source, input), (F) this.transform.f(this.fallback.f(input)));
            }
            case 17: {
                // Only the right side is mapped, and a left passes through as it is.
                return ((Either) this.source.f((Object) this.transform.f(input))).right().map(new FunctionTransform(1, this.fallback, input));
            }
            case 18: {
                return IOFunctions.map((IO) this.source.f((Object) this.transform.f(input)), new FunctionTransform(0, fallback, input));
            }
            case 19: {
                return ((Trampoline) this.source.f((Object) this.transform.f(input))).map(new SwitchedFunction(29, fallback, input));
            }
            case 20: {
                return ((Promise) this.source.f((Object) this.transform.f(input))).fmap(new SwitchedFunction(28, fallback, input));
            }
            case 21: {
                return ((List) this.source.f((Object) this.transform.f(input))).map(new SwitchedFunction(27, fallback, input));
            }
            case 22: {
                return ((Option) this.source.f((Object) this.transform.f(input))).map(new SwitchedFunction(26, fallback, input));
            }
            case 23: {
                return ((Stream) this.source.f((Object) this.transform.f(input))).map(new SwitchedFunction(25, fallback, input));
            }
            case 24: {
                return ((P1) this.source.f((Object) this.transform.f(input))).map(new SwitchedFunction(24, fallback, input));
            }
            case 25: {
                // Modes 25 to 28 read source(input) as an Either: a left goes through the first
                // function, here LEFT_TO_VALIDATION, and a right goes through a BoundFunction.
                return (Validation) ((Either) this.source.f(input)).either(FunctionConstants.LEFT_TO_VALIDATION, new BoundFunction(transform, fallback, input, 16));
            }
            case 26: {
                return (V2) ((Either) this.source.f(input)).either(FunctionConstants.LEFT_TO_V2, new BoundFunction(transform, fallback, input, 15));
            }
            case 27: {
                // Function.identity() returns a left's value as it is.
                return ((Either) this.source.f(input)).either(Function.identity(), new BoundFunction(transform, fallback, input, 14));
            }
            case 28: {
                // Function.constant() turns a left's value into a function that returns that value
                // for any argument.
                return (F) ((Either) this.source.f(input)).either(Function.constant(), new BoundFunction(transform, input, fallback, 25));
            }
        }
    }
}
