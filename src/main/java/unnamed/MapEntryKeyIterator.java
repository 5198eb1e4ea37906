/*
 * Iterator that wraps an iterator of Map.Entry objects and yields each entry's key.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryKeyIterator extends TransformingIterator2 {
    public MapEntryKeyIterator(Iterator it) {
        super(it);
    }

    @Override
    public final Object transform(Object entry) {
        return ((Map.Entry) entry).getKey();
    }
}
