/*
 * Dispatches on kind inside f. Most kinds prepend arg to a List input; others pair arg with an
 * Integer, test equality, apply x to arg, build a two-element list, uncons, or return arg as a
 * constant. Kinds 24 and up defer the work by returning a new ArgBindingFunction that holds both
 * arg and x.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.Unit;
import fj.control.Trampoline;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.IterableW;
import fj.data.List;
import fj.data.Stream;

import java.io.Reader;

/**
 * Function whose behaviour is selected by {@code kind}, applied with the bound {@code arg}.
 */
public final class FunctionSwitch implements F {
    public final int kind;
    public final Object arg;

    public FunctionSwitch(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // fj.F
    public final Object f(Object x){
        // Each case casts x to the type it needs, so a wrong input for the kind fails with
        // ClassCastException; negative kinds and kinds above 28 reach the default.
        switch(this.kind){
            case 0:
                {
                    Integer i = (Integer) x;
                    // Kinds 0 and 11 both build the pair (arg, x); for example arg "a" with x 3
                    // gives a P2 of ("a", 3).
                    return P.p(this.arg,i);
                }
            case 1:
                {
                    List list = (List) x;
                    // The prepended list is returned as an already finished Trampoline step, so it
                    // can be used inside a trampolined computation.
                    return Trampoline.pure(list.cons(this.arg));
                }
            case 2:
                {
                    // Uses arg's equals, so arg must be non-null; the result is a boxed Boolean.
                    return this.arg.equals(x);
                }
            case 3:
                // Here x is the function and arg is its argument.
                return((F) x).f(this.arg);
            // Kinds 4 and 5 leave the switch and return arg unchanged at the end.
            case 4:
                break;
            case 5:
                {
                    F<Reader, IO<Unit>> closer = IOFunctions.closeReader;
                    break;
                }
            case 6:
                {
                    IterableW list = (IterableW) x;
                    // Builds a lazy stream whose head is arg and whose tail comes from
                    // IterCallbackD(17, list), then exposes it as an Iterable.
                    return IterableW.iterable(IterableW.wrap(Stream.cons(this.arg, new IterCallbackD(17, list))));
                }
            case 7:
                // Produces the two-element list [arg, x].
                return List.list(this.arg, x);
            case 8:
                {
                    List list = (List) x;
                    // Kinds 8, 10 and 12 to 21 all prepend arg through the instance cons, and kind
                    // 9 does the same through the static List.cons; for example arg 1 and x [2, 3]
                    // give [1, 2, 3].
                    return list.cons(this.arg);
                }
            case 9:
                {
                    List list = (List) x;
                    return List.cons(this.arg, list);
                }
            case 10:
                {
                    List list = (List) x;
                    return list.cons(this.arg);
                }
            case 11:
                {
                    Integer i = (Integer) x;
                    return fj.P.p(this.arg,i);
                }
            case 12:
                {
                    List list = (List) x;
                    return list.cons(this.arg);
                }
            case 13:
                {
                    List list = (List) x;
                    return list.cons(this.arg);
                }
            case 14:
                {
                    List list = (List) x;
                    return list.cons(this.arg);
                }
            case 15:
                {
                    List list = (List) x;
                    return list.cons(this.arg);
                }
            case 16:
                {
                    List list = (List) x;
                    return list.cons(this.arg);
                }
            case 17:
                {
                    List list = (List) x;
                    return list.cons(this.arg);
                }
            case 18:
                {
                    List list = (List) x;
                    return list.cons(this.arg);
                }
            case 19:
                {
                    List list = (List) x;
                    return list.cons(this.arg);
                }
            case 20:
                {
                    List list = (List) x;
                    return list.cons(this.arg);
                }
            case 21:
                {
                    List list = (List) x;
                    return list.cons(this.arg);
                }
            case 22:
                {
                    List list = (List) x;
                    // uncons applies UnconsFunction(0, arg) to the head and tail of a non-empty
                    // list and returns its second argument for an empty one, so an empty input
                    // comes back as itself.
                    return (List) list.uncons(new UnconsFunction(0, this.arg), list);
                }
            case 23:
                {
                    // Kind 23 ignores x and acts as a constant function.
                    return this.arg;
                }
            case 24:
                {
                    // Kinds 24 to 28 and the default map in order onto ArgBindingFunction kinds 0
                    // to 5; for example kind 26 becomes kind 2.
                    return new ArgBindingFunction(0,this.arg,x);
                }
            case 25:
                {
                    return new ArgBindingFunction(1,this.arg,x);
                }
            case 26:
                {
                    return new ArgBindingFunction(2,this.arg,x);
                }
            case 27:
                {
                    return new ArgBindingFunction(3,this.arg,x);
                }
            case 28:
                {
                    return new ArgBindingFunction(4,this.arg,x);
                }
            default:
                {
                    return new ArgBindingFunction(5,this.arg,x);
                }
        }

        // Only kinds 4 and 5 get here.
        return this.arg;
    }
}
