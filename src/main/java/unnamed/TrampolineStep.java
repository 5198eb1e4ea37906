/*
 * One step of a trampoline whose kind selects how value is read: kind 0 means value is a finished
 * result, and any other kind means value is a P1 suspension still to run.
 */
package unnamed;

import fj.F;
import fj.P1;
import fj.control.Trampoline;
import fj.data.Either;

public final class TrampolineStep extends Trampoline {
    public final int kind;
    public final Object value;

    public TrampolineStep(int kind, Object object) {
        this.kind = kind;
        value = object;
    }

    @Override
    public final Object fold(F f, F f2)  {
        int i = this.kind;
        switch (i) {
            case 0:
                return f.f(this);
            default:
                return f.f(this);
        }
    }

    @Override 
    public final Either resume() {
        switch (kind)  {
            case 0:
                return Either.right(value);
            default:
                return Either.left((P1) value);
        }
    }

    @Override 
    public final Trampoline bind(F next) {
        // Chaining runs nothing yet; it wraps this step and the continuation in a LazyTrampoline.
        return new LazyTrampoline(this, next);
    }
}
