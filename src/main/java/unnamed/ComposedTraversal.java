/*
 * Combines two functional-java traversals, first and second, into one PTraversal, so that
 * operations reach through first and then second. Every method only wraps both traversals and the
 * supplied function in a dispatch object, and nothing is traversed at the time of the call. The
 * eleven modify variants share EitherSideMapper2 and differ only in the number passed with it, 0
 * through 10, each used once; foldMap uses a separate class with 11.
 */
package unnamed;

import fj.F;
import fj.Monoid;
import fj.data.optic.PTraversal;

public final class ComposedTraversal extends PTraversal {
    public final PTraversal first;
    public final PTraversal second;

    public ComposedTraversal(PTraversal first, PTraversal second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final F foldMap(Monoid monoid, F f) {
        // No folding happens here; the returned F captures both traversals, the monoid and f, and
        // does the work when it is applied.
        return new DispatchFunction3(11, this.first, monoid, f, this.second);
    }

    @Override
    public final F modifyEitherF(F f) {
        // Keep each number paired with its method, because the number is the only thing that tells
        // the shared mapper which variant it serves.
        return new EitherSideMapper2(this.first, f, this.second, 3);
    }

    @Override
    public final F modifyFunctionF(F f) {
        return new EitherSideMapper2(this.first, f, this.second, 2);
    }

    @Override
    public final F modifyIOF(F f) {
        return new EitherSideMapper2(this.first, f, this.second, 4);
    }

    @Override
    public final F modifyListF(F f) {
        return new EitherSideMapper2(this.first, f, this.second, 7);
    }

    @Override
    public final F modifyOptionF(F f) {
        return new EitherSideMapper2(this.first, f, this.second, 8);
    }

    @Override
    public final F modifyP1F(F f) {
        return new EitherSideMapper2(this.first, f, this.second, 10);
    }

    @Override
    public final F modifyPromiseF(F f) {
        return new EitherSideMapper2(this.first, f, this.second, 6);
    }

    @Override
    public final F modifyStreamF(F f) {
        return new EitherSideMapper2(this.first, f, this.second, 9);
    }

    @Override
    public final F modifyTrampolineF(F f) {
        return new EitherSideMapper2(this.first, f, this.second, 5);
    }

    @Override
    public final F modifyV2F(F f) {
        return new EitherSideMapper2(this.first, f, this.second, 0);
    }

    @Override
    public final F modifyValidationF(F f) {
        return new EitherSideMapper2(this.first, f, this.second, 1);
    }
}
