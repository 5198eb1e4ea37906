/*
 * A single F implementation whose conversion is chosen by an integer variant, published as thirty
 * shared constants numbered 0 to 29. They convert between Functional Java types such as Either,
 * List, Array, Stream, Option, P1, Try0 and Try1, and character text. f casts its untyped argument
 * to the type its variant expects, so an argument of the wrong type fails with ClassCastException.
 * Text results read elements as Characters and come back as a String, StringBuffer or
 * StringBuilder depending on the variant.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.data.Array;
import fj.data.Conversions;
import fj.data.Either;
import fj.data.List;
import fj.data.Option;
import fj.data.Stream;
import fj.function.Try0;
import fj.function.Try1;

public final class ConversionFunction2 implements F {
    /**
     * Each constant holds only its final variant, so one instance per number can be shared freely.
     * The number passed here selects the branch taken in f.
     */
    public static final ConversionFunction2 LEFT_OPTION = new ConversionFunction2(0);
    public static final ConversionFunction2 LIST_TO_STREAM = new ConversionFunction2(1);
    public static final ConversionFunction2 RIGHT_OPTION = new ConversionFunction2(2);
    public static final ConversionFunction2 LEFT_STRING = new ConversionFunction2(3);
    public static final ConversionFunction2 RIGHT_STRING = new ConversionFunction2(4);
    public static final ConversionFunction2 LEFT_STRING_BUFFER = new ConversionFunction2(5);
    public static final ConversionFunction2 RIGHT_STRING_BUFFER = new ConversionFunction2(6);
    public static final ConversionFunction2 LEFT_STRING_BUILDER = new ConversionFunction2(7);
    public static final ConversionFunction2 RIGHT_STRING_BUILDER = new ConversionFunction2(8);
    public static final ConversionFunction2 SAFE_IO = new ConversionFunction2(9);
    public static final ConversionFunction2 P1_WRAP_TWO = new ConversionFunction2(10);
    public static final ConversionFunction2 LIST_HEAD_OPTION = new ConversionFunction2(11);
    public static final ConversionFunction2 P1_WRAP_ONE = new ConversionFunction2(12);
    public static final ConversionFunction2 P1_WRAP_ZERO = new ConversionFunction2(13);
    public static final ConversionFunction2 TRY_SAFE_IO = new ConversionFunction2(14);
    public static final ConversionFunction2 TRY_IO = new ConversionFunction2(15);
    public static final ConversionFunction2 TRY_F = new ConversionFunction2(16);
    public static final ConversionFunction2 P1_WRAP_SIX = new ConversionFunction2(17);
    public static final ConversionFunction2 ARRAY_TO_LIST = new ConversionFunction2(18);
    public static final ConversionFunction2 LIST_TO_STRING = new ConversionFunction2(19);
    public static final ConversionFunction2 LIST_TO_STRING_BUFFER = new ConversionFunction2(20);
    public static final ConversionFunction2 LIST_TO_STRING_BUILDER = new ConversionFunction2(21);
    public static final ConversionFunction2 ARRAY_TO_STRING = new ConversionFunction2(22);
    public static final ConversionFunction2 ARRAY_TO_STRING_BUFFER = new ConversionFunction2(23);
    public static final ConversionFunction2 ARRAY_TO_STRING_BUILDER = new ConversionFunction2(24);
    public static final ConversionFunction2 STREAM_TO_STRING = new ConversionFunction2(25);
    public static final ConversionFunction2 STREAM_TO_STRING_BUFFER = new ConversionFunction2(26);
    public static final ConversionFunction2 STREAM_TO_STRING_BUILDER = new ConversionFunction2(27);
    public static final ConversionFunction2 OPTION_TO_STRING = new ConversionFunction2(28);
    public static final ConversionFunction2 ARRAY_TO_STREAM = new ConversionFunction2(29);
    /**
     * Set once at construction; f switches on it on every call.
     */
    public final int variant;

    public ConversionFunction2(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object f(final Object o) {
        switch (variant) {
            case 0: {
                Either either = (Either) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                // left().toOption() gives Some of the value when the Either is a left, and None
                // when it is a right. Case 2 mirrors this for the right side.
                return either.left().toOption();
            }
            case 1:
                return ((List) o).toStream();
            case 2: {
                Either either = (Either) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                return either.right().toOption();
            }
            case 3: {
                Either either = (Either) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                // The projected side becomes a list of zero or one Character, then a String:
                // Either.left('a') gives "a", while a right value gives "" here. Cases 4 to 8
                // repeat this for the right side and for StringBuffer and StringBuilder results.
                return List.asString(either.left().toList());
            }
            case 4: {
                Either either = (Either) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                return List.asString(either.right().toList());
            }
            case 5: {
                Either either = (Either) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                return new StringBuffer(List.asString(either.left().toList()));
            }
            case 6: {
                Either either = (Either) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                return new StringBuffer(List.asString(either.right().toList()));
            }
            case 7: {
                Either either = (Either) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                return new StringBuilder(List.asString(either.left().toList()));
            }
            case 8: {
                Either either = (Either) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                return new StringBuilder(List.asString(either.right().toList()));
            }
            case 9:
                // Cases 9 and 14 to 16 hand the argument straight to the matching static helper in
                // Functional Java's Conversions.
                return Conversions.F_SafeIO((F) o);
            case 10: {
                P1 p = (P1) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                // Cases 10, 12, 13 and 17 all wrap the P1 in a LazyStreamHolder and differ only in
                // the selector passed. The selectors are 2, 1, 0 and 6 respectively, matching
                // P1_WRAP_TWO, P1_WRAP_ONE, P1_WRAP_ZERO and P1_WRAP_SIX.
                return new LazyStreamHolder(p, 2);
            }
            case 11:
                // An empty list yields None rather than an exception.
                return ((List) o).headOption();
            case 12: {
                P1 p = (P1) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                return new LazyStreamHolder(p, 1);
            }
            case 13: {
                P1 p = (P1) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                return new LazyStreamHolder(p, 0);
            }
            case 14:
                return Conversions.Try_SafeIO((Try0) o);
            case 15:
                return Conversions.Try_IO((Try0) o);
            case 16:
                return Conversions.Try_F((Try1) o);
            case 17: {
                P1 p = (P1) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                return new LazyStreamHolder(p, 6);
            }
            case 18:
                // The element order of the Array is kept in the List.
                return ((Array) o).toList();
            case 19:
                // The List must hold Characters; for example, a list of 'h' and 'i' becomes "hi",
                // and an empty list becomes "".
                return List.asString((List) o);
            case 20: {
                List list = (List) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                return new StringBuffer(List.asString(list));
            }
            case 21: {
                List list = (List) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                return new StringBuilder(List.asString(list));
            }
            case 22: {
                final Array array = (Array) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                // Because the array length is known, the builder's capacity is preset to one slot
                // per element; the Stream cases below cannot do this.
                final StringBuilder stringBuilder = new StringBuilder(array.length());
                array.foreachDoEffect(new BuilderAppender(stringBuilder, 3));
                return stringBuilder.toString();
            }
            case 23: {
                final Array array = (Array) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                final StringBuffer sb = new StringBuffer(array.length());
                // Unlike case 22, cases 23 and 24 return the StringBuffer or StringBuilder itself
                // rather than a String.
                array.foreachDoEffect(new CharAppender(sb, 1));
                return sb;
            }
            case 24: {
                final Array array = (Array) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                final StringBuilder stringBuilder = new StringBuilder(array.length());
                array.foreachDoEffect(new BuilderAppender(stringBuilder, 2));
                return stringBuilder;
            }
            case 25: {
                final Stream stream = (Stream) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                // A Stream has no cheap length, so the builder starts at its default capacity.
                // foreachDoEffect forces every element, so an infinite Stream would never return.
                final StringBuilder stringBuilder = new StringBuilder();
                stream.foreachDoEffect(new BuilderAppender(stringBuilder, 1));
                return stringBuilder.toString();
            }
            case 26: {
                final Stream stream = (Stream) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                final StringBuffer sb = new StringBuffer();
                stream.foreachDoEffect(new CharAppender(sb, 0));
                return sb;
            }
            case 27: {
                final Stream stream = (Stream) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                final StringBuilder stringBuilder = new StringBuilder();
                stream.foreachDoEffect(new BuilderAppender(stringBuilder, 0));
                return stringBuilder;
            }
            case 28: {
                Option option = (Option) o;
                F<List<Character>, String> listToString = Conversions.List_String;
                // The Option becomes a list of zero or one Character: Some('x') gives "x" and None
                // gives "".
                return List.asString(option.toList());
            }
            default:
                // Reached by variant 29 and by any number that no case names.
                return ((Array) o).toStream();
        }
    }
}
