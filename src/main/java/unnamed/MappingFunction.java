/*
 * Holds one function F and, by kind, applies it in one of several shapes. These are mapping both
 * sides of an Either and folding the result with an EitherWrapper pair, working on Stream, parser
 * Result, Promise, pair and Trampoline values, or building pairs around the result. Kinds 0 to 28
 * each have a case, and any other kind acts like 18. The same function serves every position, so
 * it must accept whatever type each case passes.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.P1;
import fj.P2;
import fj.Show;
import fj.Unit;
import fj.control.Trampoline;
import fj.control.parallel.Promise;
import fj.data.Either;
import fj.data.IO;
import fj.data.List;
import fj.data.Option;
import fj.data.State;
import fj.data.Stream;
import fj.data.Validation;
import fj.data.vector.V2;
import fj.parser.Parser;
import fj.parser.Result;

public final class MappingFunction implements F  {
    public final int kind;
    public final F function;

    public MappingFunction(F function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object f(Object o) {
        switch (kind) {
            case 0:
                // Kinds 0, 1 and 3 to 11 apply the function to the Either's left or right value
                // alike; the chosen EitherWrapper pair then turns either side into the result.
                return ((Either)o).bimap(
                        function, function
                ).either(EitherWrapper.V2_LEFT, EitherWrapper.V2_RIGHT);
            case 1:
                return ((Either)o).bimap(
                        function, function
                ).either(EitherWrapper.VALIDATION_LEFT, EitherWrapper.VALIDATION_RIGHT);
            case 2:
                // Skips bimap and returns the function's result for whichever side is present.
                return ((Either)o).either(
                        function, function
                );
            case 3:
                return ((Either)o).bimap(
                        function, function
                ).either(EitherWrapper.COMPOSE_LEFT, EitherWrapper.COMPOSE_RIGHT);
            case 4:
                return ((Either)o).bimap(
                        function, function
                ).either(EitherWrapper.EITHER_LEFT, EitherWrapper.EITHER_RIGHT);
            case 5:
                return ((Either)o).bimap(
                        function, function
                ).either(EitherWrapper.IO_LEFT, EitherWrapper.IO_RIGHT);
            case 6:
                return ((Either)o).bimap(
                        function, function
                ).either(EitherWrapper.TRAMPOLINE_LEFT, EitherWrapper.TRAMPOLINE_RIGHT);
            case 7:
                return ((Either)o).bimap(
                        function, function
                ).either(EitherWrapper.PROMISE_LEFT, EitherWrapper.PROMISE_RIGHT);
            case 8:
                return ((Either)o).bimap(
                        function, function
                ).either(EitherWrapper.LIST_LEFT, EitherWrapper.LIST_RIGHT);
            case 9:
                return ((Either)o).bimap(
                        function, function
                ).either(EitherWrapper.OPTION_LEFT, EitherWrapper.OPTION_RIGHT);
            case 10:
                return ((Either)o).bimap(
                        function, function
                ).either(EitherWrapper.STREAM_LEFT, EitherWrapper.STREAM_RIGHT);
            case 11:
                return ((Either)o).bimap(
                        function, function
                ).either(EitherWrapper.P1_LEFT, EitherWrapper.P1_RIGHT);
            case 12:
                // The whole stream, not its head, goes to the function; an empty stream yields
                // none without calling it.
                return ((Stream)o).isEmpty() ? Option.none()
                        : Option.some(function.f(o));
            case 13:
                // The function must return a P2, and both of its components are then mapped with
                // StreamFunctions.COMPONENT_FUNCTION.
                P2 p2 = (P2)
                        function.f(((Stream)o));
                return p2.map1(StreamFunctions.COMPONENT_FUNCTION).map2(StreamFunctions.COMPONENT_FUNCTION);
            case 14:
                // Binds a parser: the function turns the parsed value into the next parser, which
                // then runs on the remaining input.
                return ((Parser)
                        function.f(((Result)o).value()))
                        .parse(((Result)o).rest());
            case 15:
                return ((Result)o).mapValue(function);
            case 16:
                return ((Result)o).mapRest(function);
            case 17:
                // Kinds 17 and 18 test the second or first pair component, so the function must
                // return a Boolean.
                return (Boolean)function.f(((P2)o)._2());
            case 18:
                return (Boolean)function.f(((P2)o)._1());
            case 19:
                return ((Promise)o).fmap(function);
            case 20:
                // reading the field initializes Show
                Show<Boolean> booleanShow = Show.booleanShow;
                // The function must return a String, which is turned into a stream of its
                // characters.
                return Stream.fromString((String)function.f(o));
            case 21:
                return Trampoline.suspend(
                        P.lazy(new LazyApplication(4, function, o))
                );
            case 22:
                p2 = (P2) o;
                return P.p(p2._1(), function.f(p2._2()));
            case 23:
                p2 = (P2) o;
                // The function maps the second component to a State, which runs with the first
                // component as its start state. For pair (s, a) the result is pure(f(a).run(s)).
                return Trampoline.pure(((State) function.f(p2._2())).run(p2._1()));
            case 24:
                return (P2)function.f((P2) o);
            case 25:
                return Trampoline.pure(function.f(o));
            case 26:
                Object result = function.f(o);
                // The single result fills both slots; f(x) = 3 gives (3, 3).
                return P.p(result, result);
            case 27:
                // Input first, result second; x = 2 with f(x) = 4 gives (2, 4).
                return P.p(o, function.f(o));
            case 28:
                return P.p(function.f(o), Unit.unit());
            default:
                return (Boolean)function.f(((P2)o)._1());
        }
    }
}
