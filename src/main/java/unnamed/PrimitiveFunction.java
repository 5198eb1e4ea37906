/*
 * A single F implementation that performs one of thirty fixed conversions chosen by kind, and
 * offers each of them as a shared static instance. The conversions cover building, inspecting and
 * flattening Options, moving between List and NonEmptyList, Natural arithmetic and BigInteger
 * conversion, finger-tree measures, negating a long and taking its absolute value, and wrapping
 * the argument in a FunctionSwitch or a ListOperation. An instance holds no state other than kind,
 * and f only reads its argument and returns a result.
 */
package unnamed;

import fj.F;
import fj.P2;
import fj.Unit;
import fj.data.List;
import fj.data.Natural;
import fj.data.NonEmptyList;
import fj.data.Option;
import fj.data.fingertrees.Digit;
import fj.data.fingertrees.Node;

import java.math.BigInteger;

public final class PrimitiveFunction implements F {

    public static final PrimitiveFunction NEW_FUNCTION_SWITCH_12;
    public static final PrimitiveFunction HEAD_OPTION;
    public static final PrimitiveFunction NEW_FUNCTION_SWITCH_22;
    public static final PrimitiveFunction UNCONS_FIRST;
    public static final PrimitiveFunction NEW_LIST_OPERATION_9;
    public static final PrimitiveFunction EMPTY_TO_UNIT_OPTION;
    public static final PrimitiveFunction UNCONS_SECOND;
    public static final PrimitiveFunction CONS_PAIR;
    public static final PrimitiveFunction NEGATE_LONG;
    public static final PrimitiveFunction ABS_LONG;
    public static final PrimitiveFunction MEASURE_NODE;
    public static final PrimitiveFunction MEASURE_DIGIT;
    public static final PrimitiveFunction NATURAL_TO_BIG;
    public static final PrimitiveFunction NATURAL_SUCC;
    public static final PrimitiveFunction NATURAL_PRED;
    public static final PrimitiveFunction NATURAL_FROM_BIG;
    public static final PrimitiveFunction NEL_FROM_LIST;
    public static final PrimitiveFunction NEL_FROM_LIST_2;
    public static final PrimitiveFunction NEL_TO_LIST;
    public static final PrimitiveFunction NEL_OF;
    public static final PrimitiveFunction OPTION_SOME;
    public static final PrimitiveFunction OPTION_NONE;
    public static final PrimitiveFunction OPTION_FROM_NULL;
    public static final PrimitiveFunction IS_SOME;
    public static final PrimitiveFunction SOME_OF_OPTION;
    public static final PrimitiveFunction SOME_OF_OPTION_2;
    public static final PrimitiveFunction OPTION_FROM_STRING;
    public static final PrimitiveFunction SOME_OF_OPTION_3;
    public static final PrimitiveFunction IS_NONE;
    public static final PrimitiveFunction OPTION_JOIN;
    /**
     * Chooses the case in f; every value other than 0 to 28, including 29, falls through to
     * Option.join.
     */
    public final int kind;

    static {
        PrimitiveFunction primitiveFunction;
        // Each constant fixes one kind, so a constant's name and the case number it reaches in f
        // must change together.
        NEW_FUNCTION_SWITCH_12 = primitiveFunction = new PrimitiveFunction(0);
        HEAD_OPTION = primitiveFunction = new PrimitiveFunction(1);
        NEW_FUNCTION_SWITCH_22 = primitiveFunction = new PrimitiveFunction(2);
        UNCONS_FIRST = primitiveFunction = new PrimitiveFunction(3);
        NEW_LIST_OPERATION_9 = primitiveFunction = new PrimitiveFunction(4);
        EMPTY_TO_UNIT_OPTION = primitiveFunction = new PrimitiveFunction(5);
        UNCONS_SECOND = primitiveFunction = new PrimitiveFunction(6);
        CONS_PAIR = primitiveFunction = new PrimitiveFunction(7);
        NEGATE_LONG = primitiveFunction = new PrimitiveFunction(8);
        ABS_LONG = primitiveFunction = new PrimitiveFunction(9);
        MEASURE_NODE = primitiveFunction = new PrimitiveFunction(10);
        MEASURE_DIGIT = primitiveFunction = new PrimitiveFunction(11);
        NATURAL_TO_BIG = primitiveFunction = new PrimitiveFunction(12);
        NATURAL_SUCC = primitiveFunction = new PrimitiveFunction(13);
        NATURAL_PRED = primitiveFunction = new PrimitiveFunction(14);
        NATURAL_FROM_BIG = primitiveFunction = new PrimitiveFunction(15);
        NEL_FROM_LIST = primitiveFunction = new PrimitiveFunction(16);
        NEL_FROM_LIST_2 = primitiveFunction = new PrimitiveFunction(17);
        NEL_TO_LIST = primitiveFunction = new PrimitiveFunction(18);
        NEL_OF = primitiveFunction = new PrimitiveFunction(19);
        OPTION_SOME = primitiveFunction = new PrimitiveFunction(20);
        OPTION_NONE = primitiveFunction = new PrimitiveFunction(21);
        OPTION_FROM_NULL = primitiveFunction = new PrimitiveFunction(22);
        IS_SOME = primitiveFunction = new PrimitiveFunction(23);
        SOME_OF_OPTION = primitiveFunction = new PrimitiveFunction(24);
        SOME_OF_OPTION_2 = primitiveFunction = new PrimitiveFunction(25);
        OPTION_FROM_STRING = primitiveFunction = new PrimitiveFunction(26);
        SOME_OF_OPTION_3 = primitiveFunction = new PrimitiveFunction(27);
        IS_NONE = primitiveFunction = new PrimitiveFunction(28);
        OPTION_JOIN = primitiveFunction = new PrimitiveFunction(29);
    }

