/*
 * Presents any Collection as a Set: every collection call is forwarded to the wrapped instance
 * through Guava's ForwardingCollection, while equals and hashCode go through Sets helpers instead
 * of the delegate. The constructor only stores the reference, so duplicates in the wrapped
 * collection stay visible through the Set view.
 */
package unnamed;

import com.google.common.collect.ForwardingCollection;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

/**
 * Raw types throughout: elements are not type-checked by this wrapper.
 */
public final class CollectionSetWrapper extends ForwardingCollection implements Set {
    public final Collection collection;

    @Override
    public final Collection delegate() {
        return this.collection;
    }

    public CollectionSetWrapper(Collection collection) {
        this.collection = collection;
    }

    @Override
    public final boolean equals(Object obj) {
        return Sets.a(this, obj);
    }

    @Override
    public final int hashCode() {
        return Sets.b(this);
    }
}
