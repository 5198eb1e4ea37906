/*
 * Holds one linked-list node in a fixed field and prints as Removed[...] around that node's own
 * string form.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * Marker wrapping a removed list node.
 */
public final class RemovedNode {
    public final LockFreeLinkedListNode node;

    public RemovedNode(LockFreeLinkedListNode node) {
        this.node = node;
    }

    @Override
    public final String toString() {
        return "Removed[" + node + "]";
    }
}
