package unnamed;

import java.util.Spliterator;

/**
 * Abstract class wrapping a {@link Spliterator} and tracking the offset of its first element.
 *
 * @param <T> element type of underlying Spliterator and this wrapper class
 * @param <U> element type of the Spliterator produced by a call to {@code trySplit}
 */
public abstract class SpliteratorWrapper<T, U extends T> implements Spliterator<T> {

    public final Spliterator<U> source;

    public long offset;

    /**
     * Constructs wrapper with the given source, whose first element is at {@code offset}.
     */
    public SpliteratorWrapper(Spliterator<U> source, long offset) {
        this.source = source;
        this.offset = offset;
    }

    /**
     * Wraps a newly split {@code Spliterator}.
     *
     * @param source the source {@code Spliterator}
     * @param offset the offset at which the given split starts.
     */
    public abstract SpliteratorWrapper<T, ? extends U> wrapSplit(Spliterator<U> source, long offset);

    @Override
    public final int characteristics() {
        // Keeps only the ORDERED, SIZED and SUBSIZED flags of the source.
        return source.characteristics() & (ORDERED | SIZED | SUBSIZED);
    }

    @Override
    public final long estimateSize() {
        return source.estimateSize();
    }

    @Override
    public final Spliterator<T> trySplit() {
        Spliterator<U> s = source.trySplit();
        // A null split means the source cannot split; the offset is left unchanged.
        if (s == null) {
            return null;
        } else {
            // The split-off prefix starts at the current offset and this wrapper keeps the rest.
            // This assumes the prefix size is known: offset 10 with a 4-element prefix leaves this
            // wrapper at 14.
            SpliteratorWrapper<T, ? extends U> wrapper = wrapSplit(s, offset);
            //Advance the offset past the split-off part
            offset += s.getExactSizeIfKnown();
            return wrapper;
        }
    }
}
