/*
 * Hash-chain entry that holds a key and hash plus a fixed link to the next entry, returned by
 * getNext.
 */
package unnamed;

public final class NextLinkedNode extends KeyedEntry {
    public final KeyedEntry next;

    public NextLinkedNode(Object key, int hash, KeyedEntry next) {
        super(hash, key);
        this.next = next;
    }

    @Override
    public final HashEntry getNext() {
        return this.next;
    }
}
