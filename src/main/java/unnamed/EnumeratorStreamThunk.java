/*
 * Lazily builds a stream from an enumerator. When forced, it advances the seed by steps with
 * Enumerator.plus. If that gives a value, an EnumeratorMapper holding the same enumerator and step
 * turns it into the stream. If plus gives no value, the result is an empty stream.
 */
package unnamed;

import fj.F0;
import fj.data.Enumerator;
import fj.data.Stream;

public final class EnumeratorStreamThunk implements F0 {
    public final Enumerator enumerator;
    public final long steps;
    public final Object seed;

    public EnumeratorStreamThunk(Enumerator enumerator, Object obj, long steps) {
        this.enumerator = enumerator;
        this.seed = obj;
        this.steps = steps;
    }

    @Override // fj.F0
    public final Object f() {
        Enumerator enumerator = this.enumerator;
        Object obj = this.seed;
        long steps = this.steps;
        return (Stream) enumerator.plus(obj, steps).map(new EnumeratorMapper(enumerator, steps)).orSome(Stream.nil());
    }
}
