/*
 * An iterator that wraps each string from another iterator in a zzas as it is read. The elements
 * must be Strings, or next throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzas;

import java.util.Iterator;

public final class StringIteratorWrapper implements Iterator {
    public final Iterator delegate;

    public StringIteratorWrapper(Iterator it) {
        this.delegate = it;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return new zzas((String) delegate.next());
    }
}
