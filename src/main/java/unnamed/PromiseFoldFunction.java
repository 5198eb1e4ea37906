/*
 * Right-folds a functional list or stream into a Promise evaluated under the given Strategy. An
 * empty input yields a promise of zero. Otherwise the lifted combiner joins a promise of the head
 * with a promise of the folded tail. Kind 0 takes fj List input; any other kind takes a Stream and
 * goes through foldStream.
 */
package unnamed;

import fj.F;
import fj.P;
import fj.P1;
import fj.control.parallel.Promise;
import fj.control.parallel.Strategy;
import fj.data.List;
import fj.data.Stream;

public final class PromiseFoldFunction implements F {
    public final int kind;
    public final Strategy strategy;
    public final Object zero;
    public final F combiner;

    public PromiseFoldFunction(Strategy strategy, Object zero, F combiner, int kind) {
        this.kind = kind;
        this.strategy = strategy;
        this.zero = zero;
        this.combiner = combiner;
    }

    public Promise foldStream(Stream stream) {
        if (stream.isEmpty()) {
            return Promise.promise(strategy, P.p(zero));
        }
        // For example, with a curried integer addition as combiner and 0 as zero, [1,2,3] folds to
        // 1 + (2 + (3 + 0)) = 6. The head is always the combiner's first argument.
        return (Promise) ((F) Promise.liftM2(combiner).f(Promise.promise(strategy, P.p(stream.head()))))
                .f(Promise.join(strategy, P.lazy(new ValueHolder(11, this, stream, false))));
    }

    @Override
    public final Object f(Object input) {
        switch (kind) {
            case 0:
                List list = (List) input;
                if (list.isEmpty()) {
                    return Promise.promise(strategy, P.p(zero));
                }
                return ((F) Promise.liftM2(combiner).f(Promise.promise(strategy, P.p(list.head()))))
                        .f(Promise.join(strategy, (P1) P1.curry(this).f(list.tail())));
            default:
                return this.foldStream((Stream) input);
        }
    }
}
