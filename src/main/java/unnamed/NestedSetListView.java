/*
 * Presents an immutable list of ImmutableSets as an immutable list of lists, converting each set
 * with asList whenever an index is read.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

public final class NestedSetListView extends ImmutableList
{
    public final ImmutableList list;
    
    public NestedSetListView(final ImmutableList list) {
        super();
        this.list = list;
    }
    
    @Override
    public final boolean isPartialView() {
        return true;
    }
    
    @Override
    public final Object get(final int n) {
        // The cast requires every element of the backing list to be an ImmutableSet.
        return ((ImmutableSet) this.list.get(n)).asList();
    }
    
    @Override
    public final int size() {
        return this.list.size();
    }
}
