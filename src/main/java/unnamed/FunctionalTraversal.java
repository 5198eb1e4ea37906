/*
 * Implements fj's PTraversal from three caller-supplied functions: a getter, a setter and an F3
 * combiner. foldMap and each modify*F method do no work themselves. Each returns a helper function
 * object that captures the supplied function together with these three fields and a fixed selector
 * number. Most methods build TraversalModifier with the argument order (f, setter, getter,
 * combiner, selector). modifyFunctionF uses a separate constructor ordered (combiner, f, getter,
 * setter). Keep these orders intact when editing.
 */
package unnamed;

import fj.F;
import fj.F3;
import fj.Monoid;
import fj.data.optic.PTraversal;

public final class FunctionalTraversal extends PTraversal {
    public final F3 combiner;
    public final F getter;
    public final F setter;

    public FunctionalTraversal(F getter, F setter, F3 combiner) {
        this.combiner = combiner;
        this.getter = getter;
        this.setter = setter;
    }

    @Override // fj.data.optic.PTraversal
    public F foldMap(Monoid monoid, F f) {
        // foldMap passes the getter before the setter, unlike the modify methods.
        return new DispatchFunction3(12, monoid, f, this.getter, this.setter);
    }

    @Override // fj.data.optic.PTraversal
    public F modifyValidationF(F f) {
        return new TraversalModifier(f, this.setter, this.getter, this.combiner, 1);
    }

    @Override // fj.data.optic.PTraversal
    public F modifyV2F(F f) {
        return new TraversalModifier(f, this.setter, this.getter, this.combiner, 0);
    }

    @Override // fj.data.optic.PTraversal
    public F modifyIOF(F f) {
        return new TraversalModifier(f, this.setter, this.getter, this.combiner, 4);
    }

    @Override // fj.data.optic.PTraversal
    public F modifyTrampolineF(F f) {
        return new TraversalModifier(f, this.setter, this.getter, this.combiner, 5);
    }

    @Override // fj.data.optic.PTraversal
    public F modifyPromiseF(F f) {
        return new TraversalModifier(f, this.setter, this.getter, this.combiner, 6);
    }

    @Override // fj.data.optic.PTraversal
    public F modifyListF(F f) {
        return new TraversalModifier(f, this.setter, this.getter, this.combiner, 7);
    }

    @Override // fj.data.optic.PTraversal
    public F modifyOptionF(F f) {
        return new TraversalModifier(f, this.setter, this.getter, this.combiner, 8);
    }

    @Override // fj.data.optic.PTraversal
    public F modifyStreamF(F f) {
        return new TraversalModifier(f, this.setter, this.getter, this.combiner, 9);
    }

    @Override // fj.data.optic.PTraversal
    public F modifyP1F(F f) {
        return new TraversalModifier(f, this.setter, this.getter, this.combiner, 10);
    }

    @Override // fj.data.optic.PTraversal
    public F modifyEitherF(F f) {
        return new TraversalModifier(f, this.setter, this.getter, this.combiner, 3);
    }

    @Override // fj.data.optic.PTraversal
    public F modifyFunctionF(F f) {
        // The only modifier that uses TraversalModifier's four-argument constructor, with the
        // combiner passed first.
        return new TraversalModifier(this.combiner, f, this.getter, this.setter);
    }
}
