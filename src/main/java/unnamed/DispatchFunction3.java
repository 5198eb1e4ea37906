/*
 * Holds up to four captured values and a kind tag in one function object, and f picks a behaviour
 * by kind. The kinds cover finger-tree joining (0–2), tuple equality and hashing (3, 4, 10), folds
 * over optics and monoids (5, 11–13), partial application of F8 down to F5 (6–9), and rendering
 * streams with Show (14 and default). The two typed constructors fix kind 1 and kind 2 and put
 * their arguments into the untyped slots in the order f later casts them. Each kind must be paired
 * with values of the types its case casts to, or f throws ClassCastException.
 */
package unnamed;

import fj.Equal;
import fj.F;
import fj.F5;
import fj.F6;
import fj.F7;
import fj.F8;
import fj.Hash;
import fj.Monoid;
import fj.P;
import fj.P3;
import fj.P4;
import fj.Show;
import fj.data.Either;
import fj.data.Stream;
import fj.data.fingertrees.Deep;
import fj.data.fingertrees.Digit;
import fj.data.fingertrees.FingerTree;
import fj.data.fingertrees.MakeTree;
import fj.data.fingertrees.Measured;
import fj.data.fingertrees.Node;
import fj.data.optic.Fold;
import fj.data.optic.PTraversal;

