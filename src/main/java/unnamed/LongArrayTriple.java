/*
 * Holds three long arrays that are handled in step. copyFrom sends each of another triple's
 * arrays, with the same count, to AbstractAtomicHelper.copyPrefix. The no-argument constructor
 * starts from 10-element copies of EmptyIteratorHolder.EMPTY's arrays.
 */
package unnamed;

import java.util.Arrays;

public class LongArrayTriple {
    public final long[] first;
    public final long[] second;
    public final long[] third;

    /**
     * Stores the given arrays by reference, so later writes through the caller's arrays show up
     * here.
     */
    public LongArrayTriple(long[] first, long[] second, long[] third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public void copyArray(long[] destination, long[] source) {
        // Always copies exactly the first 10 elements; both arrays need at least 10 slots or
        // System.arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(source, 0, destination, 0, 10);
    }

    public final void copyFrom(LongArrayTriple other, int i) {
        AbstractAtomicHelper.copyPrefix(this.first, other.first, i);
        AbstractAtomicHelper.copyPrefix(this.second, other.second, i);
        AbstractAtomicHelper.copyPrefix(this.third, other.third, i);
    }

    public LongArrayTriple() {
        LongArrayTriple template = EmptyIteratorHolder.EMPTY;
        // Arrays.copyOf pads with zeros if the template array is shorter than 10 and truncates it
        // if longer, so each array here has length 10.
        this.first = Arrays.copyOf(template.first, 10);
        this.second = Arrays.copyOf(template.second, 10);
        this.third = Arrays.copyOf(template.third, 10);
    }
}
