/*
 * A Spliterator.OfDouble form of SpliteratorHolderAlt. It passes along every constructor argument
 * and adds a DispatchFunction built with 24.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

public final class MappedDoubleSpliterator extends SpliteratorHolderAlt implements Spliterator.OfDouble {
    public MappedDoubleSpliterator(Spliterator.OfDouble spliterator, Spliterator spliterator2, Function function, int i, long j) {
        super(spliterator, spliterator2, function, new DispatchFunction(24), i, j);
    }
}
