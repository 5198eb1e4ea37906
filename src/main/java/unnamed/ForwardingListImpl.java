/*
 * A ForwardingListBase subclass that takes listIterator(int) straight from the delegate list, so
 * iteration from an index uses the delegate's own iterator.
 */
package unnamed;

import com.google.common.collect.ForwardingList;

import java.util.List;
import java.util.ListIterator;

public final class ForwardingListImpl extends ForwardingListBase {
    public ForwardingListImpl(ForwardingList forwardingList) {
        super(forwardingList);
    }

    @Override
    public final ListIterator listIterator(int n) {
        return ((List)delegate).listIterator(n);
    }
}
