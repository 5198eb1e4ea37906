/*
 * Packs seven captured values and a tag into one Functional Java F, whose f method runs the
 * behavior the tag selects on its single input. The branches join two finger-tree Deep nodes
 * around four nodes, capture Equal instances with a seven-tuple, compare six-tuples, curry an F8,
 * hash a seven-tuple, build an eight-tuple, and render a seven-tuple as text. Tags 1 and 3 return
 * TaggedFunction8 objects that carry the captured values on. The type each slot must hold depends
 * on the tag, and a mismatch fails with ClassCastException at the cast.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.F8;
import fj.Hash;
import fj.P;
import fj.P6;
import fj.P7;
import fj.Show;
import fj.data.List;
import fj.data.Stream;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.Digit;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;

public final class TaggedFunction implements F {

    /**
     * Selects the branch of f: 0 to 5 pick their own cases, and every other value, negatives
     * included, falls to the text-rendering default.
     */
    public final int tag;

    /**
     * Every branch reads all seven slots and casts them to the types that branch needs.
     */
    public final Object arg1, arg2, arg3, arg4, arg5, arg6, arg7;

    public TaggedFunction(
            final Object a1, final Object a2, final Object a3,
            final Object a4, final Object a5, final Object a6,
            final Object a7, final int tag) {

        this.tag = tag;
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        arg6 = a6;
        arg7 = a7;
    }

    @Override
    public final Object f(final Object o) {
        switch (tag) {
            case 0: {
                // Appends two deep trees with four nodes in between.
                final Measured m = (Measured) arg1;

                final Measured mO = (Measured) arg2;

                final Deep left = (Deep) arg3;

                final Node n1 = (Node) arg4;

                final Node n2 = (Node) arg5;

                final Node n3 = (Node) arg6;

                final Node n4 = (Node) arg7;

                final Deep right = (Deep) o;


                // The new measure is the monoid's left-to-right sum of left.b, the four node
                // measures and right.b, in that order, so the summary follows element order even
                // for a non-commutative monoid.
                final Object newLeftMeasure = mO.monoid().sumLeft(List.list(left.b,
                        n1.measure(),
                        n2.measure(),
                        n3.measure(),
                        n4.measure(),
                        right.b));

                final Digit leftPrefix = left.c;
                final FingerTree mm = left.d;

                final Digit leftSuffix = left.e;
                final Digit rightPrefix = right.c;
                final FingerTree rightMiddle = right.d;

                // The tree builder comes from m, while the measure sum above uses mO's monoid;
                // both are captured values, not read from the trees.
                final MakeTree mt = FingerTree.mkTree(m);

                // Digit.match calls exactly one of its four functions depending on how many
                // elements leftSuffix holds, so the DigitMatchFunctions share the same captured
                // pieces and differ only in their trailing case number, 0 to 3.
                final FingerTree middle =
                        (FingerTree) leftSuffix.match(
                                new DigitMatchFunction(rightPrefix, m, mm, mt, n1, n2, n3, n4, rightMiddle, 0),
                                new DigitMatchFunction(rightPrefix, m, mm, mt, n1, n2, n3, n4, rightMiddle, 1),
                                new DigitMatchFunction(rightPrefix, m, mm, mt, n1, n2, n3, n4, rightMiddle, 2),
                                new DigitMatchFunction(rightPrefix, m, mm, mt, n1, n2, n3, n4, rightMiddle, 3));

                // The joined tree keeps left.c at its front and right.e at its back; everything
                // between them lives in the middle built above.
                final Deep deep = new Deep<>(m,
                        newLeftMeasure,
                        leftPrefix,
                        middle,
                        right.e);
                return deep;
            }

            case 1: {
                @SuppressWarnings("unchecked") final Equal<Object> eq1 = (Equal<Object>) arg1;
                @SuppressWarnings("unchecked") final Equal<Object> eq2 = (Equal<Object>) arg2;
                @SuppressWarnings("unchecked") final Equal<Object> eq3 = (Equal<Object>) arg3;
                @SuppressWarnings("unchecked") final Equal<Object> eq4 = (Equal<Object>) arg4;
                @SuppressWarnings("unchecked") final Equal<Object> eq5 = (Equal<Object>) arg5;
                @SuppressWarnings("unchecked") final Equal<Object> eq6 = (Equal<Object>) arg6;
                @SuppressWarnings("unchecked") final Equal<Object> eq7 = (Equal<Object>) arg7;
                @SuppressWarnings("unchecked") final P7<Object, Object, Object, Object, Object, Object, Object> p7 =
                        (P7<Object, Object, Object, Object, Object, Object, Object>) o;
                final Equal<Boolean> booleanEqual = Equal.booleanEqual;
                // No comparison happens here; the result carries the first Equal, the incoming
                // seven-tuple and the other six Equal instances, with tag 2.
                return new TaggedFunction8(eq1, p7, eq2, eq3, eq4, eq5, eq6, eq7, 2);
            }

            case 2: {
                // Here arg2 holds the reference six-tuple, so the Equal instances sit in arg1 and
                // arg3 to arg7 rather than in consecutive slots.
                @SuppressWarnings("unchecked") final Equal<Object> eq1 = (Equal<Object>) arg1;
                @SuppressWarnings("unchecked") final Equal<Object> eq2 = (Equal<Object>) arg3;
                @SuppressWarnings("unchecked") final Equal<Object> eq3 = (Equal<Object>) arg4;
                @SuppressWarnings("unchecked") final Equal<Object> eq4 = (Equal<Object>) arg5;
                @SuppressWarnings("unchecked") final Equal<Object> eq5 = (Equal<Object>) arg6;
                @SuppressWarnings("unchecked") final Equal<Object> eq6 = (Equal<Object>) arg7;
                @SuppressWarnings("unchecked") final P6<Object, Object, Object, Object, Object, Object> p6 =
                        (P6<Object, Object, Object, Object, Object, Object>) arg2;
                @SuppressWarnings("unchecked") final P6<Object, Object, Object, Object, Object, Object> p6a =
                        (P6<Object, Object, Object, Object, Object, Object>) o;
                final Equal<Boolean> booleanEqual = Equal.booleanEqual;

                // Components are compared in order 1 to 6, and && short-circuits, so the first
                // unequal pair ends the check without calling the later Equal instances; the
                // boolean is autoboxed to Boolean.
                return (eq1.eq(p6._1(), p6a._1()) && eq2.eq(p6._2(), p6a._2()) && eq3.eq(p6._3(),
                        p6a._3()) && eq4.eq(p6._4(), p6a._4()) && eq5.eq(p6._5(), p6a._5()) && eq6.eq(p6._6(),
                        p6a._6()));
            }

            case 3: {
                final F8 f = (F8) arg1;

                // The input o becomes the eighth captured value after the F8 and arg2 to arg7,
                // packed into a TaggedFunction8 with tag 4.
                return new TaggedFunction8(f, arg2, arg3, arg4, arg5, arg6, arg7, o, 4);
            }

            case 4: {
                @SuppressWarnings("unchecked") final Hash<Object> h1 = (Hash<Object>) arg1;
                @SuppressWarnings("unchecked") final Hash<Object> h2 = (Hash<Object>) arg2;
                @SuppressWarnings("unchecked") final Hash<Object> h3 = (Hash<Object>) arg3;
                @SuppressWarnings("unchecked") final Hash<Object> h4 = (Hash<Object>) arg4;
                @SuppressWarnings("unchecked") final Hash<Object> h5 = (Hash<Object>) arg5;
                @SuppressWarnings("unchecked") final Hash<Object> h6 = (Hash<Object>) arg6;
                @SuppressWarnings("unchecked") final Hash<Object> h7 = (Hash<Object>) arg7;
                @SuppressWarnings("unchecked") final P7<Object, Object, Object, Object, Object, Object, Object> p7 =
                        (P7<Object, Object, Object, Object, Object, Object, Object>) o;
                final Hash<Boolean> booleanHash = Hash.booleanHash;

                // Folds the seven component hashes with seed 100141 and multiplier 419: each step
                // adds the next hash to the running value and multiplies, and the seventh hash is
                // added without a final multiply. If h1 gives 0, hash1 is 100141 * 419 = 41959079;
                // later steps overflow and wrap under ordinary int arithmetic.
                final int hash1 = (h1.hash(p7._1()) + 100141) * 419;
                final int hash2 = (h2.hash(p7._2()) + hash1) * 419;
                final int hash3 = (h3.hash(p7._3()) + hash2) * 419;
                final int hash4 = (h4.hash(p7._4()) + hash3) * 419;
                final int hash5 = (h5.hash(p7._5()) + hash4) * 419;
                final int hash6 = (h6.hash(p7._6()) + hash5) * 419;
                return h7.hash(p7._7()) + hash6;
            }

            case 5: {
                // The input becomes the last of the eight elements, and the captured values keep
                // their slot order.
                return P.p(arg1, arg2, arg3, arg4, arg5, arg6, arg7, o);
            }

            default: {
                @SuppressWarnings("unchecked") final Show<Object> s1 = (Show<Object>) arg1;
                @SuppressWarnings("unchecked") final Show<Object> s2 = (Show<Object>) arg2;
                @SuppressWarnings("unchecked") final Show<Object> s3 = (Show<Object>) arg3;
                @SuppressWarnings("unchecked") final Show<Object> s4 = (Show<Object>) arg4;
                @SuppressWarnings("unchecked") final Show<Object> s5 = (Show<Object>) arg5;
                @SuppressWarnings("unchecked") final Show<Object> s6 = (Show<Object>) arg6;
                @SuppressWarnings("unchecked") final Show<Object> s7 = (Show<Object>) arg7;
                @SuppressWarnings("unchecked") final P7<Object, Object, Object, Object, Object, Object, Object> p7 =
                        (P7<Object, Object, Object, Object, Object, Object, Object>) o;
                final Show<Boolean> booleanShow = Show.booleanShow;

                // Builds the text as a Stream of characters: an opening parenthesis, each
                // component's Show output separated by commas, then a closing parenthesis, so
                // components that show as 1 to 7 give (1,2,3,4,5,6,7); the first show result is
                // wrapped with P.p to serve as the cons tail.
                final Stream<Character> stream = Stream.cons(Character.valueOf('('), P.p(s1.show(p7._1())));
                final Character comma = ',';
                return stream.snoc(comma).append(s2.show(p7._2())).snoc(comma).append(s3.show(p7._3()))
                        .snoc(comma).append(s4.show(p7._4())).snoc(comma).append(s5.show(p7._5()))
                        .snoc(comma).append(s6.show(p7._6())).snoc(comma).append(s7.show(p7._7()))
                        .snoc(Character.valueOf(')'));
            }
        }

    }
}
