/*
 * Implements one function type whose behavior is picked by an integer kind, with one shared
 * instance per kind created once in the static block. Kinds 0 to 7 lift the argument into a
 * container (IO, a two-slot vector, a successful Validation, a one-element List, a Promise) or
 * wrap it as a function. Kinds 8 to 27 map Either.left_ or Either.right_ over the contents of an
 * existing container. Kind 28 composes left_ after a given function, and any other kind composes
 * right_. The argument must have the type its kind casts it to.
 */
package unnamed;

import fj.F;
import fj.Function;
import fj.P;
import fj.P1;
import fj.control.Trampoline;
import fj.control.parallel.Promise;
import fj.control.parallel.Strategy;
import fj.data.Either;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.List;
import fj.data.Option;
import fj.data.Stream;
import fj.data.Validation;
import fj.data.vector.V2;

public final class EitherWrapper implements F {

    public static final EitherWrapper IO_UNIT;
    public static final EitherWrapper V2_PAIR;
    public static final EitherWrapper VALIDATION_SUCCESS;
    public static final EitherWrapper LIST_SINGLE;
    public static final EitherWrapper PROMISE_PURE;
    public static final EitherWrapper IO_UNIT_2;
    public static final EitherWrapper FUNCTION_WRAP;
    public static final EitherWrapper LIST_SINGLE_2;
    public static final EitherWrapper VALIDATION_LEFT;
    public static final EitherWrapper VALIDATION_RIGHT;
    public static final EitherWrapper V2_LEFT;
    public static final EitherWrapper V2_RIGHT;
    public static final EitherWrapper P1_LEFT;
    public static final EitherWrapper P1_RIGHT;
    public static final EitherWrapper STREAM_LEFT;
    public static final EitherWrapper STREAM_RIGHT;
    public static final EitherWrapper OPTION_LEFT;
    public static final EitherWrapper OPTION_RIGHT;
    public static final EitherWrapper LIST_LEFT;
    public static final EitherWrapper LIST_RIGHT;
    public static final EitherWrapper PROMISE_LEFT;
    public static final EitherWrapper PROMISE_RIGHT;
    public static final EitherWrapper TRAMPOLINE_LEFT;
    public static final EitherWrapper TRAMPOLINE_RIGHT;
    public static final EitherWrapper IO_LEFT;
    public static final EitherWrapper IO_RIGHT;
    public static final EitherWrapper EITHER_LEFT;
    public static final EitherWrapper EITHER_RIGHT;
    public static final EitherWrapper COMPOSE_LEFT;
    public static final EitherWrapper COMPOSE_RIGHT;

    /**
     * Selects the switch branch in f. Values outside 0 to 28, including negative ones, take the
     * final branch.
     */
    public final int kind;

    public EitherWrapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object f(final Object t) {
        // Each cast throws ClassCastException when the argument's type differs from what the kind
        // expects, for example a List passed to VALIDATION_LEFT.
        switch (this.kind) {
            case 0: return IOFunctions.unit(t);
            // Builds a two-element vector holding the argument in both slots.
            case 1: return V2.p(P.p(t, t));
            case 2: return Validation.success(t);
            case 3: return List.single(t);
            // The identity strategy evaluates on the calling thread, so the returned promise
            // already holds the argument.
            case 4: return Promise.promise(Strategy.idStrategy(), P.p(t));
            case 5: return IOFunctions.unit(t);
            case 6: {
                final F fn = (F) t;
                return new FunctionAdapter(fn, 27);
            }
            case 7: return List.single(t);
            // Mapping over a Validation changes only a success value, so a failure passes through
            // untouched.
            case 8: return ((Validation) t).map(Either.left_());
            case 9: return ((Validation) t).map(Either.right_());
            case 10: return ((V2) t).map(Either.left_());
            case 11: return ((V2) t).map(Either.right_());
            case 12: return ((P1) t).map(Either.left_());
            case 13: return ((P1) t).map(Either.right_());
            case 14: return ((Stream) t).map(Either.left_());
            case 15: return ((Stream) t).map(Either.right_());
            case 16: return ((Option) t).map(Either.left_());
            case 17: return ((Option) t).map(Either.right_());
            case 18: return ((List) t).map(Either.left_());
            case 19: return ((List) t).map(Either.right_());
            case 20: return ((Promise) t).fmap(Either.left_());
            case 21: return ((Promise) t).fmap(Either.right_());
            case 22: return ((Trampoline) t).map(Either.left_());
            case 23: return ((Trampoline) t).map(Either.right_());
            case 24: return IOFunctions.map((IO) t, Either.left_());
            case 25: return IOFunctions.map((IO) t, Either.right_());
            // Maps through the right projection, so a right value gets tagged and a left passes
            // through: Either.right(5) becomes Either.right(Either.left(5)), while
            // Either.left("x") stays Either.left("x").
            case 26: return ((Either) t).right().map(Either.left_());
            case 27: return ((Either) t).right().map(Either.right_());
            case 28: {
                final F fn = (F) t;
                // Returns a function that applies fn and then tags its result as a left, so with
                // fn adding one, input 2 yields Either.left(3).
                return Function.compose(Either.left_(), fn);
            }
            default: {
                final F fn = (F) t;
                return Function.compose(Either.right_(), fn);
            }
        }
    }

    static {
         // The number passed to each constant is the switch case it selects, so adding a kind
         // needs a new case in f and a constant here with the same number.
         IO_UNIT = new EitherWrapper(0);
         V2_PAIR = new EitherWrapper(1);
         VALIDATION_SUCCESS = new EitherWrapper(2);
         LIST_SINGLE = new EitherWrapper(3);
         PROMISE_PURE = new EitherWrapper(4);
         IO_UNIT_2 = new EitherWrapper(5);
         FUNCTION_WRAP = new EitherWrapper(6);
         LIST_SINGLE_2 = new EitherWrapper(7);
         VALIDATION_LEFT = new EitherWrapper(8);
         VALIDATION_RIGHT = new EitherWrapper(9);
         V2_LEFT = new EitherWrapper(10);
         V2_RIGHT = new EitherWrapper(11);
         P1_LEFT = new EitherWrapper(12);
         P1_RIGHT = new EitherWrapper(13);
         STREAM_LEFT = new EitherWrapper(14);
         STREAM_RIGHT = new EitherWrapper(15);
         OPTION_LEFT = new EitherWrapper(16);
         OPTION_RIGHT = new EitherWrapper(17);
         LIST_LEFT = new EitherWrapper(18);
         LIST_RIGHT = new EitherWrapper(19);
         PROMISE_LEFT = new EitherWrapper(20);
         PROMISE_RIGHT = new EitherWrapper(21);
         TRAMPOLINE_LEFT = new EitherWrapper(22);
         TRAMPOLINE_RIGHT = new EitherWrapper(23);
         IO_LEFT = new EitherWrapper(24);
         IO_RIGHT = new EitherWrapper(25);
         EITHER_LEFT = new EitherWrapper(26);
         EITHER_RIGHT = new EitherWrapper(27);
         COMPOSE_LEFT = new EitherWrapper(28);
         COMPOSE_RIGHT = new EitherWrapper(29);
    }
}
