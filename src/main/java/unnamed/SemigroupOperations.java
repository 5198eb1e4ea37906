/*
 * Shared binary operations for fj semigroups, one named instance per operation, with f choosing
 * its branch by kind. The arithmetic kinds add or multiply doubles, longs, big numbers and
 * naturals, and the boolean kinds give or, xor and and. The other kinds join text, pick one
 * argument, append lists, choose between options, cons onto a stream, or work with sets. Arguments
 * must have the types the chosen kind casts to, or f throws ClassCastException.
 */
package unnamed;

import fj.F2;
import fj.Semigroup;
import fj.Unit;
import fj.data.List;
import fj.data.Natural;
import fj.data.NonEmptyList;
import fj.data.Option;
import fj.data.Seq;
import fj.data.Set;
import fj.data.Stream;
import fj.data.fingertrees.Measured;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class SemigroupOperations implements F2 {
    public static final SemigroupOperations doubleMultiply = new SemigroupOperations(0);
    public static final SemigroupOperations bigIntegerAdd = new SemigroupOperations(1);
    public static final SemigroupOperations bigIntegerMultiply = new SemigroupOperations(2);
    public static final SemigroupOperations bigDecimalAdd = new SemigroupOperations(3);
    public static final SemigroupOperations bigDecimalMultiply = new SemigroupOperations(4);
    public static final SemigroupOperations firstSelector = new SemigroupOperations(5);
    public static final SemigroupOperations naturalMultiply = new SemigroupOperations(6);
    public static final SemigroupOperations naturalAdd = new SemigroupOperations(7);
    public static final SemigroupOperations longAdd = new SemigroupOperations(8);
    public static final SemigroupOperations longMultiply = new SemigroupOperations(9);
    public static final SemigroupOperations booleanOr = new SemigroupOperations(10);
    public static final SemigroupOperations booleanXor = new SemigroupOperations(11);
    public static final SemigroupOperations booleanAnd = new SemigroupOperations(12);
    public static final SemigroupOperations stringConcat = new SemigroupOperations(13);
    public static final SemigroupOperations stringBufferAppend = new SemigroupOperations(14);
    public static final SemigroupOperations stringBuilderAppend = new SemigroupOperations(15);
    public static final SemigroupOperations secondSelector = new SemigroupOperations(16);
    public static final SemigroupOperations unitSelector = new SemigroupOperations(17);
    public static final SemigroupOperations listAppend = new SemigroupOperations(18);
    public static final SemigroupOperations nonEmptyListAppend = new SemigroupOperations(19);
    public static final SemigroupOperations optionFirstSome = new SemigroupOperations(20);
    public static final SemigroupOperations optionOrElse = new SemigroupOperations(21);
    public static final SemigroupOperations optionReverseOrElse = new SemigroupOperations(22);
    public static final SemigroupOperations streamCons = new SemigroupOperations(23);
    public static final SemigroupOperations setUnion = new SemigroupOperations(24);
    public static final SemigroupOperations setDeleteReversed = new SemigroupOperations(25);
    public static final SemigroupOperations setIntersect = new SemigroupOperations(26);
    public static final SemigroupOperations setMinus = new SemigroupOperations(27);
    public static final SemigroupOperations setMember = new SemigroupOperations(28);
    public static final SemigroupOperations setInsert = new SemigroupOperations(29);

    /**
     * kind selects the branch in f; 29 and any larger value reach the default branch, which
     * inserts into a set.
     */
    public final int kind;

    public SemigroupOperations(int kind) {
        this.kind = kind;
    }

    @Override
    public Object f(Object a, Object b) {
        switch (kind) {
            case 0: {
                Double first = (Double) a;
                Double second = (Double) b;
                Semigroup<Integer> intAdditionSemigroup = Semigroup.intAdditionSemigroup;
                // Both Doubles are unboxed, so a null argument throws NullPointerException.
                double doubleValue = first;
                return second * doubleValue;
            }
            case 1:
                // The BigInteger and BigDecimal kinds return new objects and do not overflow. For
                // example, kind 1 on 2 and 3 gives 5, and kind 2 gives 6.
                return ((BigInteger) a).add((BigInteger) b);
            case 2:
                return ((BigInteger) a).multiply((BigInteger) b);
            case 3:
                return ((BigDecimal) a).add((BigDecimal) b);
            case 4:
                return ((BigDecimal) a).multiply((BigDecimal) b);
            case 5: {
                Semigroup<Integer> intAdditionSemigroup = Semigroup.intAdditionSemigroup;
                // Kind 5 ignores b, so combining 7 and then 9 gives 7; kind 16 keeps the later
                // value instead.
                return a;
            }
            case 6:
                return ((Natural) a).multiply((Natural) b);
            case 7:
                return ((Natural) a).add((Natural) b);
            case 8: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                long longValue = (Long) a;
                // long addition wraps on overflow: Long.MAX_VALUE plus 1 gives Long.MIN_VALUE.
                return (Long) b + longValue;
            }
            case 9: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                long longValue = (Long) a;
                // Multiplication wraps the same way and keeps only the low 64 bits of the product.
                return (Long) b * longValue;
            }
            case 10: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                // || and && skip unboxing b when a alone decides the result, but ^ in kind 11
                // always unboxes both.
                return (Boolean) a || (Boolean) b;
            }
            case 11: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                return (Boolean) a ^ (Boolean) b;
            }
            case 12: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                return (Boolean) a && (Boolean) b;
            }
            case 13: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                return StringFormatter.concat((String) a, (String) b);
            }
            case 14: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                // a is copied before appending, so neither argument buffer changes: buffers
                // holding ab and cd give a new one holding abcd. Kind 15 does the same with
                // StringBuilder.
                return new StringBuffer((StringBuffer) a).append((StringBuffer) b);
            }
            case 15: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                return new StringBuilder((StringBuilder) a).append((StringBuilder) b);
            }
            case 16: {
                Semigroup<Integer> intAdditionSemigroup = Semigroup.intAdditionSemigroup;
                return b;
            }
            case 17: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                // Both arguments are ignored, and every combination gives the single Unit value.
                return Unit.unit();
            }
            case 18:
                // List and NonEmptyList appends keep a's elements before b's.
                return ((List) a).append((List) b);
            case 19:
                return ((NonEmptyList) a).append((NonEmptyList) b);
            case 20: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                // a is kept when it is some, otherwise b: some(1) with some(2) gives some(1), and
                // none with some(2) gives some(2).
                return ((Option) a).isSome() ? a : b;
            }
            case 21: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                // orElse with a as the receiver prefers a, like kind 20; kind 22 swaps the
                // receiver, so b wins when both are some.
                return ((Option) a).orElse((Option) b);
            }
            case 22: {
                Semigroup<Integer> intSemigroup = Semigroup.intAdditionSemigroup;
                return ((Option) b).orElse((Option) a);
            }
            case 23: {
                Measured m = Seq.e;
                // Kind 23 does not join two streams: it puts the single element b in front of
                // stream a.
                return ((Stream) a).cons(b);
            }
            case 24:
                return ((Set) a).union((Set) b);
            case 25:
                // The arguments are the other way round here: a is the element, and b is the set
                // it is deleted from.
                return ((Set) b).delete(a);
            case 26:
                // intersect keeps the elements that are in both sets, and kind 27's minus keeps
                // a's elements that are not in b.
                return ((Set) a).intersect((Set) b);
            case 27:
                return ((Set) a).minus((Set) b);
            case 28:
                // Kind 28 returns a Boolean telling whether b is in set a, not a set.
                return ((Set) a).member(b);
            default:
                // The default, reached by kind 29, inserts element a into set b, again with the
                // set second.
                return ((Set) b).insert(a);
        }
    }
}
