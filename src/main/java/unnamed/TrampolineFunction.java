/*
 * Function whose mode picks one of six steps used by a LazyTrampoline. Mode 0 maps a P1 through
 * mode 2, and mode 1 wraps the input in P.lazy over an IndexedThunk. Mode 2 folds a Trampoline
 * into modes 3 and 4. Mode 3 resumes a step through the owner's continuation, and mode 4 rebuilds
 * a LazyTrampoline around another one's sub. Any higher mode forces a P1 and binds the owner's
 * cont.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.P1;
import fj.control.Trampoline;

public final class TrampolineFunction implements F {
    public final int mode;
    public final LazyTrampoline owner;

    public TrampolineFunction(LazyTrampoline lazyTrampoline, int mode) {
        this.mode = mode;
        this.owner = lazyTrampoline;
    }

    @Override // fj.F
    public final Object f(Object input) {
        Object result;
        switch (this.mode) {
            case 0:
                return ((P1) input).map(new TrampolineFunction(this.owner, 2));
            case 1:
                return P.lazy(new IndexedThunk(22, this.owner, input, false));
            case 2:
                LazyTrampoline lazyTrampoline = this.owner;
                // fold's first function runs in mode 3 and its second in mode 4, both with the
                // same owner.
                return (Trampoline) ((Trampoline) input).fold(new TrampolineFunction(lazyTrampoline, 3), new TrampolineFunction(lazyTrampoline, 4));
            case 3:
                TrampolineStep trampolineStep = (TrampolineStep) input;
                LazyTrampoline current = this.owner;
                F continuation = current.cont;
                TrampolineFunction resumeFunction = new TrampolineFunction(current, 5);
                int kind = trampolineStep.kind;
                Object value = trampolineStep.value;
                // Kind 0 applies the continuation to the value directly. Any other kind treats the
                // value as a P1 and resumes through mode 5, which forces it and binds the
                // continuation.
                if (kind == 0) {
                    result = continuation.f(value);
                } else {
                    result = resumeFunction.f((P1) value);
                }
                return (Trampoline) result;
            case 4:
                LazyTrampoline other = (LazyTrampoline) input;
                // Keeps the other trampoline's sub and builds a new continuation from this owner
                // and the other.
                return new LazyTrampoline(other.sub, new BifunctorMapper(12, this.owner, other));
            default:
                // Any mode above 4 ends here: the P1 is forced and the owner's cont is bound to
                // the resulting Trampoline.
                return ((Trampoline) ((P1) input)._1()).bind(this.owner.cont);
        }
    }
}
