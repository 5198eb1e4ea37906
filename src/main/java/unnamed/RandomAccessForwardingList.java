/*
 * Adds the RandomAccess marker to a forwarding-list wrapper, so callers can rely on index-based
 * access, and sends listIterator(int) straight to the wrapped list.
 */
package unnamed;

import com.google.common.collect.ForwardingList;

import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class RandomAccessForwardingList extends ForwardingListWrapper implements RandomAccess
{
    public RandomAccessForwardingList(ForwardingList forwardingList)
    {
        super(forwardingList);
    }

    @Override
    public final ListIterator listIterator(int i)
    {
        return ((List) this.delegate).listIterator(i);
    }
}
