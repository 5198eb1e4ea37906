/*
 * Base for immutable maps whose subclasses supply entryIterator, while a, d and e return new
 * wrapper views over this map for its entries, keys and values.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

public abstract class ImmutableMapBase<A, B> extends ImmutableMap<A, B> {

    public abstract UnmodifiableIterator<Map.Entry<A, B>> entryIterator();

    @Override
    public final ImmutableSet<Map.Entry<A, B>> a() {
        return new MapBackedList(this, 0);
    }

    /**
     * Unlike a and e, d is not final, so a subclass may supply its own key set.
     */
    @Override
    public ImmutableSet<A> d() {
        return new MapKeySet(this);
    }

    @Override
    public final ImmutableCollection<B> e() {
        return new MapValuesCollection(this, 0);
    }

}
