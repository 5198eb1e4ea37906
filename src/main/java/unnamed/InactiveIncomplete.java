/*
 * Wraps a coroutine NodeList as an Incomplete job state whose isActive always returns false;
 * getList returns the wrapped list as given.
 */
package unnamed;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

public final class InactiveIncomplete implements Incomplete {
    public final NodeList list;

    public InactiveIncomplete(NodeList nodeList) {
        this.list = nodeList;
    }

    @Override // kotlinx.coroutines.Incomplete
    public NodeList getList() {
        return this.list;
    }

    @Override // kotlinx.coroutines.Incomplete
    public boolean isActive() {
        return false;
    }
}
