/*
 * Zips two iterators into one spliterator, emitting combiner(a, b) for each pair in order and
 * ending as soon as either runs out. The estimated size and characteristics go to
 * AbstractSpliterator, which provides splitting by buffering batches through tryAdvance.
 */
package unnamed;

import java.util.Iterator;
import java.util.Spliterators;
import java.util.function.BiFunction;
import java.util.function.Consumer;

public final class ZippingSpliterator extends Spliterators.AbstractSpliterator {
    public final Iterator first;
    public final Iterator second;
    public final BiFunction combiner;

    public ZippingSpliterator(long size, int characteristics, Iterator first, Iterator second, BiFunction combiner) {
        super(size, characteristics);
        this.first = first;
        this.second = second;
        this.combiner = combiner;
    }

    @Override
    public final boolean tryAdvance(Consumer consumer) {
        Iterator first = this.first;
        if (!first.hasNext()) {
            return false;
        }
        // Both hasNext checks come before either next call, so neither iterator is advanced once
        // the other is exhausted; e.g. with 3 and 2 elements, two pairs are emitted and the
        // first's third element stays unread.
        Iterator second = this.second;
        if (!second.hasNext()) {
            return false;
        }
        Object item1 = first.next();
        Object item2 = second.next();
        consumer.accept(combiner.apply(item1, item2));
        return true;
    }
}
