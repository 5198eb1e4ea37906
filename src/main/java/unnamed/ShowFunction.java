/*
 * One F class whose variant selects how a functional-java value is rendered with the held Show for
 * its element type. Most variants return a character Stream, but 7 to 11 build plain Strings for
 * finger-tree nodes and digits. Variants 0 and 15 create those string variants with the same Show,
 * match into them and turn the String back into a Stream. Collection variants use Show.streamShow
 * with a type label as prefix, while Array, Option and Tree build their streams by hand.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.P1;
import fj.Show;
import fj.data.Array;
import fj.data.List;
import fj.data.Option;
import fj.data.Seq;
import fj.data.Set;
import fj.data.Stream;
import fj.data.Tree;
import fj.data.fingertrees.Digit;
import fj.data.fingertrees.Four;
import fj.data.fingertrees.Node;
import fj.data.fingertrees.Node2;
import fj.data.fingertrees.Node3;
import fj.data.fingertrees.Three;
import fj.data.fingertrees.Two;

public final class ShowFunction implements F {

    public final Show show;

    /**
     * The variant is fixed for the object's lifetime; an unknown value falls to the default case,
     * which expects a Tree.
     */
    public ShowFunction(Show show, int variant) {
        this.variant = variant;
        this.show = show;
    }

    @Override
    public final Object f(Object arg) {
        int variant = this.variant;
        Show show = this.show;

        switch (variant) {
            case 0: {
                Node node = (Node) arg;
                // Node.match sends a Node2 to variant 7 and a Node3 to variant 8; both return a
                // String, which fromString turns back into a Stream.
                return Stream.fromString((String) node.match(new ShowFunction(show, 7), new ShowFunction(show, 8)));
            }
            case 1: {
                Seq seq = (Seq) arg;
                Stream stream = seq.toStream();
                // Gives for example Seq(1,2,3) for three elements, and Seq() when the sequence is
                // empty.
                Show seqShow = Show.streamShow(show, "Seq(", ",", ")");
                return seqShow.show(stream);
            }
            case 2: {
                Set set = (Set) arg;
                Stream stream = set.toStream();
                Show setShow = Show.streamShow(show, "Set(", ",", ")");
                return setShow.show(stream);
            }
            case 3: {
                Array array = (Array) arg;
                Stream stream = Stream.fromString("Array(");
                // Commas go between items only: for [1, 2] the loop appends 1, a comma, then 2,
                // giving Array(1,2); an empty array gives Array().
                for (int i = 0; i < array.length(); ++i) {
                    F f = show.a;
                    Object item = array.get(i);
                    Stream itemStream = (Stream) f.f(item);
                    stream = stream.append(itemStream);
                    if (i != array.length() - 1) {
                        Stream comma = Stream.fromString(",");
                        stream = stream.append(comma);
                    }
                }
                return stream.append(Stream.fromString(")"));
            }
            case 4:
                // Returns a String, not a Stream as most variants do.
                return show.showS(arg);
            case 5: {
                P1 p1 = (P1) arg;
                Object inner = p1._1();
                Stream shown = show.show(inner);
                // Wraps the shown value in parentheses, so a P1 holding 7 gives (7).
                return Stream.cons('(', P.p(shown)).snoc(')');
            }
            case 6: {
                Stream stream = (Stream) arg;
                F mapFn = show.show_();
                Stream mapped = stream.map(mapFn);
                Stream newline = Stream.fromString("\n");
                // Puts a newline between elements but not after the last, so elements 1 and 2
                // render as 1, a newline, then 2.
                return Stream.join(mapped.intersperse(newline));
            }
            case 7: {
                Node2 node2 = (Node2) arg;
                Object measure = node2.measure();
                Object vector = node2.toVector();
                Show v2Show = Show.v2Show(show);
                String shown = v2Show.showS(vector);
                // The result is a String of the form Node2(m -> shown vector), where m is the
                // measure rendered by its own toString.
                return "Node2(" + measure + " -> " + shown + ")";
            }
            case 8: {
                Node3 node3 = (Node3) arg;
                Object measure = node3.measure();
                Object vector = node3.toVector();
                Show v3Show = Show.v3Show(show);
                String shown = v3Show.showS(vector);
                return "Node3(" + measure + " -> " + shown + ")";
            }
            case 9: {
                Two two = (Two) arg;
                Object measure = two.measure();
                Object values = two.values();
                Show v2Show = Show.v2Show(show);
                String shown = v2Show.showS(values);
                return "Two(" + measure + " -> " + shown + ")";
            }
            case 10: {
                Three three = (Three) arg;
                Object measure = three.measure();
                Object values = three.values();
                Show v3Show = Show.v3Show(show);
                String shown = v3Show.showS(values);
                return "Three(" + measure + " -> " + shown + ")";
            }
            case 11: {
                Four four = (Four) arg;
                Object measure = four.measure();
                Object values = four.values();
                Show v4Show = Show.v4Show(show);
                String shown = v4Show.showS(values);
                return "Four(" + measure + " -> " + shown + ")";
            }
            case 12: {
                Option option = (Option) arg;
                // None renders as None; a value x renders as Some(x) through the element Show.
                if (option.isNone()) {
                    return Stream.fromString("None");
                } else {
                    Object value = option.some();
                    Stream valueStream = (Stream) show.a.f(value);
                    Stream some = Stream.fromString("Some(").append(valueStream);
                    return some.append(Stream.single(')'));
                }
            }
            case 13: {
                List list = (List) arg;
                Stream stream = list.toStream();
                Show listShow = Show.streamShow(show, "List(", ",", ")");
                return listShow.show(stream);
            }
            case 14: {
                Tree tree = (Tree) arg;
                Object root = tree.root();
                F a = show.a;
                Stream rootStream = (Stream) a.f(root);
                // Children are shown only when the subforest is non-empty, so a leaf 5 gives
                // Tree(5) and a root 1 with leaf children 2 and 3 gives Tree(1,Tree(2),Tree(3)).
                // subForest()._1() is called twice, here and below.
                if (!((Stream) tree.subForest()._1()).isEmpty()) {
                    Stream comma = Stream.fromString(",");
                    rootStream = rootStream.append(comma);
                    // Children use treeShow over the same Show, so nesting recurses to any depth,
                    // with empty prefix and suffix and commas between siblings.
                    Show subForestShow = Show.streamShow(Show.treeShow(show), "", ",", "");
                    rootStream = rootStream.append((Stream) subForestShow.a.f(tree.subForest()._1()));
                }
                return Stream.fromString("Tree(").append(P.p(rootStream)).append(Stream.fromString(")"));
            }
            case 15: {
                Digit digit = (Digit) arg;
                // Digit.match sends One to TreeDigitFunctions.showOne, and Two, Three and Four to
                // variants 9, 10 and 11.
                String matched = (String) digit.match(TreeDigitFunctions.showOne, new ShowFunction(show, 9), new ShowFunction(show, 10), new ShowFunction(show, 11));
                return Stream.fromString(matched);
            }
            default: {
                Tree tree = (Tree) arg;
                // Draws the tree with Tree.draw instead of using the Tree(...) form of variant 14.
                return tree.draw(show);
            }
        }
    }

    public final int variant;
}
