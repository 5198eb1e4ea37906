/*
 * Applies the held functional-java function in one of several ways chosen by mode: mapping or
 * binding streams, trampolines and trees, unfolding trees, or testing a zipper focus. The caller
 * must pass an input of the type its mode expects, or the cast fails.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.P1;
import fj.P2;
import fj.control.Trampoline;
import fj.data.Option;
import fj.data.Stream;
import fj.data.Tree;
import fj.data.TreeZipper;
import fj.data.Zipper;

public final class FjMappingFunction implements F {
    public final int mode;
    public final F function;

    public FjMappingFunction(F f, int i) {
        this.mode = i;
        this.function = f;
    }

    @Override // fj.F
    public final Object f(Object obj) {
        switch (this.mode) {
            case 0:
                return ((Stream) obj).map(this.function);
            case 1:
                // Defers the work: the function and the input are captured in a CapturedFunction
                // of kind 19 instead of being applied now.
                return new CapturedFunction(19, this.function, obj);
            case 2:
                return ((Trampoline) obj).map(this.function);
            case 3:
                return ((Trampoline) obj).bind(this.function);
            case 4:
                return Tree.bottomUp((Tree) obj, this.function);
            case 5:
                return ((Tree) obj).fmap(this.function);
            case 6: {
                F f = this.function;
                // One unfold step: the function maps a seed to a pair of a node label and a lazy
                // stream of child seeds. Children are built lazily by unfolding each seed with the
                // same function.
                P2 p2 = (P2) f.f(obj);
                return Tree.node(p2._1(), ((P1) p2._2()).map((F) Stream.map_().f(Tree.unfoldTree(f))));
            }
            case 7: {
                Tree tree = (Tree) obj;
                // Pairs the function's result on the whole tree with that tree's subforest.
                return P.p(this.function.f(tree), tree.subForest());
            }
            case 8: {
                Option option = (Option) obj;
                Option result = Option.none();
                // An empty option gives none. A present zipper gives some pair of the tree
                // unfolded from it with TreeZipperFunctions.unfoldStep and the function's result
                // on that zipper.
                for (TreeZipper zipper : (Option<TreeZipper>) option) {
                    result = Option.some(P.p(Tree.unfoldTree(TreeZipperFunctions.unfoldStep).f(zipper), this.function.f(zipper)));
                }
                return result;
            }
            default:
                // The function is a predicate on the zipper's focus, and its result must be a
                // Boolean.
                return (Boolean) this.function.f(((Zipper) obj).focus());
        }
    }
}
