/*
 * A chain of list nodes that starts out holding one node as both first and last.
 */
package unnamed;

public final class NodeChain {
    public ListNode first;
    public ListNode last;
    public int length;

    public NodeChain(ListNode node) {
        this.first = node;
        this.last = node;
        // Clearing both links detaches the node from any chain it was in before.
        node.next = null;
        node.previous = null;
        this.length = 1;
    }
}
