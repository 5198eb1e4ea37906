/*
 * Packs many small one-argument functions into one F type, and each public constant fixes the
 * integer kind that f switches on. The kinds cover finger-tree pieces (digits to trees, nodes and
 * deep trees to streams, reading a One's value) and conversions between fj.Digit and long or char.
 * They also cover tests and arithmetic on Double, parsing a String to an optional Double, and
 * building or wrapping Either values and functions. Each branch casts its argument to the type it
 * expects, so an argument of the wrong type throws ClassCastException.
 */
package unnamed;

import fj.F;
import fj.data.Either;
import fj.data.Option;
import fj.data.Stream;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.Empty;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.One;
import fj.data.fingertrees.Single;

public final class TreeConversionFunction implements F {

    /**
     * Kinds 0 and 1 both call toTree on a finger-tree digit, so these two constants give the same
     * results.
     */
    public static final TreeConversionFunction DIGIT_TO_TREE_LEFT = new TreeConversionFunction(0);

    public static final TreeConversionFunction DIGIT_TO_TREE_RIGHT = new TreeConversionFunction(1);

    public static final TreeConversionFunction EMPTY_TO_NIL = new TreeConversionFunction(2);

    public static final TreeConversionFunction SINGLE_TO_NODE_STREAM = new TreeConversionFunction(3);

    public static final TreeConversionFunction DEEP_TO_STREAM = new TreeConversionFunction(4);

    public static final TreeConversionFunction NODE_TO_STREAM = new TreeConversionFunction(5);

    public static final TreeConversionFunction ONE_TO_VALUE = new TreeConversionFunction(6);

    public static final TreeConversionFunction ONE_TO_VALUE_ALT = new TreeConversionFunction(7);

    public static final TreeConversionFunction ONE_TO_NONE = new TreeConversionFunction(8);

    public static final TreeConversionFunction DIGIT_TO_LONG = new TreeConversionFunction(9);

    public static final TreeConversionFunction ONE_TO_NONE_ALT = new TreeConversionFunction(10);

    public static final TreeConversionFunction LONG_TO_DIGIT = new TreeConversionFunction(11);

    public static final TreeConversionFunction DIGIT_TO_CHAR = new TreeConversionFunction(12);

    public static final TreeConversionFunction CHAR_TO_DIGIT = new TreeConversionFunction(13);

    public static final TreeConversionFunction ONE_TO_VALUE_THIRD = new TreeConversionFunction(14);

    public static final TreeConversionFunction DOUBLE_IS_NEGATIVE = new TreeConversionFunction(15);

    public static final TreeConversionFunction DOUBLE_IS_NON_POSITIVE = new TreeConversionFunction(16);

    public static final TreeConversionFunction STRING_TO_DOUBLE_OPTION = new TreeConversionFunction(17);

    public static final TreeConversionFunction DOUBLE_NEGATE = new TreeConversionFunction(18);

    public static final TreeConversionFunction DOUBLE_ABS = new TreeConversionFunction(19);

    public static final TreeConversionFunction DOUBLE_IS_EVEN = new TreeConversionFunction(20);

    public static final TreeConversionFunction DOUBLE_IS_POSITIVE = new TreeConversionFunction(21);

    public static final TreeConversionFunction DOUBLE_IS_NON_NEGATIVE = new TreeConversionFunction(22);

    public static final TreeConversionFunction EITHER_TO_WRAPPED = new TreeConversionFunction(23);

    public static final TreeConversionFunction LEFT_OF_EITHER = new TreeConversionFunction(24);

    public static final TreeConversionFunction RIGHT_OF_EITHER = new TreeConversionFunction(25);

    public static final TreeConversionFunction FUNCTION_WRAP_ELEVEN = new TreeConversionFunction(26);

    public static final TreeConversionFunction FUNCTION_WRAP_TEN = new TreeConversionFunction(27);

