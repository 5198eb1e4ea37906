/*
 * Holds one shared empty ImmutableListMultimap, built from an empty map with a size of 0. asMap
 * only forwards to the superclass.
 */
package unnamed;

import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;

public final class EmptyListMultimap extends ImmutableListMultimap {
    public static final EmptyListMultimap EMPTY = new EmptyListMultimap(ImmutableMap.of(), 0);

    public EmptyListMultimap(ImmutableMap immutableMap, int i) {
        super(immutableMap, i);
    }

    @Override
    public final ImmutableMap asMap() {
        return super.asMap();
    }
}
