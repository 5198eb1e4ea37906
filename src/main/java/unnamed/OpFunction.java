/*
 * Packs thirty one-argument Functional Java helpers into one F class. Each shared static instance
 * carries an opcode, and f switches on it to cast the argument and call the matching library
 * operation or private helper. Several opcodes wrap a function or value in FjMappingFunction or
 * FjFunction with a mode number. Opcode 29, and any opcode not listed, treats the argument as a
 * Tree and returns its root. An argument of the wrong type fails with ClassCastException at the
 * cast.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.P1;
import fj.control.Trampoline;
import fj.control.parallel.Callables;
import fj.control.parallel.Strategy;
import fj.data.IOFunctions;
import fj.data.Java;
import fj.data.List;
import fj.data.Option;
import fj.data.Stream;
import fj.data.Tree;
import fj.function.Booleans;
import fj.function.Characters;
import fj.function.Strings;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** Dispatches to one of several small single-argument functions, chosen by opcode. */
public final class OpFunction implements F {

    public static final OpFunction pairSelf = new OpFunction(0);
    public static final OpFunction reverseList = new OpFunction(1);
    public static final OpFunction obtainFuture = new OpFunction(2);
    public static final OpFunction runOnThread = new OpFunction(3);
    public static final OpFunction pairValue = new OpFunction(4);
    public static final OpFunction normaliseCallables = new OpFunction(5);
    public static final OpFunction purePair = new OpFunction(6);
    public static final OpFunction optionSome = new OpFunction(7);
    public static final OpFunction wrapFunction = new OpFunction(8);
    public static final OpFunction streamInits = new OpFunction(9);
    public static final OpFunction streamWrap = new OpFunction(10);
    public static final OpFunction streamIsEmpty = new OpFunction(11);
    public static final OpFunction streamIsNotEmpty = new OpFunction(12);
    public static final OpFunction streamSingle = new OpFunction(13);
    public static final OpFunction streamJoin = new OpFunction(14);
    public static final OpFunction unitIo = new OpFunction(15);
    public static final OpFunction stringLines = new OpFunction(16);
    public static final OpFunction stringUnlines = new OpFunction(17);
    public static final OpFunction hasLength = new OpFunction(18);
    public static final OpFunction isEmptyString = new OpFunction(19);
    public static final OpFunction isNotBlank = new OpFunction(20);
    public static final OpFunction isBlank = new OpFunction(21);
    public static final OpFunction isEmptyStr = new OpFunction(22);
    public static final OpFunction stringLength = new OpFunction(23);
    public static final OpFunction trampolinePure = new OpFunction(24);
    public static final OpFunction trampolineSuspend = new OpFunction(25);
    public static final OpFunction wrapFunctionThree = new OpFunction(26);
    public static final OpFunction wrapFunctionTwo = new OpFunction(27);
    public static final OpFunction trampolineResume = new OpFunction(28);
    public static final OpFunction treeRoot = new OpFunction(29);

    /**
     * Fixed per instance. The constants use 0 to 29, and any value outside 0 to 28 reaches the
     * default branch.
     */
    public final int opcode;

    public OpFunction(int opcode) {
        this.opcode = opcode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object f(Object a) {
        switch (opcode) {
            // Pairs the argument with itself: x becomes (x, x).
            case 0: return P.p(a, a);
            case 1: return ((List<?>) a).reverse();
            case 2: return Strategy.obtain((Future<?>) a);
            // Evaluates the lazy value on a new thread. The P1 is turned into a Callable inside a
            // FutureTask and a new thread runs it. Strategy.obtain then wraps the future, so the
            // result is fetched only when the returned P1 is forced.
            case 3: {
                P1<?> self = (P1<?>) a;
                final FutureTask<Object> ft = new FutureTask<Object>(
                        (Callable<Object>) Java.P1_Callable().f((P1<Object>) self));
                new Thread(ft).start();
                return Strategy.obtain(ft);
            }
            // Forces the lazy value once with _1 and stores the result in a new P1, so later reads
            // do not evaluate it again.
            case 4: return P.p(((P1<?>) a)._1());
            case 5: {
                P1 c = (P1) a;
                // Forces c to get a Callable, normalises it with Callables.normalise, and returns
                // the result lazily through P1.curry.
                return (P1) P1.curry(Callables.normalise()).f((Callable) c._1());
            }
            case 6: return P.p(a);
            case 7: return Option.some(a);
            case 8: return wrapF((F) a);
            // Returns the stream of this stream's prefixes.
            case 9: return ((Stream<?>) a).inits();
            case 10: return wrapValue(a);
            case 11: return ((Stream<?>) a).isEmpty();
            case 12: return ((Stream<?>) a).isNotEmpty();
            case 13: return (Stream<Object>) Stream.single(a);
            // Flattens a stream of streams into one stream.
            case 14: return Stream.join((Stream) a);
            case 15: return IOFunctions.unit(a);
            case 16: return Strings.lines((String) a);
            case 17: return Strings.unlines((List<String>) a);
            // Opcodes 18 and 19 accept null and count it as empty. Opcodes 22 and 23 call length()
            // directly, so null throws NullPointerException.
            case 18: return hasLengthString((String) a);
            case 19: return isNullOrEmptyString((String) a);
            case 20: return isNotBlankString((String) a);
            case 21: return isBlankString((String) a);
            case 22: return isEmptyString((String) a);
            case 23: return ((String) a).length();
            case 24: return Trampoline.pure(a);
            case 25: return Trampoline.suspend((P1<Trampoline<Object>>) a);
            case 26: return wrapF3((F) a);
            case 27: return wrapF2((F) a);
            // resume advances the trampoline by one step rather than running it to completion.
            case 28: return ((Trampoline<?>) a).resume();
            default: return ((Tree<?>) a).root();
        }
    }

    /**
     * Opcodes 8, 26 and 27 differ only in the FjMappingFunction mode they choose: 0, 3 and 2.
     */
    private static F wrapF(final F g) {
        return new FjMappingFunction(g, 0);
    }

    /**
     * Opcode 10 captures the argument in an FjFunction with mode 9.
     */
    private static F wrapValue(final Object value) {
        return new FjFunction(9, value);
    }

    private static F wrapF3(final F g) {
        return new FjMappingFunction(g, 3);
    }

    private static F wrapF2(final F g) {
        return new FjMappingFunction(g, 2);
    }

    private static boolean hasLengthString(String a) {
        return a != null && a.length() > 0;
    }

    private static boolean isNullOrEmptyString(String a) {
        return a == null || a.length() == 0;
    }

    /**
     * True only for a non-null, non-empty string that contains at least one non-whitespace
     * character. For example, "  a" gives true and "   " gives false.
     */
    private static boolean isNotBlankString(String a) {
        return Strings.isNotNullOrEmpty.f(a)
                && Stream.fromString(a).find(Booleans.not(Characters.isWhitespace)).isSome();
    }

    /**
     * The exact negation of isNotBlankString: null, empty and all-whitespace strings count as
     * blank.
     */
    private static boolean isBlankString(String a) {
        return Strings.isNullOrEmpty.f(a)
                || Stream.fromString(a).find(Booleans.not(Characters.isWhitespace)).isNone();
    }

    private static boolean isEmptyString(String a) {
        return a.length() == 0;
    }
}