    public static final TreeConversionFunction EITHER_WRAPPED_ALT = new TreeConversionFunction(28);

    /**
     * Chosen once per instance; f reads it on every call and never changes it.
     */
    public final int kind;

    public static final TreeConversionFunction EITHER_TO_LEFT_DEFAULT = new TreeConversionFunction(29);

    public TreeConversionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object f(Object param) {
        switch (kind) {
            case 12:
                return ((fj.Digit) param).toChar();
            case 1:
                return ((fj.data.fingertrees.Digit) param).toTree();
            case 10:
                final One k = (One) param;
                // The argument is still cast to One, so a non-One throws, but kinds 8 and 10
                // always return none.
                return Option.none();
            case 23:
                // Kinds 23 and 28 both wrap the Either in an EitherProjection and differ only in
                // the flag passed, 0 here and 1 there.
                return new EitherProjection((Either) param, 0);
            case 13:
                return fj.Digit.fromChar((Character) param);
            case 8:
                final One n = (One) param;
                return Option.none();
            case 24:
                return Either.left(param);
            case 25:
                return Either.right(param);
            case 16:
                final Double d = (Double) param;
                // Double.compareTo orders -0.0 below 0.0 and NaN above every number. So -0.0
                // counts as non-positive and negative, and NaN counts as positive and non-negative
                // in kinds 15, 16, 21 and 22.
                return d.compareTo(0d) <= 0;
            case 17:
                final String str = (String) param;
                try {
                    // Example: "2.5" gives some(2.5) and "abc" gives none. A null string throws
                    // NullPointerException, which this catch does not handle.
                    return Option.some(Double.parseDouble(str));
                } catch (NumberFormatException e) {
                    return Option.none();
                }
            case 19:
                final Double e = (Double) param;
                return Math.abs(e);
            case 18:
                final Double f = (Double) param;
                // Multiplying by -1 turns 0.0 into -0.0 and leaves NaN as NaN; kind 19 maps -0.0
                // back to 0.0.
                return f * -1d;
            case 22:
                final Double g = (Double) param;
                return g.compareTo(0d) >= 0;
            case 20:
                final Double h = (Double) param;
                // The test is on the floating remainder: 4.0 gives true, 3.0 false and 2.5 false
                // (remainder 0.5); NaN and the infinities give a NaN remainder and so false.
                return h % 2 == 0;
            case 21:
                final Double i = (Double) param;
                return i.compareTo(0d) > 0;
            case 15:
                final Double j = (Double) param;
                return j.compareTo(0d) < 0;
            case 11:
                return fj.Digit.fromLong((Long) param);
            case 9:
                return ((fj.Digit) param).toLong();
            case 3:
                // The Single's value must itself be a Node; it is unwrapped and streamed the same
                // way kind 5 streams a bare Node.
                return ((Node) ((Single) param).value()).toStream();
            case 5:
                return ((Node) param).toStream();
            case 28:
                return new EitherProjection((Either) param, 1);
            case 27:
                return new WrappedFunction((F) param, 10);
            case 26:
                return new WrappedFunction((F) param, 11);
            case 7:
                // Kinds 6, 7 and 14 are identical and return the One's single value.
                return ((One) param).value();
            case 6:
                return ((One) param).value();
            case 14:
                return ((One) param).value();
            case 4:
                // The deep tree's stream is flat-mapped through kind 5, so each element must be a
                // Node and the result joins their streams in order.
                return ((Deep) param).toStream().bind(NODE_TO_STREAM);
            case 2:
                final Empty o = (Empty) param;
                // The Empty cast only checks the type; every Empty maps to the empty stream.
                return Stream.nil();
            case 0:
                return ((fj.data.fingertrees.Digit) param).toTree();
            default:
                // Kind 29 has no case above, so it reaches this branch and wraps its argument with
                // Either.left, the same as kind 24.
                return Either.left(param);
        }
    }
}
