/*
 * An iterator over exactly one value, tracked by the consumed flag. The first next returns the
 * value and sets the flag; after that hasNext is false and next throws NoSuchElementException. A
 * null value is returned like any other.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzaz;

import java.util.NoSuchElementException;

public final class SingletonIterator extends zzaz {

    public final Object value;
    public boolean consumed;

    public SingletonIterator(Object object) {
        this.value = object;
    }

    @Override
    public final boolean hasNext() {
        boolean bl = this.consumed;
        return ! bl;
    }

    @Override
    public final Object next() {
        boolean bl = this.consumed;
        if (bl) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.value;
    }
}
