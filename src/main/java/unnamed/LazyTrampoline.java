/*
 * A trampoline step that pairs a source step with a continuation still to be applied; bind wraps
 * the new function and the current step into a new continuation and runs nothing.
 */
package unnamed;

import fj.F;
import fj.control.Trampoline;
import fj.data.Either;

public final class LazyTrampoline
    extends Trampoline
{
    public final F continuation;
    public final TrampolineStep source;

    public LazyTrampoline(TrampolineStep source, F continuation)
    {
        this.source = source;
        this.continuation = continuation;
    }

    @Override
    public final Trampoline bind(F k)
    {
        F newCont = new BifunctorMapper(11, this, k);

        return new LazyTrampoline(source, newCont);
    }

    @Override
    public final Object fold(F s, F k)
    {
        // Folding always takes the second handler and passes it this step itself.
        return k.f(this);
    }

    @Override
    public final Either resume()
    {
        return Either.left(source.resume()
                .either(new TrampolineFunction(this, 0), new TrampolineFunction(this, 1)));

    }
}
