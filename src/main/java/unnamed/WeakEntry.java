/*
 * Hash-table entry that holds its key weakly and registers it with the given queue, so after
 * collection getKey returns null. The hash is fixed at creation, and getNext returns null here.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class WeakEntry extends WeakReference implements HashEntry {
    public final int hash;

    public WeakEntry(int hash, Object key, ReferenceQueue queue) {
        super(key, queue);
        this.hash = hash;
    }

    public final Object getKey() {
        return this.get();
    }

    public final int getHash() {
        return this.hash;
    }

    public HashEntry getNext() {
        return null;
    }
}
