/*
 * Narrows the type handling in DelegatingConverter to classes: sortByDepth drops every type whose
 * raw class, as reported by the delegate, is an interface before the inherited ordering runs, and
 * getSupertypes reports no supertypes for any type.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

public final class ClassFilterCollector extends DelegatingConverter {

    @Override
    public final ImmutableList sortByDepth(final ImmutableCollection types) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for(Object type: types) {
            if(!ClassFilterCollector.this.delegate.getRawClass(type).isInterface()) {
                builder.add(type);
            }
        }
        return super.sortByDepth(builder.build());
    }

    @Override
    public final Iterable getSupertypes(final Object type) {
        return ImmutableSet.of();
    }

    public ClassFilterCollector(final TypeHierarchyDepthSorter delegate) {
        super(delegate);
    }
}
