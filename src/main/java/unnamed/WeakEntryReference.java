/*
 * Weakly references a key and registers with a queue, so the reference is enqueued once the key is
 * collected, while it keeps a strong reference to the associated HashEntry value.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakEntryReference extends WeakReference implements ReferenceEntry {
    public final HashEntry value;

    public WeakEntryReference(ReferenceQueue queue, Object key, HashEntry value) {
        super(key, queue);
        this.value = value;
    }

    @Override
    public final HashEntry getValue() {
        return this.value;
    }

    @Override
    public final ReferenceEntry copyFor(ReferenceQueue referenceQueue, ValueReferenceFactory valueReferenceFactory) {
        // The copy wraps the current referent, which is null if the key was already cleared, and
        // takes the factory argument as its value.
        return new WeakEntryReference(referenceQueue, get(), valueReferenceFactory);
    }
}
