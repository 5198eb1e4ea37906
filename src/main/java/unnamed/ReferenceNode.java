/*
 * Weak entry that also holds the entry after it in its chain and returns it from getNext. The int,
 * key object and reference queue are passed to WeakEntry.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ReferenceNode extends WeakEntry {

    public final WeakEntry next;

    public ReferenceNode(ReferenceQueue referenceQueue, Object obj, int i, WeakEntry next) {
        super(i, obj, referenceQueue);
        this.next = next;
    }

    @Override
    public final HashEntry getNext() {
        return this.next;
    }
}