    public PrimitiveFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object f(Object object) {
        Object object2;
        switch (this.kind) {
            default: {
                // Flattens an Option that holds an Option into a single Option.
                object2 = Option.join((Option) object);
                break;
            }
            case 28: {
                // Returns a boxed Boolean that is true when the Option is none; case 23 gives the
                // opposite answer with isSome.
                object2 = ((Option)object).isNone();
                break;
            }
            case 27: {
                // Cases 24, 25 and 27 are identical: some() extracts the contained value, so the
                // argument is expected to hold a value.
                object2 = ((Option) object).some();
                break;
            }
            case 26: {
                object2 = Option.fromString((String)object);
                break;
            }
            case 25: {
                object2 = ((Option) object).some();
                break;
            }
            case 24: {
                object2 = ((Option) object).some();
                break;
            }
            case 23: {
                object2 = ((Option)object).isSome();
                break;
            }
            case 22: {
                // fromNull maps null to none and any other value to some, while case 20 wraps its
                // argument with Option.some without checking it.
                object2 = Option.fromNull(object);
                break;
            }
            case 21: {
                // Ignores its argument and always returns none.
                object2 = Option.none();
                break;
            }
            case 20: {
                object2 = Option.some(object);
                break;
            }
            case 19: {
                // Wraps the argument as a one-element NonEmptyList; case 18 goes the other way,
                // from NonEmptyList to List.
                object2 = NonEmptyList.nel(object);
                break;
            }
            case 18: {
                object2 = ((NonEmptyList)object).toList();
                break;
            }
            case 17: {
                // Cases 16 and 17 are identical: fromList returns none for an empty list and,
                // otherwise, some of a NonEmptyList.
                object2 = NonEmptyList.fromList((List)object);
                break;
            }
            case 16: {
                object2 = NonEmptyList.fromList((List)object);
                break;
            }
            case 15: {
                // The explicit cast throws ClassCastException for a non-BigInteger before natural
                // is called; natural returns none for a negative value.
                object2 = BigInteger.class.cast(object);
                object2 = Natural.natural((BigInteger)object2);
                break;
            }
            case 14: {
                // pred returns an Option that is none for zero, while succ in case 13 always has a
                // successor.
                object2 = ((Natural)object).pred();
                break;
            }
            case 13: {
                object2 = ((Natural)object).succ();
                break;
            }
            case 12: {
                object = ((Natural)object).bigIntegerValue();
                object2 = object;
                break;
            }
            case 11: {
                // Reads the finger-tree measure of a Digit; case 10 does the same for a Node.
                object = ((Digit)object).measure();
                object2 = object;
                break;
            }
            case 10: {
                object = ((Node)object).measure();
                object2 = object;
                break;
            }
            case 9: {
                // For Long.MIN_VALUE, both Math.abs here and the negation in case 8 return
                // Long.MIN_VALUE, because the positive value does not fit in a long.
                object2 = Math.abs(((Long) object).longValue());
                break;
            }
            case 8: {
                // Unboxes the value, multiplies it by -1 and boxes the result again, so 5 becomes
                // -5.
                object2 = (Long) object * -1L;
                break;
            }
            case 7: {
                P2 pair = (P2) object;
                // Expects a P2 of a head and a List tail and conses the head onto the tail.
                object2 = List.cons(pair._1(), (List) pair._2());
                break;
            }
            case 6: {
                // uncons passes the head and tail of a non-empty list to UnconsFunction.SECOND and
                // returns none for an empty list; case 3 is the same but uses FIRST.
                object2 = ((List) object).uncons(UnconsFunction.SECOND, Option.none());
                break;
            }
            case 5: {
                // Turns emptiness into an Option: an empty list gives some(unit) and a non-empty
                // one gives none.
                boolean bl = ((List)object).isEmpty();
                if (bl) {
                    object2 = Option.some(Unit.unit());
                    break;
                }
                object2 = Option.none();
                break;
            }
            case 4: {
                // Wraps the list in a new ListOperation built with 9; cases 0 and 2 likewise wrap
                // their argument in a FunctionSwitch built with 12 and 22.
                object2 = new ListOperation((List) object, 9);
                break;
            }
            case 3: {
                object2 = ((List) object).uncons(UnconsFunction.FIRST, Option.none());
                break;
            }
            case 2: {
                object2 = new FunctionSwitch(22, object);
                break;
            }
            case 1: {
                // headOption returns none for an empty list and otherwise some of the first
                // element.
                object2 = ((List)object).headOption();
                break;
            }
            case 0: {
                object2 = new FunctionSwitch(12, object);
            }
        }
        return object2;
    }
}
