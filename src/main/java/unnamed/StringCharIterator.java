package unnamed;

import com.google.android.gms.internal.measurement.zzas;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks source.d. Mode 0 yields each index as a zzas of its decimal string ("0", "1", ...), and
 * other modes yield each character as a one-character zzas.
 */
public final class StringCharIterator implements Iterator {
    public final zzas source;
    public int index;
    public final int mode;

    public StringCharIterator(zzas source, int mode) {
        this.mode = mode;
        this.source = source;
        this.index = 0;
    }

    /**
     * Returns {@code true} if the iteration has more elements.
     * (In other words, returns {@code true} if {@link #next} would
     * return an element rather than throwing an exception.)
     *
     * @return {@code true} if the iteration has more elements
     */
    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Length is read on every call rather than cached at construction.
                return this.index < this.source.d.length();

            default:
                return this.index < this.source.d.length();
        }
    }


    /**
     * Returns the next element in the iteration.
     *
     * @return the next element in the iteration
     * @throws NoSuchElementException if the iteration has no more elements
     */
    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                // Throws past the end instead of returning null; index advances only when an
                // element is returned.
                if (this.index >= this.source.d.length()) {
                    throw new NoSuchElementException();
                }
                String position = String.valueOf(this.index++);
                return new zzas(position);

            default:
                if (this.index >= this.source.d.length()) {
                    throw new NoSuchElementException();
                }
                String character = String.valueOf(this.source.d.charAt(this.index++));
                return new zzas(character);
        }

    }
}
