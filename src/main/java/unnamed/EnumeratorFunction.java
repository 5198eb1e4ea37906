/*
 * Supplies successor and predecessor steps for boxed numbers, Boolean, Ordering and Natural, plus
 * Either wrapping, a Natural-to-BigInteger conversion and a few object wrappers, all as one F
 * whose kind field picks the branch inside f. Each step returns an Option: none when the input
 * already sits at its type's bound, otherwise some of the next or previous value. BigInteger,
 * BigDecimal and Natural successors have no upper bound and always yield some. The thirty named
 * constants cover kinds 0 to 29, but the public constructor accepts any int.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.Ordering;
import fj.data.Either;
import fj.data.Enumerator;
import fj.data.Natural;
import fj.data.Option;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class EnumeratorFunction implements F {
    public static final EnumeratorFunction BIG_DECIMAL_PRED = new EnumeratorFunction(11);
    public static final EnumeratorFunction BIG_DECIMAL_SUCC = new EnumeratorFunction(10);
    public static final EnumeratorFunction BIG_INTEGER_PRED = new EnumeratorFunction(9);
    public static final EnumeratorFunction BIG_INTEGER_SUCC = new EnumeratorFunction(8);
    public static final EnumeratorFunction BOOLEAN_PRED = new EnumeratorFunction(21);
    public static final EnumeratorFunction BOOLEAN_SUCC = new EnumeratorFunction(20);
    public static final EnumeratorFunction BYTE_PRED = new EnumeratorFunction(23);
    public static final EnumeratorFunction BYTE_SUCC = new EnumeratorFunction(22);
    public static final EnumeratorFunction CHAR_PRED = new EnumeratorFunction(25);
    public static final EnumeratorFunction CHAR_SUCC = new EnumeratorFunction(24);
    public static final EnumeratorFunction DOUBLE_PRED = new EnumeratorFunction(3);
    public static final EnumeratorFunction DOUBLE_SUCC = new EnumeratorFunction(2);
    public static final EnumeratorFunction FLOAT_PRED = new EnumeratorFunction(5);
    public static final EnumeratorFunction FLOAT_SUCC = new EnumeratorFunction(4);
    public static final EnumeratorFunction INT_PRED = new EnumeratorFunction(7);
    public static final EnumeratorFunction INT_SUCC = new EnumeratorFunction(6);
    public static final EnumeratorFunction LEFT = new EnumeratorFunction(0);
    public static final EnumeratorFunction LONG_PRED = new EnumeratorFunction(13);
    public static final EnumeratorFunction LONG_SUCC = new EnumeratorFunction(12);
    public static final EnumeratorFunction NATURAL_PRED = new EnumeratorFunction(19);
    public static final EnumeratorFunction NATURAL_SUCC = new EnumeratorFunction(18);
    public static final EnumeratorFunction NATURAL_TO_BIG_INTEGER = new EnumeratorFunction(27);
    public static final EnumeratorFunction OBJECT_WRAPPER = new EnumeratorFunction(26);
    public static final EnumeratorFunction ORDERING_PRED = new EnumeratorFunction(17);
    public static final EnumeratorFunction ORDERING_SUCC = new EnumeratorFunction(16);
    public static final EnumeratorFunction RIGHT = new EnumeratorFunction(1);
    public static final EnumeratorFunction SHORT_PRED = new EnumeratorFunction(15);
    public static final EnumeratorFunction SHORT_SUCC = new EnumeratorFunction(14);
    public static final EnumeratorFunction STRING_BUFFER_WRAPPER = new EnumeratorFunction(28);
    public static final EnumeratorFunction STRING_BUILDER_WRAPPER = new EnumeratorFunction(29);
    /**
     * Read by f on every call: values 0 to 28 pick an explicit case, and every other value, 29
     * included, falls to the default branch.
     */
    public final int kind;

    public EnumeratorFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object f(Object obj) {
        // Each branch casts obj to the type its kind expects, so a mismatched argument throws
        // ClassCastException, and a null reaching an unboxing branch throws NullPointerException.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 put the argument, unchanged, into the left or right side of an
                // Either.
                return Either.left(obj);
            case 1:
                return Either.right(obj);
            case 2:
                Double d = (Double) obj;
                Enumerator<Boolean> enumerator = Enumerator.booleanEnumerator;
                // Only the exact maximum counts as having no successor; any other value gets 1.0
                // added, so 2.5 gives some(3.5).
                if (d.doubleValue() == Double.MAX_VALUE) {
                    return Option.none();
                }
                return Option.some(Double.valueOf(d.doubleValue() + 1.0d));
            case 3:
                Double d2 = (Double) obj;
                Enumerator<Boolean> enumerator2 = Enumerator.booleanEnumerator;
                // -Double.MAX_VALUE is the most negative finite double; Double.MIN_VALUE would be
                // the smallest positive one, so it is not the bound here.
                if (d2.doubleValue() == -Double.MAX_VALUE) {
                    return Option.none();
                }
                return Option.some(Double.valueOf(d2.doubleValue() - 1.0d));
            case 4:
                Float f = (Float) obj;
                Enumerator<Boolean> enumerator3 = Enumerator.booleanEnumerator;
                if (f.floatValue() == Float.MAX_VALUE) {
                    return Option.none();
                }
                return Option.some(Float.valueOf(f.floatValue() + 1.0f));
            case 5:
                Float f2 = (Float) obj;
                Enumerator<Boolean> enumerator4 = Enumerator.booleanEnumerator;
                // Same bound rule as the double case: -Float.MAX_VALUE is the lowest finite float.
                if (f2.floatValue() == -Float.MAX_VALUE) {
                    return Option.none();
                }
                return Option.some(Float.valueOf(f2.floatValue() - 1.0f));
            case 6:
                Integer num = (Integer) obj;
                Enumerator<Boolean> enumerator5 = Enumerator.booleanEnumerator;
                // Without this check Integer.MAX_VALUE + 1 would wrap to Integer.MIN_VALUE; the
                // check turns the top of the range into none.
                if (num.intValue() == Integer.MAX_VALUE) {
                    return Option.none();
                }
                return Option.some(Integer.valueOf(num.intValue() + 1));
            case 7:
                Integer num2 = (Integer) obj;
                Enumerator<Boolean> enumerator6 = Enumerator.booleanEnumerator;
                // Mirrors the successor check: Integer.MIN_VALUE - 1 would wrap to
                // Integer.MAX_VALUE.
                if (num2.intValue() == Integer.MIN_VALUE) {
                    return Option.none();
                }
                return Option.some(Integer.valueOf(num2.intValue() - 1));
            case 8:
                BigInteger bigInteger = (BigInteger) obj;
                Enumerator<Boolean> enumerator7 = Enumerator.booleanEnumerator;
                // BigInteger is unbounded, so a successor always exists; add returns a new value
                // and leaves the input as it was.
                return Option.some(bigInteger.add(BigInteger.ONE));
            case 9:
                BigInteger bigInteger2 = (BigInteger) obj;
                Enumerator<Boolean> enumerator8 = Enumerator.booleanEnumerator;
                return Option.some(bigInteger2.subtract(BigInteger.ONE));
            case 10:
                BigDecimal bigDecimal = (BigDecimal) obj;
                Enumerator<Boolean> enumerator9 = Enumerator.booleanEnumerator;
                // BigDecimal.add keeps the larger scale, so 1.25 steps to 2.25 and the fraction is
                // preserved.
                return Option.some(bigDecimal.add(BigDecimal.ONE));
            case 11:
                BigDecimal bigDecimal2 = (BigDecimal) obj;
                Enumerator<Boolean> enumerator10 = Enumerator.booleanEnumerator;
                return Option.some(bigDecimal2.subtract(BigDecimal.ONE));
            case 12:
                Long l = (Long) obj;
                Enumerator<Boolean> enumerator11 = Enumerator.booleanEnumerator;
                if (l.longValue() == Long.MAX_VALUE) {
                    return Option.none();
                }
                return Option.some(Long.valueOf(l.longValue() + 1));
            case 13:
                Long l2 = (Long) obj;
                Enumerator<Boolean> enumerator12 = Enumerator.booleanEnumerator;
                if (l2.longValue() == Long.MIN_VALUE) {
                    return Option.none();
                }
                return Option.some(Long.valueOf(l2.longValue() - 1));
            case 14:
                Short sh = (Short) obj;
                Enumerator<Boolean> enumerator13 = Enumerator.booleanEnumerator;
                // Short arithmetic is done in int, hence the cast back; the check keeps
                // (short)(32767 + 1) from wrapping to -32768.
                if (sh.shortValue() == Short.MAX_VALUE) {
                    return Option.none();
                }
                return Option.some(Short.valueOf((short) (sh.shortValue() + 1)));
            case 15:
                Short sh2 = (Short) obj;
                Enumerator<Boolean> enumerator14 = Enumerator.booleanEnumerator;
                if (sh2.shortValue() == Short.MIN_VALUE) {
                    return Option.none();
                }
                return Option.some(Short.valueOf((short) (sh2.shortValue() - 1)));
            case 16:
                Ordering ordering = (Ordering) obj;
                Enumerator<Boolean> enumerator15 = Enumerator.booleanEnumerator;
                // Steps through LT, EQ, GT in that order; GT has no successor.
                if (ordering == Ordering.LT) {
                    return Option.some(Ordering.EQ);
                }
                if (ordering == Ordering.EQ) {
                    return Option.some(Ordering.GT);
                }
                return Option.none();
            case 17:
                Ordering ordering2 = (Ordering) obj;
                Enumerator<Boolean> enumerator16 = Enumerator.booleanEnumerator;
                // Walks the same order backwards: GT to EQ to LT, and LT has no predecessor.
                if (ordering2 == Ordering.GT) {
                    return Option.some(Ordering.EQ);
                }
                if (ordering2 == Ordering.EQ) {
                    return Option.some(Ordering.LT);
                }
                return Option.none();
            case 18:
                Natural natural = (Natural) obj;
                Enumerator<Boolean> enumerator17 = Enumerator.booleanEnumerator;
                // Naturals have no upper bound, so succ always exists and is wrapped in some.
                return Option.some(natural.succ());
            case 19:
                // Natural.pred already yields an Option, none at zero, so it is returned without
                // further wrapping.
                return ((Natural) obj).pred();
            case 20:
                Boolean bool = (Boolean) obj;
                Enumerator<Boolean> enumerator18 = Enumerator.booleanEnumerator;
                // Orders false before true: false steps to true, and true has no successor.
                if (bool.booleanValue()) {
                    return Option.none();
                }
                return Option.some(Boolean.TRUE);
            case 21:
                Boolean bool2 = (Boolean) obj;
                Enumerator<Boolean> enumerator19 = Enumerator.booleanEnumerator;
                // True steps back to false, and false has no predecessor.
                if (bool2.booleanValue()) {
                    return Option.some(Boolean.FALSE);
                }
                return Option.none();
            case 22:
                Byte b = (Byte) obj;
                Enumerator<Boolean> enumerator20 = Enumerator.booleanEnumerator;
                // Same wrap guard as for short: (byte)(127 + 1) would become -128.
                if (b.byteValue() == Byte.MAX_VALUE) {
                    return Option.none();
                }
                return Option.some(Byte.valueOf((byte) (b.byteValue() + 1)));
            case 23:
                Byte b2 = (Byte) obj;
                Enumerator<Boolean> enumerator21 = Enumerator.booleanEnumerator;
                if (b2.byteValue() == Byte.MIN_VALUE) {
                    return Option.none();
                }
                return Option.some(Byte.valueOf((byte) (b2.byteValue() - 1)));
            case 24:
                Character ch = (Character) obj;
                Enumerator<Boolean> enumerator22 = Enumerator.booleanEnumerator;
                // 65535 is Character.MAX_VALUE, the highest char, so it has no successor.
                if (ch.charValue() == 65535) {
                    return Option.none();
                }
                return Option.some(Character.valueOf((char) (ch.charValue() + 1)));
            case 25:
                Character ch2 = (Character) obj;
                Enumerator<Boolean> enumerator23 = Enumerator.booleanEnumerator;
                // Character 0 is the lowest char and has no predecessor.
                if (ch2.charValue() == 0) {
                    return Option.none();
                }
                return Option.some(Character.valueOf((char) (ch2.charValue() - 1)));
            case 26:
                Equal<Boolean> equal = Equal.booleanEqual;
                // Calling getClass throws NullPointerException on a null argument, so no null is
                // stored in the FunctionSwitch.
                obj.getClass();
                return new FunctionSwitch(2, obj);
            case 27:
                // Unlike the step branches, this returns the BigInteger itself, not an Option.
                return ((Natural) obj).bigIntegerValue();
            case 28:
                StringBuffer stringBuffer = (StringBuffer) obj;
                Equal<Boolean> equal2 = Equal.booleanEqual;
                // Returns a new CompositeFunction built from selector 7 and the buffer; a
                // non-StringBuffer argument fails the cast first.
                return new CompositeFunction(7, stringBuffer);
            default:
                // Reached for kind 29 and for any kind outside 0 to 28, so such a kind needs a
                // StringBuilder argument.
                StringBuilder stringBuilder = (StringBuilder) obj;
                Equal<Boolean> equal3 = Equal.booleanEqual;
                return new StringBuilderFunction(stringBuilder, 0);
        }
    }
}
