/*
 * Packs many one-argument functions into a single F implementation: each shared constant holds an
 * opcode, and f switches on it to pick the operation. The operations wrap and flatten arrays,
 * negate BigIntegers or take their absolute value, invert booleans and read Throwable text. They
 * also convert between Callable, P1, Option and Either forms through Callables, and run Character
 * queries and conversions. Each branch casts its untyped argument to the type its operation needs,
 * so a wrong input type throws ClassCastException rather than returning a value.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.control.parallel.Callables;
import fj.data.Array;
import fj.data.List;
import fj.function.Booleans;
import fj.function.Characters;

import java.math.BigInteger;
import java.util.concurrent.Callable;

// A single function type whose behaviour is selected by the opcode.
public final class BuiltinFunction implements F {

    public static final BuiltinFunction ARRAY_FROM = new BuiltinFunction(0);
    public static final BuiltinFunction JOIN = new BuiltinFunction(1);
    public static final BuiltinFunction WRAP_OBJECT = new BuiltinFunction(2);
    public static final BuiltinFunction NEGATE = new BuiltinFunction(3);
    public static final BuiltinFunction ABS = new BuiltinFunction(4);
    public static final BuiltinFunction NOT = new BuiltinFunction(5);
    public static final BuiltinFunction THROWABLE_TO_STRING = new BuiltinFunction(6);
    public static final BuiltinFunction THROWABLE_MESSAGE = new BuiltinFunction(7);
    public static final BuiltinFunction SEQUENCE = new BuiltinFunction(8);
    public static final BuiltinFunction OPTION = new BuiltinFunction(9);
    public static final BuiltinFunction EITHER = new BuiltinFunction(10);
    public static final BuiltinFunction FROM_EITHER = new BuiltinFunction(11);
    public static final BuiltinFunction FROM_OPTION = new BuiltinFunction(12);
    public static final BuiltinFunction NORMALISE = new BuiltinFunction(13);
    public static final BuiltinFunction CALLABLE_OBJECT = new BuiltinFunction(14);
    public static final BuiltinFunction CALLABLE_FUNCTION = new BuiltinFunction(15);
    public static final BuiltinFunction IS_JAVA_IDENTIFIER_PART = new BuiltinFunction(16);
    public static final BuiltinFunction IS_UNICODE_IDENTIFIER_START = new BuiltinFunction(17);
    public static final BuiltinFunction IS_UNICODE_IDENTIFIER_PART = new BuiltinFunction(18);
    public static final BuiltinFunction IS_IDENTIFIER_IGNORABLE = new BuiltinFunction(19);
    public static final BuiltinFunction TO_LOWER_CASE = new BuiltinFunction(20);
    public static final BuiltinFunction TO_UPPER_CASE = new BuiltinFunction(21);
    public static final BuiltinFunction TO_TITLE_CASE = new BuiltinFunction(22);
    public static final BuiltinFunction NUMERIC_VALUE = new BuiltinFunction(23);
    public static final BuiltinFunction IS_SPACE_CHAR = new BuiltinFunction(24);
    public static final BuiltinFunction CHAR_TO_STRING = new BuiltinFunction(25);
    public static final BuiltinFunction IS_WHITESPACE = new BuiltinFunction(26);
    public static final BuiltinFunction IS_ISO_CONTROL = new BuiltinFunction(27);
    public static final BuiltinFunction GET_TYPE = new BuiltinFunction(28);
    public static final BuiltinFunction DIRECTIONALITY = new BuiltinFunction(29);

    /**
     * Fixed at construction. Values 0 to 28 select their own case, and any other value, including
     * a negative one, falls to the DIRECTIONALITY branch.
     */
    public final int opcode;

    public BuiltinFunction(final int n) {
        this.opcode = n;
    }

    @Override
    public final Object f(Object a) {
        switch (this.opcode) {
            case 0: { // ARRAY_FROM
                // The cast needs a reference array, so a primitive array such as an int[] fails
                // here.
                return Array.array((Object[]) a);
            }
            case 1: { // JOIN
                // Flattens an Array whose elements are themselves Arrays into one Array, keeping
                // their order.
                return Array.join((Array) a);
            }
            case 2: { // WRAP_OBJECT
                // Captures the argument in a new IndexedFunction tagged with index 0.
                return new IndexedFunction(0, a);
            }
            case 3: { // NEGATE
                return ((BigInteger) a).negate();
            }
            case 4: { // ABS
                // For example, -5 gives 5 and 5 stays 5. BigInteger cannot overflow, so there is
                // no minimum-value edge case as with int.
                return ((BigInteger) a).abs();
            }
            case 5: { // NOT
                // Unboxing a null Boolean throws NullPointerException. The result is boxed again,
                // so true yields Boolean.FALSE.
                final boolean booleanValue = ((Boolean) a).booleanValue();
                final F<Boolean, F<Boolean, Boolean>> or = Booleans.or;
                return !booleanValue;
            }
            case 6: { // THROWABLE_TO_STRING
                return ((Throwable) a).toString();
            }
            case 7: { // THROWABLE_MESSAGE
                return ((Throwable) a).getMessage();
            }
            case 8: { // SEQUENCE
                return Callables.sequence((List) a);
            }
            case 9: { // OPTION
                // Cases 9 to 13 each hand the cast argument to the matching Callables conversion,
                // moving between Callable and lazy P1 values that hold an Option or an Either.
                return Callables.option((Callable) a);
            }
            case 10: { // EITHER
                return Callables.either((Callable) a);
            }
            case 11: { // FROM_EITHER
                return Callables.fromEither((P1) a);
            }
            case 12: { // FROM_OPTION
                return Callables.fromOption((P1) a);
            }
            case 13: { // NORMALISE
                return Callables.normalise((Callable) a);
            }
            case 14: { // callable(T)
                // The argument's static type is Object, so Java picks the callable overload that
                // wraps the value itself, even when the value is a function. Case 15 casts to F to
                // reach the overload that lifts a function instead.
                return Callables.callable(a);
            }
            case 15: { // callable(F<A, B>)
                return Callables.callable((F) a);
            }
            case 16: { // IS_JAVA_IDENTIFIER_PART
                // The (char)(Object) cast unboxes a Character. A null argument throws
                // NullPointerException and any other type throws ClassCastException before the
                // Character method runs.
                return Character.isJavaIdentifierPart((char) (Object) a);
            }
            case 17: { // IS_UNICODE_IDENTIFIER_START
                return Character.isUnicodeIdentifierStart((char) (Object) a);
            }
            case 18: { // IS_UNICODE_IDENTIFIER_PART
                return Character.isUnicodeIdentifierPart((char) (Object) a);
            }
            case 19: { // IS_IDENTIFIER_IGNORABLE
                return Character.isIdentifierIgnorable((char) (Object) a);
            }
            case 20: { // TO_LOWER_CASE
                // These char overloads map one UTF-16 unit to one, so case mappings that need
                // several characters are not applied.
                return Character.toLowerCase((char) (Object) a);
            }
            case 21: { // TO_UPPER_CASE
                return Character.toUpperCase((char) (Object) a);
            }
            case 22: { // TO_TITLE_CASE
                return Character.toTitleCase((char) (Object) a);
            }
            case 23: { // NUMERIC_VALUE
                // For example, '7' gives 7 and 'a' gives 10. A char with no numeric value gives
                // -1, and one whose value is not a non-negative integer gives -2.
                return Character.getNumericValue((char) (Object) a);
            }
            case 24: { // IS_SPACE_CHAR
                // Tests the Unicode space-separator categories, so a non-breaking space counts but
                // a tab does not; case 26 reverses both answers.
                return Character.isSpaceChar((char) (Object) a);
            }
            case 25: { // CHAR_TO_STRING
                final F<Character, String> toString = Characters.toString;
                // The result is a one-character String.
                return Character.toString(((Character) a).charValue());
            }
            case 26: { // IS_WHITESPACE
                return Character.isWhitespace((char) (Object) a);
            }
            case 27: { // IS_ISO_CONTROL
                return Character.isISOControl((char) (Object) a);
            }
            case 28: { // GET_TYPE
                // getType returns an int, so this branch yields an Integer. getDirectionality
                // returns a byte, so the default branch yields a Byte.
                return Character.getType((char) (Object) a);
            }
            default: { // DIRECTIONALITY
                return Character.getDirectionality((char) (Object) a);
            }
        }
    }
}
