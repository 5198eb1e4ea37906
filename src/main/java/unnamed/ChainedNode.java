package unnamed;

/**
 * ChainedNode represents a node in a linked list.
 */
public final class ChainedNode extends ComputedValueHolder {
    /**
     * The link is final, so this node cannot be relinked after construction.
     */
    public final ComputedValueHolder next;

    public ChainedNode(Object key, int h, ComputedValueHolder next2) {
        super(h, key);
        this.next = next2;
    }

    @Override
    public final HashEntry getNext() {
        return this.next;
    }
}
