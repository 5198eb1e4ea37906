/*
 * Packs many two-argument functions into one F2 class. Each public constant holds an opcode, and f
 * switches on it, casts both arguments to the types that branch expects and returns a boxed
 * result. Callers pick an operation by choosing the constant, and a wrong argument type fails with
 * ClassCastException at the cast. Several branches swap or ignore an argument, so the meaning of
 * first and second differs per opcode.
 */
package unnamed;

import fj.F;
import fj.F2;
import fj.Function;
import fj.data.Array;
import fj.data.Enumerator;
import fj.data.IO;
import fj.data.IOFunctions;
import fj.data.LazyString;
import fj.data.List;
import fj.data.Natural;
import fj.data.Option;
import fj.data.fingertrees.Node;
import fj.data.hlist.HList;
import fj.function.Booleans;
import fj.function.Characters;
import fj.function.Doubles;
import fj.function.Integers;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class BinaryOperations implements F2 {

    public static final BinaryOperations ARRAY_MAP = new BinaryOperations(0);
    public static final BinaryOperations BIG_ADD = new BinaryOperations(1);
    public static final BinaryOperations BIG_MULTIPLY = new BinaryOperations(2);
    public static final BinaryOperations BIG_SUBTRACT = new BinaryOperations(3);
    public static final BinaryOperations BIG_REMAINDER = new BinaryOperations(4);
    public static final BinaryOperations BIG_POW = new BinaryOperations(5);
    public static final BinaryOperations BOOLEAN_OR = new BinaryOperations(6);
    public static final BinaryOperations CHAR_DIGIT = new BinaryOperations(7);
    public static final BinaryOperations NODE_LENGTH_ADD = new BinaryOperations(8);
    public static final BinaryOperations DOUBLE_SUBTRACT = new BinaryOperations(9);
    public static final BinaryOperations DOUBLE_REMAINDER = new BinaryOperations(10);
    public static final BinaryOperations DOUBLE_POW = new BinaryOperations(11);
    public static final BinaryOperations BIG_INT_ADD_OPTION = new BinaryOperations(12);
    public static final BinaryOperations BIG_DECIMAL_ADD_OPTION = new BinaryOperations(13);
    public static final BinaryOperations NATURAL_ADD_OPTION = new BinaryOperations(14);
    public static final BinaryOperations NATURAL_ADD = new BinaryOperations(15);
    public static final BinaryOperations HLIST_SKIP = new BinaryOperations(16);
    public static final BinaryOperations IO_BIND_REVERSED = new BinaryOperations(17);
    public static final BinaryOperations IO_BIND = new BinaryOperations(18);
    public static final BinaryOperations INT_SUBTRACT = new BinaryOperations(19);
    public static final BinaryOperations INT_REMAINDER = new BinaryOperations(20);
    public static final BinaryOperations INT_POW = new BinaryOperations(21);
    public static final BinaryOperations STRING_STARTS_WITH = new BinaryOperations(22);
    public static final BinaryOperations LIST_CONS_REVERSED = new BinaryOperations(23);
    public static final BinaryOperations INT_INCREMENT = new BinaryOperations(24);
    public static final BinaryOperations LIST_ZIP = new BinaryOperations(25);
    public static final BinaryOperations LIST_CONS = new BinaryOperations(26);
    public static final BinaryOperations LIST_CONS_SWAPPED = new BinaryOperations(27);
    public static final BinaryOperations LIST_BIND = new BinaryOperations(28);
    public static final BinaryOperations LIST_MAP = new BinaryOperations(29);
    /**
     * Selects the branch in f. Values 0 to 29 match the constants above, and any value outside 0
     * to 28 falls to the list-map branch.
     */
    public final int opcode;

    public BinaryOperations(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object f(Object first, Object second) {
        int opcode = this.opcode;
        // Read only by opcode 6.
        boolean result = true;
        // Branches that unbox, such as the Integer and Double ones, throw NullPointerException on
        // a null argument.
        switch (opcode) {
            case 0:
                {
                    F function = (F) first;
                    // The function comes first and the array second; the result is the mapped
                    // Array.
                    return ((Array) second).map(function);
                }
            case 1:
                return ((BigInteger) first).add((BigInteger) second);
            case 2:
                return ((BigInteger) first).multiply((BigInteger) second);
            case 3:
                return ((BigInteger) first).subtract((BigInteger) second);
            case 4:
                // The sign follows the dividend, so -7 remainder 3 gives -1. A zero divisor throws
                // ArithmeticException.
                return ((BigInteger) first).remainder((BigInteger) second);
            case 5:
                // The exponent is the boxed Integer, and a negative one throws
                // ArithmeticException.
                return ((BigInteger) first).pow((Integer) second);
            case 6:
                {
                    Boolean left = (Boolean) first;
                    Boolean right = (Boolean) second;
                    F<Boolean, F<Boolean, Boolean>> or = Booleans.or;
                    // Yields false only when left is true and right is false: (true, false) gives
                    // false, while (false, false) and (true, true) give true.
                    return left.booleanValue() && !right.booleanValue() ? false : result;
                }
            case 7:
                {
                    Character character = (Character) first;
                    Integer radix = (Integer) second;
                    F<Character, String> toString = Characters.toString;
                    // Returns -1 when the char is not a digit in that radix: 'f' in radix 16 gives
                    // 15, and 'g' gives -1.
                    return Character.digit(character.charValue(), radix.intValue());
                }
            case 8:
                {
                    Integer integer = (Integer) first;
                    Node node = (Node) second;
                    int intValue = integer;
                    // The running total comes first and the node second, and the node's length is
                    // added to it.
                    return node.length() + intValue;
                }
            case 9:
                {
                    Double left = (Double) first;
                    Double right = (Double) second;
                    F<Double, F<Double, Double>> add = Doubles.add;
                    return left - right;
                }
            case 10:
                {
                    Double left = (Double) first;
                    Double right = (Double) second;
                    F<Double, F<Double, Double>> add = Doubles.add;
                    // A double remainder by zero gives NaN rather than throwing.
                    return left % right;
                }
            case 11:
                return StrictMath.pow((Double) first, (Double) second);
            case 12:
                {
                    BigInteger integer = (BigInteger) first;
                    Long amount = (Long) second;
                    Enumerator<Boolean> booleanEnumerator = Enumerator.booleanEnumerator;
                    // Always some. The long is widened to BigInteger first, so the sum cannot
                    // overflow.
                    return Option.some(integer.add(BigInteger.valueOf(amount.longValue())));
                }
            case 13:
                {
                    BigDecimal decimal = (BigDecimal) first;
                    Long amount = (Long) second;
                    Enumerator<Boolean> booleanEnumerator = Enumerator.booleanEnumerator;
                    return Option.some(decimal.add(BigDecimal.valueOf(amount.longValue())));
                }
            case 14:
                {
                    Natural natural = (Natural) first;
                    Long amount = (Long) second;
                    Enumerator<Boolean> booleanEnumerator = Enumerator.booleanEnumerator;
                    // Natural.natural gives none for a negative amount, so the result is none
                    // then. Otherwise the curried add is applied to the number inside some: 5 with
                    // 3 gives some(8).
                    return Option.some(natural).apply(Natural.natural(amount.longValue()).map(Function.curry(NATURAL_ADD)));
                }
            case 15:
                {
                    Natural natural = (Natural) first;
                    Natural other = (Natural) second;
                    Enumerator<Boolean> booleanEnumerator = Enumerator.booleanEnumerator;
                    return natural.add(other);
                }
            case 16:
                {
                    HList.HNil nil = (HList.HNil) first;
                    // The empty HList is ignored, and the second argument is returned as is.
                    return (HList) second;
                }
            case 17:
                {
                    IO io = (IO) first;
                    // IOFunctions.bind runs its first IO and feeds the result to the function.
                    // Here the second argument therefore runs first, and the first goes into the
                    // continuation. Opcode 18 below does the same with the roles swapped.
                    return IOFunctions.bind((IO) second, new IoBindFunction(io, 2));
                }
            case 18:
                {
                    IO io = (IO) first;
                    IO next = (IO) second;
                    return IOFunctions.bind(io, new IoBindFunction(next, 1));
                }
            case 19:
                {
                    Integer left = (Integer) first;
                    Integer right = (Integer) second;
                    F<Integer, F<Integer, Integer>> add = Integers.add;
                    return left.intValue() - right.intValue();
                }
            case 20:
                {
                    Integer left = (Integer) first;
                    Integer right = (Integer) second;
                    F<Integer, F<Integer, Integer>> add = Integers.add;
                    // Integer remainder: a zero divisor throws ArithmeticException, and -7 % 3
                    // gives -1.
                    return left.intValue() % right.intValue();
                }
            case 21:
                {
                    Integer left = (Integer) first;
                    Integer right = (Integer) second;
                    F<Integer, F<Integer, Integer>> add = Integers.add;
                    // Computed in double and then narrowed. 2 to the 31 is 2147483648.0, which the
                    // cast clamps to 2147483647, and larger results clamp the same way.
                    return (int) StrictMath.pow(left.intValue(), right.intValue());
                }
            case 22:
                {
                    LazyString prefix = (LazyString) first;
                    LazyString string = (LazyString) second;
                    LazyString empty = LazyString.empty;
                    // The first argument is the prefix and the second is the string tested.
                    return string.startsWith(prefix);
                }
            case 23:
                // Element second and list first, the reverse of opcode 26, so the accumulator list
                // can lead.
                return List.cons(second, (List) first);
            case 24:
                // The second argument is ignored.
                return ((Integer) first).intValue() + 1;
            case 25:
                // fj zip stops at the shorter list, so lists of 3 and 5 give 3 pairs.
                return ((List) first).zip((List) second);
            case 26:
                return List.cons(first, (List) second);
            case 27:
                // Same as opcode 26: the element first, the list second.
                return List.cons(first, (List) second);
            case 28:
                {
                    F function = (F) first;
                    // Maps each element to a list and concatenates the results in order.
                    return ((List) second).bind(function);
                }
            default:
                {
                    F function = (F) first;
                    return ((List) second).map(function);
                }
        }
    }
}
