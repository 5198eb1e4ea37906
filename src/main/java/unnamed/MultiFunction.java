/*
 * Packs many small fj functions into one class: each public constant fixes i, and f switches on i
 * to choose the operation, so the behavior depends only on which constant is used. The cases cover
 * Option wrapping, string-to-number parsing, Option and Either conversion, identity, hashing
 * wrappers, Ordering tests and string builder conversion.
 */
package unnamed;

import fj.F;
import fj.Ordering;
import fj.Unit;
import fj.data.Either;
import fj.data.Option;
import fj.data.Set;
import fj.data.Validation;

public final class MultiFunction implements F {
    /**
     * Constants 0 to 7 and SOME_VALUE (17) all wrap the argument unchanged in Option.some.
     */
    public static final MultiFunction OPTION_SOME_0 = new MultiFunction(0);
    public static final MultiFunction OPTION_SOME_1 = new MultiFunction(1);
    public static final MultiFunction OPTION_SOME_2 = new MultiFunction(2);
    public static final MultiFunction OPTION_SOME_3 = new MultiFunction(3);
    public static final MultiFunction OPTION_SOME_4 = new MultiFunction(4);
    public static final MultiFunction OPTION_SOME_5 = new MultiFunction(5);
    public static final MultiFunction OPTION_SOME_6 = new MultiFunction(6);
    public static final MultiFunction OPTION_SOME_7 = new MultiFunction(7);
    /**
     * The six parse constants cast the argument to String and turn a Validation failure into none,
     * so PARSE_INT_OPTION maps "42" to some(42) and "4x" to none.
     */
    public static final MultiFunction PARSE_BYTE_OPTION = new MultiFunction(8);
    public static final MultiFunction PARSE_DOUBLE_OPTION = new MultiFunction(9);
    public static final MultiFunction PARSE_FLOAT_OPTION = new MultiFunction(10);
    public static final MultiFunction PARSE_INT_OPTION = new MultiFunction(11);
    public static final MultiFunction PARSE_LONG_OPTION = new MultiFunction(12);
    public static final MultiFunction PARSE_SHORT_OPTION = new MultiFunction(13);
    /**
     * Maps none to some(unit) and some(x) to none, because Option.option returns its first
     * argument for none and applies NONE_VALUE to the value otherwise.
     */
    public static final MultiFunction OPTION_OR_UNIT = new MultiFunction(14);
    public static final MultiFunction NONE_FROM_UNIT = new MultiFunction(15);
    /**
     * some(x) becomes right(x) through RIGHT_VALUE; none becomes left(none).
     */
    public static final MultiFunction EITHER_FROM_OPTION = new MultiFunction(16);
    public static final MultiFunction SOME_VALUE = new MultiFunction(17);
    public static final MultiFunction RIGHT_VALUE = new MultiFunction(18);
    public static final MultiFunction NONE_VALUE = new MultiFunction(19);
    public static final MultiFunction NONE_ANY = new MultiFunction(20);
    /**
     * Returns the IDENTITY constant for any argument, so applying it once yields a function rather
     * than a value.
     */
    public static final MultiFunction IDENTITY_SUPPLIER = new MultiFunction(21);
    public static final MultiFunction IDENTITY = new MultiFunction(22);
    public static final MultiFunction SET_TO_STREAM = new MultiFunction(23);
    public static final MultiFunction COMPARABLE_WRAP = new MultiFunction(24);
    /**
     * Both hash constants call hashCode on the argument, so a null argument throws
     * NullPointerException; HASH_INT_WRAP keeps only the hash together with the fixed value 1,
     * while HASH_WRAP keeps the hash and the argument.
     */
    public static final MultiFunction HASH_INT_WRAP = new MultiFunction(25);
    public static final MultiFunction HASH_WRAP = new MultiFunction(26);
    /**
     * Yields Boolean true only for Ordering.EQ; LT and GT give false.
     */
    public static final MultiFunction ORDERING_EQ = new MultiFunction(27);
    public static final MultiFunction STRING_BUFFER_TO_STRING = new MultiFunction(28);
    public static final MultiFunction STRING_BUILDER_TO_STRING = new MultiFunction(29);
    public final int i;

    public MultiFunction(int i) {
        this.i = i;
    }

    @Override
    public final Object f(Object r) {
        switch (i) {
            case 0: return Option.some(r);
            case 1: return Option.some(r);
            case 2: return Option.some(r);
            case 3: return Option.some(r);
            case 4: return Option.some(r);
            case 5: return Option.some(r);
            case 6: return Option.some(r);
            case 7: return Option.some(r);
            case 8: return Validation.parseByte((String) r).toOption();
            case 9: return Validation.parseDouble((String) r).toOption();
            case 10: return Validation.parseFloat((String) r).toOption();
            case 11: return Validation.parseInt((String) r).toOption();
            case 12: return Validation.parseLong((String) r).toOption();
            case 13: return Validation.parseShort((String) r).toOption();
            // NONE_VALUE is declared after this constant, but it is only read when f runs, after
            // all constants exist, so the order of declarations does not matter; the same holds
            // for RIGHT_VALUE and IDENTITY.
            case 14: return ((Option) r).option(Option.some(Unit.unit()), NONE_VALUE);
            case 15: return Option.none();
            case 16: return ((Option) r).map(RIGHT_VALUE).orSome(Either.left(Option.none()));
            case 17: return Option.some(r);
            case 18: return Either.right(r);
            case 19: return Option.none();
            case 20: return Option.none();
            case 21: return IDENTITY;
            case 22: return r;
            case 23: return ((Set) r).toStream();
            case 24: return new CompositeFunction(19, (Comparable) r);
            case 25: return new IntBoundFunction(r.hashCode(), 1);
            case 26: return new HashedValue(r.hashCode(), r);
            case 27: return ((Ordering) r) == Ordering.EQ;
            case 28: return ((StringBuffer) r).toString();
            // i = 29 and every unlisted i land here and cast the argument to StringBuilder.
            default: return ((StringBuilder) r).toString();
        }
    }
}
