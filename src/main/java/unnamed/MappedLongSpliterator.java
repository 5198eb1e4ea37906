/*
 * A long-element spliterator that takes all its behaviour from SpliteratorHolderAlt; it passes
 * both source spliterators, the function and a fixed SelectorFunction to the superclass.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

public final class MappedLongSpliterator extends SpliteratorHolderAlt implements Spliterator.OfLong {
    public MappedLongSpliterator(Spliterator.OfLong ofLong, Spliterator spliterator, Function function, int i, long j) {
        super(ofLong, spliterator, function, new SelectorFunction(26), i, j);
    }
}
