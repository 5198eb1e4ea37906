/*
 * Iterates over map entries and converts each one as it is read. Kind 0 yields the entry's value,
 * and every other kind yields the entry wrapped in a MapEntryWrapper with mode 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryMappingIterator extends AbstractIteratorView {

    public final int kind;
    public EntryMappingIterator(Iterator itr, int kind) {
        super(itr);
        this.kind = kind;
    }

    @Override
    public final Object transform(Object input) {
        switch(kind) {
            case 0:
                return ((Map.Entry)input).getValue();
            default:
               return new MapEntryWrapper((Map.Entry)input, 0);
        }

    }
}
