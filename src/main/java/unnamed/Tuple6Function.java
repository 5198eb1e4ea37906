/*
 * Functional Java function holding up to six values, which each case reads as different types.
 * Cases 0, 4 and the default take a P6 and apply six Equal, Hash or Show instances element by
 * element. Case 1 compares a stored P5 with the argument using five Equals. Cases 2 and 3 take the
 * argument as one more input to a stored F8 or F7, together with five stored values. Which case
 * runs is fixed at construction.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.F7;
import fj.F8;
import fj.Hash;
import fj.P;
import fj.P5;
import fj.P6;
import fj.Show;
import fj.data.Stream;

public final class Tuple6Function implements F {

    /**
     * Values 0 to 4 pick a case, and any other value falls to the Show case.
     */
    public final int caseIndex;
    public final Object first;
    public final Object sixth;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public Tuple6Function(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int mode) {
        this.caseIndex = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Case-1 constructor: the P5 to compare against goes into sixth, and the five Equals go into
     * first to fifth.
     */
    public Tuple6Function(Equal first, P5 sixth, Equal second, Equal third, Equal fourth, Equal fifth) {
        this.caseIndex = 1;
        this.first = first;
        this.sixth = sixth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }


    @Override
    public final Object f(Object arg) {
        int mode = this.caseIndex;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch(mode) {
            case 0:  {
                Equal firstEqual = (Equal)first;
                Equal secondEqual = (Equal)second;
                Equal thirdEqual = (Equal)third;
                Equal fourthEqual = (Equal)fourth;
                Equal fifthEqual = (Equal)fifth;
                Equal sixthEqual = (Equal)sixth;
                P6 p6 = (P6)arg;
                Equal equal = Equal.booleanEqual;
                // Captures the argument P6 together with the six Equals in a TaggedFunction with
                // tag 2, instead of comparing now.
                return new TaggedFunction(firstEqual, p6, secondEqual, thirdEqual, fourthEqual, fifthEqual, sixthEqual, 2);}


            case 2:  {
                F8 function = (F8)first;
                // The F8 plus five stored values and the argument give six inputs, wrapped in a
                // TaggedFunction with tag 3.
                return new TaggedFunction(function, this.second, this.third, this.fourth, this.fifth, this.sixth, arg, 3);}


            case 1:  {
                Equal firstEqual = (Equal)first;
                P5 p5 = (P5)sixth;
                Equal secondEqual = (Equal)second;
                Equal thirdEqual = (Equal)third;
                Equal fourthEqual = (Equal)fourth;
                Equal fifthEqual = (Equal)fifth;
                P5 other = (P5)arg;
                Equal booleanEqual = Equal.booleanEqual;
                // Compares components 1 to 5 in order and stops at the first mismatch, so later
                // Equals are not called. The result is returned boxed.
                return firstEqual.eq(p5._1(), other._1())?(secondEqual.eq(p5._2(), other._2())?(thirdEqual.eq(p5._3(), other._3())?(fourthEqual.eq(p5._4(), other._4())?fifthEqual.eq(p5._5(), other._5()):false):false):false):false;}


            case 3:  {
                F7 function = (F7)first;
                // The F7 plus five stored values and the argument give six inputs, wrapped in a
                // PartialF7 with tag 0.
                return new PartialF7(function, this.second, this.third, this.fourth, this.fifth, this.sixth, arg, 0);}


            case 4:  {
                Hash firstHash = (Hash)first;
                Hash secondHash = (Hash)second;
                Hash thirdHash = (Hash)third;
                Hash fourthHash = (Hash)fourth;
                Hash fifthHash = (Hash)fifth;
                Hash sixthHash = (Hash)sixth;
                P6 p6 = (P6)arg;
                Hash booleanHash = Hash.booleanHash;
                // Each step adds the next element's hash and multiplies by 419 in int arithmetic,
                // which wraps on overflow. For example, a first hash of 0 gives 100141 × 419 =
                // 41959079. The sixth hash is added without a final multiply.
                int hash1 = (firstHash.hash(p6._1()) + 100141) * 419;
                int hash2 = (secondHash.hash(p6._2()) + hash1) * 419;
                int hash3 = (thirdHash.hash(p6._3()) + hash2) * 419;
                int hash4 = (fourthHash.hash(p6._4()) + hash3) * 419;
                int hash5 = (fifthHash.hash(p6._5()) + hash4) * 419;
                return sixthHash.hash(p6._6()) + hash5;}
            default:  {
                Show firstShow = (Show)first;
                Show secondShow = (Show)second;
                Show thirdShow = (Show)third;
                Show fourthShow = (Show)fourth;
                Show fifthShow = (Show)fifth;
                Show sixthShow = (Show)sixth;
                P6 p6 = (P6)arg;
                Show booleanShow = Show.booleanShow;
                // Builds a lazy char Stream of the form (s1,s2,s3,s4,s5,s6) with no spaces. For
                // example, elements shown as a to f give "(a,b,c,d,e,f)".
                Stream stream = Stream.cons(Character.valueOf('('), P.p(firstShow.show(p6._1())));
                Character separator = ',';
                Stream result = stream.snoc(separator).append(secondShow.show(p6._2()));
                result = result.snoc(separator).append(thirdShow.show(p6._3()));
                result = result.snoc(separator).append(fourthShow.show(p6._4()));
                result = result.snoc(separator).append(fifthShow.show(p6._5()));
                result = result.snoc(separator).append(sixthShow.show(p6._6()));
                return result.snoc(Character.valueOf(')'));}
        }
    }
}
