/*
 * Read-only view of a list multimap: lookups return unmodifiable lists, and removeAll and
 * replaceValues throw UnsupportedOperationException.
 */
package unnamed;

import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multimap;

import java.util.Collections;
import java.util.List;

public final class UnmodifiableListMultimap extends MultimapWrapper implements ListMultimap {
    @Override
    public final List get(Object obj) {
        // The returned list reflects later changes to the wrapped multimap but cannot change it.
        return Collections.unmodifiableList(((ListMultimap) this.wrapped).get(obj));
    }

    @Override
    public final List removeAll(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List replaceValues(Object obj, Iterable iterable) {
        throw new UnsupportedOperationException();
    }

    public UnmodifiableListMultimap(Multimap multimap) {
        super(multimap);
    }

    @Override
    public final Multimap delegate() {
        // The wrapped multimap is cast to ListMultimap, so wrapping any other Multimap fails with
        // ClassCastException when it is used.
        return (ListMultimap) this.wrapped;
    }
}
