/*
 * Packs many small Functional Java conversions into one F implementation, where the kind field
 * picks the conversion and shared static instances expose each one. Text conversions go through
 * List.fromString, which turns a string into a list of characters, then on to an fj Array, Stream
 * or head Option. Reverse conversions rebuild a StringBuffer or StringBuilder from an Option of
 * characters. The other kinds read values from finger-tree nodes, turn a Stream into a List or
 * wrap a P1. Every branch casts its argument, so an input of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.data.Array;
import fj.data.Conversions;
import fj.data.List;
import fj.data.Option;
import fj.data.Stream;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.One;
import fj.data.fingertrees.Three;
import fj.data.fingertrees.Two;

public final class ConversionFunction3 implements F {
    /**
     * Each constant is stateless, so one shared instance per kind can be reused; the constant's
     * name describes the input and output of the branch matching its kind.
     */
    public static final ConversionFunction3 optionToStringBuffer = new ConversionFunction3(0);
    public static final ConversionFunction3 optionToStringBuilder = new ConversionFunction3(1);
    public static final ConversionFunction3 stringToList = new ConversionFunction3(2);
    public static final ConversionFunction3 stringToListArray = new ConversionFunction3(3);
    public static final ConversionFunction3 stringToOption = new ConversionFunction3(4);
    public static final ConversionFunction3 stringToStream = new ConversionFunction3(5);
    public static final ConversionFunction3 stringToStringBuffer = new ConversionFunction3(6);
    public static final ConversionFunction3 stringToStringBuilder = new ConversionFunction3(7);
    public static final ConversionFunction3 stringBufferToList = new ConversionFunction3(8);
    public static final ConversionFunction3 stringBufferToArray = new ConversionFunction3(9);
    public static final ConversionFunction3 arrayToOption = new ConversionFunction3(10);
    public static final ConversionFunction3 stringBufferToStream = new ConversionFunction3(11);
    public static final ConversionFunction3 stringBufferToOption = new ConversionFunction3(12);
    public static final ConversionFunction3 stringBufferToString = new ConversionFunction3(13);
    public static final ConversionFunction3 stringBufferToStringBuilder = new ConversionFunction3(14);
    public static final ConversionFunction3 stringBuilderToList = new ConversionFunction3(15);
    public static final ConversionFunction3 stringBuilderToArray = new ConversionFunction3(16);
    public static final ConversionFunction3 stringBuilderToStream = new ConversionFunction3(17);
    public static final ConversionFunction3 stringBuilderToOption = new ConversionFunction3(18);
    public static final ConversionFunction3 stringBuilderToString = new ConversionFunction3(19);
    public static final ConversionFunction3 stringBuilderToStringBuffer = new ConversionFunction3(20);
    public static final ConversionFunction3 p1ToLazyStream = new ConversionFunction3(21);
    public static final ConversionFunction3 streamToList = new ConversionFunction3(22);
    public static final ConversionFunction3 twoFirst = new ConversionFunction3(23);
    public static final ConversionFunction3 threeFirst = new ConversionFunction3(24);
    public static final ConversionFunction3 fourFirst = new ConversionFunction3(25);
    public static final ConversionFunction3 oneValue = new ConversionFunction3(26);
    public static final ConversionFunction3 twoSecond = new ConversionFunction3(27);
    public static final ConversionFunction3 threeThird = new ConversionFunction3(28);
    public static final ConversionFunction3 fourFourth = new ConversionFunction3(29);
    /**
     * Branch selector for f: 0 to 28 have their own cases, and every other value, including 29,
     * falls to the default, which reads the fourth value of a Four node.
     */
    public final int kind;

    public ConversionFunction3(int i) {
        this.kind = i;
    }

    @Override // fj.F
    public final Object f(Object a) {
        switch (this.kind) {
            case 0:
                F<List<Character>, String> f = Conversions.List_String;
                // An Option holds at most one character, so Some of 'x' yields a buffer containing
                // "x" and None yields an empty buffer.
                return new StringBuffer(List.asString(((Option) a).toList()));
            case 1:
                F<List<Character>, String> f2 = Conversions.List_String;
                return new StringBuilder(List.asString(((Option) a).toList()));
            case 2:
                return List.fromString((String) a);
            case 3:
                F<List<Character>, String> f3 = Conversions.List_String;
                // Produces an fj Array with one element per character, so "ab" becomes an array of
                // 'a' and 'b'.
                return List.fromString((String) a).toArray();
            case 4:
                F<List<Character>, String> f4 = Conversions.List_String;
                // Keeps only the first character, so "abc" gives Some of 'a' and an empty string
                // gives None.
                return List.fromString((String) a).headOption();
            case 5:
                F<List<Character>, String> f5 = Conversions.List_String;
                return List.fromString((String) a).toStream();
            case 6:
                return new StringBuffer((String) a);
            case 7:
                return new StringBuilder((String) a);
            case 8:
                F<List<Character>, String> f6 = Conversions.List_String;
                // StringBuffer input is first turned into a String and then handled like the
                // String kinds 2 to 5; kinds 15 to 18 do the same for StringBuilder.
                return List.fromString(((StringBuffer) a).toString());
            case 9:
                F<List<Character>, String> f7 = Conversions.List_String;
                return List.fromString(((StringBuffer) a).toString()).toArray();
            case 10:
                // Takes the array's first element if there is one, otherwise None.
                return ((Array) a).toOption();
            case 11:
                F<List<Character>, String> f8 = Conversions.List_String;
                return List.fromString(((StringBuffer) a).toString()).toStream();
            case 12:
                F<List<Character>, String> f9 = Conversions.List_String;
                return List.fromString(((StringBuffer) a).toString()).headOption();
            case 13:
                return ((StringBuffer) a).toString();
            case 14:
                // The new StringBuilder copies the buffer's current contents, so later edits to
                // the buffer do not show in the result.
                return new StringBuilder((StringBuffer) a);
            case 15:
                F<List<Character>, String> f10 = Conversions.List_String;
                return List.fromString(((StringBuilder) a).toString());
            case 16:
                F<List<Character>, String> f11 = Conversions.List_String;
                return List.fromString(((StringBuilder) a).toString()).toArray();
            case 17:
                F<List<Character>, String> f12 = Conversions.List_String;
                return List.fromString(((StringBuilder) a).toString()).toStream();
            case 18:
                F<List<Character>, String> f13 = Conversions.List_String;
                return List.fromString(((StringBuilder) a).toString()).headOption();
            case 19:
                return ((StringBuilder) a).toString();
            case 20:
                return new StringBuffer((StringBuilder) a);
            case 21:
                F<List<Character>, String> f14 = Conversions.List_String;
                // Returns a new ToEitherFunction around the P1, with kind 5, instead of forcing
                // the P1 here.
                return new ToEitherFunction((P1) a, 5);
            case 22:
                // Converting to a List forces every element of the stream, so an infinite stream
                // never returns.
                return ((Stream) a).toList();
            case 23:
                // Kinds 23, 24 and 25 take the first value of a Two, Three or Four node, and 26
                // takes the only value of a One. Kinds 27, 28 and the default take the last value
                // of a Two, Three or Four.
                return ((Two) a).values()._1();
            case 24:
                return ((Three) a).values()._1();
            case 25:
                return ((Four) a).values()._1();
            case 26:
                return ((One) a).value();
            case 27:
                return ((Two) a).values()._2();
            case 28:
                return ((Three) a).values()._3();
            default:
                return ((Four) a).values()._4();
        }
    }
}
