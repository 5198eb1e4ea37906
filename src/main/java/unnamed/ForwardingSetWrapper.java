/*
 * Gives a FilteredEntries collection Set semantics. Equality and hash code come from Guava's Sets
 * helpers, so it equals any Set with the same elements.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public final class ForwardingSetWrapper extends FilteredEntries implements Set {
    public ForwardingSetWrapper(FilteredKeyMultimap filteredKeyMultimap) {
        super(filteredKeyMultimap);
    }

    @Override
    public final boolean equals(Object obj) {
        return Sets.equalsImpl(this, obj);
    }

    @Override
    public final int hashCode() {
        return Sets.hashCodeImpl(this);
    }
}
