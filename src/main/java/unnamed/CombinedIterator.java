/*
 * Walks two key iterators as one, wrapping each key in a zzas; integer keys pass through toString
 * first, so 7 becomes "7".
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzae;
import com.google.android.gms.internal.measurement.zzas;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Yields the integer keys as strings first, then the string keys. */
public final class CombinedIterator implements Iterator<zzas> {
    public final Iterator<Integer> integerIterator;
    public final Iterator<String> stringIterator;

    public CombinedIterator(zzae owner, Iterator integers, Iterator strings) {
        this.integerIterator = integers;
        this.stringIterator = strings;
    }

    public final boolean hasNext() {
        return this.integerIterator.hasNext() || this.stringIterator.hasNext();
    }

    public final zzas next() {
        // The integer side is always checked first, so no string key comes out until the integers
        // are exhausted; with integers {1, 2} and strings {"a"}, calls yield "1", "2", "a", then
        // NoSuchElementException.
        if (this.integerIterator.hasNext()) {
            return new zzas(this.integerIterator.next().toString());
        }
        if (this.stringIterator.hasNext()) {
            return new zzas(this.stringIterator.next());
        }
        throw new NoSuchElementException();
    }
}
