/*
 * Key-filtered view over a list multimap. The parent filtering class does the work, and these
 * overrides only narrow its collection results to List so that the ListMultimap signatures hold.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

public final class FilteredListMultimap extends FilteredKeyMultimap implements ListMultimap {
    @Override
    public final Multimap unfiltered() {
        // The cast expects the multimap given to the constructor to be a ListMultimap. Any other
        // Multimap makes this throw ClassCastException.
        return (ListMultimap) this.multimap;
    }

    public FilteredListMultimap(Multimap multimap, Predicate predicate) {
        super(multimap, predicate);
    }

    @Override // com.google.common.collect.ListMultimap
    public final List get(Object obj) {
        return (List) super.get(obj);
    }

    @Override // com.google.common.collect.ListMultimap
    public final List removeAll(Object obj) {
        return (List) super.removeAll(obj);
    }

    @Override // com.google.common.collect.ListMultimap
    public final List replaceValues(Object obj, Iterable iterable) {
        return (List) super.replaceValues(obj, iterable);
    }
}