public final class DispatchFunction3 implements F {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchFunction3(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Always kind 1: first holds the measure, second the tree that is matched on, third the node,
     * and fourth the other tree.
     */
    public DispatchFunction3(FingerTree fingerTree, FingerTree fingerTree2, Measured measured, Node node) {
        this.kind = 1;
        this.second = fingerTree;
        this.fourth = fingerTree2;
        this.third = node;
        this.first = measured;
    }

    /**
     * Always kind 2: first holds the measure, second the tree that is matched on, and third and
     * fourth the two nodes carried with it.
     */
    public DispatchFunction3(FingerTree fingerTree, Node node, Node node2, Measured measured) {
        this.kind = 2;
        this.second = fingerTree;
        this.third = node;
        this.fourth = node2;
        this.first = measured;
    }

    @Override
    public final Object f(Object input) {
        switch (this.kind) {
            case 0:
                Measured measured = (Measured) this.first;
                Deep deep = (Deep) this.second;
                Node node = (Node) this.third;
                Node node2 = (Node) this.fourth;
                // Case 0 joins two Deep trees with two nodes between them. The result keeps the
                // prefix digit of the left tree and the suffix of the right tree, and its middle
                // is rebuilt by matching on the left tree's suffix digit.
                Deep deep2 = (Deep) input;
                Measured nodeMeasured = measured.nodeMeasured();
                // The cached measure is left + node + node2 + right, summed from left to right so
                // that a monoid whose order matters keeps the element order.
                Object sum = measured.sum(measured.sum(measured.sum(deep.measure(), node.measure()), node2.measure()), deep2.measure());
                Digit digit = deep.c;
                Measured nodeMeasured2 = measured.nodeMeasured();
                FingerTree fingerTree = deep.d;
                Digit digit2 = deep.e;
                Digit digit3 = deep2.c;
                FingerTree fingerTree2 = deep2.d;
                MakeTree mkTree = FingerTree.mkTree(nodeMeasured2);
                // The four FingerTreeDigitFunction2 handlers differ only in kind 0–3, one for each
                // digit size that match can meet.
                return new Deep(nodeMeasured, sum, digit, (FingerTree) digit2.match(new FingerTreeDigitFunction2(digit3, nodeMeasured2, fingerTree, mkTree, node, node2, fingerTree2, 0), new FingerTreeDigitFunction2(digit3, nodeMeasured2, fingerTree, mkTree, node, node2, fingerTree2, 1), new FingerTreeDigitFunction2(digit3, nodeMeasured2, fingerTree, mkTree, node, node2, fingerTree2, 2), new FingerTreeDigitFunction2(digit3, nodeMeasured2, fingerTree, mkTree, node, node2, fingerTree2, 3)), deep2.e);
            case 1:
                FingerTree fingerTree3 = (FingerTree) this.second;
                FingerTree fingerTree4 = (FingerTree) this.fourth;
                Node node3 = (Node) this.third;
                Measured measured2 = (Measured) this.first;
                Deep deep3 = (Deep) input;
                FingerTreeAppender fingerTreeAppender = new FingerTreeAppender(fingerTree4, node3, 0);
                FingerTreeAppender fingerTreeAppender2 = new FingerTreeAppender(fingerTree4, node3, 1);
                SwitchFunction switchFunction = new SwitchFunction(measured2, deep3, node3, 1);
                // match gets three handlers for the stored tree's shapes: two FingerTreeAppenders
                // that share the other tree and node and differ only in kind, and a SwitchFunction
                // of kind 1 for the input Deep.
                return (FingerTree) fingerTree3.match(fingerTreeAppender, fingerTreeAppender2, switchFunction);
            case 2:
                FingerTree fingerTree5 = (FingerTree) this.second;
                Node node4 = (Node) this.third;
                Node node5 = (Node) this.fourth;
                Measured measured3 = (Measured) this.first;
                Deep deep4 = (Deep) input;
                FingerTreeSplitFunction fingerTreeSplitFunction = new FingerTreeSplitFunction(deep4, node4, node5, 0);
                FingerTreeSplitFunction fingerTreeSplitFunction2 = new FingerTreeSplitFunction(deep4, node4, node5, 1);
                // The third branch reuses this class at kind 0 with the input Deep as the left
                // operand, so when the stored tree is also deep it becomes the right operand of
                // case 0.
                DispatchFunction3 dispatchFunction3 = new DispatchFunction3(0, measured3, deep4, node4, node5);
                return (FingerTree) fingerTree5.match(fingerTreeSplitFunction, fingerTreeSplitFunction2, dispatchFunction3);
            case 3:
                Equal equal = (Equal) this.first;
                Equal equal2 = (Equal) this.second;
                Equal equal3 = (Equal) this.third;
                Equal equal4 = (Equal) this.fourth;
                P4 p4 = (P4) input;
                Equal<Boolean> equal5 = Equal.booleanEqual;
                // Returns a function, not a Boolean: the P4 and the four Equal instances are
                // stored in a PartialApplicationFunction of kind 3 and are not compared here.
                return new PartialApplicationFunction(equal, p4, equal2, equal3, equal4, 3);
            case 4:
                Equal equal6 = (Equal) this.first;
                P3 p3 = (P3) this.second;
                Equal equal7 = (Equal) this.third;
                Equal equal8 = (Equal) this.fourth;
                P3 p32 = (P3) input;
                Equal<Boolean> equal9 = Equal.booleanEqual;
                // Compares component by component with &&, so it stops at the first mismatch;
                // (1,2,3) against (1,9,3) never calls the third Equal.
                return Boolean.valueOf(equal6.eq(p3._1(), p32._1()) && equal7.eq(p3._2(), p32._2()) && equal8.eq(p3._3(), p32._3()));
            case 5:
                CombinedFold combinedFold = (CombinedFold) this.first;
                Monoid monoid = (Monoid) this.second;
                F f = (F) this.third;
                Fold fold = (Fold) this.fourth;
                Either either = (Either) input;
                // A Left value is folded by the CombinedFold's first fold and a Right value by the
                // stored Fold, both with the same monoid and mapper.
                return either.either(combinedFold.first.foldMap(monoid, f), fold.foldMap(monoid, f));
            case 6:
                // In cases 6 to 9, input becomes the fourth value stored next to the captured
                // function.
                return new PartialApplicationFunction((F8) this.first, this.second, this.third, this.fourth, input, 4);
            case 7:
                return new PartialApplicationFunction((F7) this.first, this.second, this.third, this.fourth, input, 5);
            case 8:
                return new PartialApplicationFunction((F6) this.first, this.second, this.third, this.fourth, input, 6);
            case 9:
                return new PartialFunction5((F5) this.first, this.second, this.third, this.fourth, input, 0);
            case 10:
                Hash hash = (Hash) this.first;
                Hash hash2 = (Hash) this.second;
                Hash hash3 = (Hash) this.third;
                Hash hash4 = (Hash) this.fourth;
                P4 p42 = (P4) input;
                Hash<Boolean> booleanHash = Hash.booleanHash;
                // The result is ((((h1 + 100141) * 419 + h2) * 419 + h3) * 419) + h4, so the order
                // of components changes the hash, and int overflow wraps around silently.
                return Integer.valueOf(hash4.hash(p42._4()) + ((hash3.hash(p42._3()) + ((hash2.hash(p42._2()) + ((hash.hash(p42._1()) + 100141) * 419)) * 419)) * 419));
            case 11:
                PTraversal pTraversal = (PTraversal) this.first;
                Monoid monoid2 = (Monoid) this.second;
                F f2 = (F) this.third;
                PTraversal pTraversal2 = (PTraversal) this.fourth;
                Either either2 = (Either) input;
                // Works like case 5 but with two traversals: Left values fold through the first
                // and Right values through the second.
                return either2.either(pTraversal.foldMap(monoid2, f2), pTraversal2.foldMap(monoid2, f2));
            case 12:
                Monoid monoid3 = (Monoid) this.first;
                F f3 = (F) this.second;
                F f4 = (F) this.third;
                F f5 = (F) this.fourth;
                // input passes through f4 and through f5 separately, each result is mapped by f3,
                // and the monoid combines the f4 branch first.
                return monoid3.sum(f3.f(f4.f(input)), f3.f(f5.f(input)));
            case 13:
                Monoid monoid4 = (Monoid) this.first;
                PTraversal pTraversal3 = (PTraversal) this.second;
                F f6 = (F) this.third;
                F f7 = (F) this.fourth;
                // The left operand folds input with the traversal under f6, and the right applies
                // f7 then f6; the monoid sum keeps that order.
                return monoid4.sum(pTraversal3.foldMap(monoid4, f6).f(input), f6.f(f7.f(input)));
            case 14:
                Show show = (Show) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                String str3 = (String) this.fourth;
                Stream stream = (Stream) input;
                Show<Boolean> booleanShow = Show.booleanShow;
                // Shows each element, puts str between neighbours, adds str2 in front and str3 at
                // the end, then flattens; with ", " between and "<" and ">" around, elements 1 and
                // 2 give <1, 2>.
                return Stream.join(stream.map(show.show_()).intersperse(Stream.fromString(str)).cons(Stream.fromString(str2)).snoc(P.p(Stream.fromString(str3))));
            default:
                Show show2 = (Show) this.first;
                Show show3 = (Show) this.second;
                Show show4 = (Show) this.third;
                Show show5 = (Show) this.fourth;
                P4 p43 = (P4) input;
                Show<Boolean> booleanShow2 = Show.booleanShow;
                // Produces "(a,b,c,d)" with commas and no spaces, using a separate Show for each
                // component.
                return Stream.cons('(', P.p(show2.show(p43._1()))).snoc(',').append(show3.show(p43._2())).snoc(',').append(show4.show(p43._3())).snoc(',').append(show5.show(p43._4())).snoc(')');
        }
    }
}
