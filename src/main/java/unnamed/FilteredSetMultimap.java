/*
 * Filtered view over a SetMultimap: the superclass does the filtering, and this class narrows each
 * collection it returns to Set. The entry collection is a Guava Sets.filter view of the wrapped
 * multimap's entries, so it reflects later changes.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public final class FilteredSetMultimap extends FilteredMultimap implements SetMultimapWrapper {
    @Override
    public final Set entries() {
        return (Set) super.entries();
    }

    @Override
    public final Set get(Object obj) {
        return (Set) super.get(obj);
    }

    @Override
    public final Set removeAll(Object obj) {
        return (Set) super.removeAll(obj);
    }

    @Override
    public final Set replaceValues(Object obj, Iterable iterable) {
        return (Set) super.replaceValues(obj, iterable);
    }

    /**
     * Accepts any Multimap, but unfiltered and createEntries cast it to SetMultimap, so anything
     * else fails with ClassCastException there.
     */
    public FilteredSetMultimap(Multimap multimap, Predicate predicate) {
        super(multimap, predicate);
    }

    @Override
    public final SetMultimap unfiltered() {
        return (SetMultimap) this.multimap;
    }

    @Override
    public final Collection createEntries() {
        return Sets.filter(((SetMultimap) this.multimap).entries(), this.predicate);
    }
}
