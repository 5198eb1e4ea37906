/*
 * Shows a Guava Multiset, supplied by a subclass through delegate(), as a collection of its
 * distinct elements.
 */
package unnamed;

import com.google.common.collect.Multiset;

import java.util.Collection;

public abstract class ForwardingMultisetCollection extends ForwardingCollectionBase
{
    public abstract Multiset delegate();

    @Override
    public void clear()
    {
        delegate().clear();
    }

    @Override
    public boolean contains(Object obj)
    {
        return delegate().contains(obj);
    }

    @Override
    public boolean containsAll(Collection<?> collection)
    {
        return delegate().containsAll(collection);
    }

    @Override
    public boolean isEmpty()
    {
        return delegate().isEmpty();
    }

    @Override
    public boolean remove(Object obj)
    {
        int i = Integer.MAX_VALUE;
        // Integer.MAX_VALUE removes every occurrence in one call. The result is true when the
        // element's previous count was above zero.
        return delegate().remove(obj, i) > 0;
    }

    @Override
    public int size()
    {
        // Counts distinct elements, not occurrences. A multiset holding a twice and b once gives
        // 2, not 3.
        return delegate().entrySet().size();
    }
}
