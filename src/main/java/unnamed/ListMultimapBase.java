/*
 * Specializes a map-backed multimap so that every per-key collection is a List. get, removeAll and
 * replaceValues narrow the superclass results by cast. The hooks below supply an empty list,
 * read-only list views and key-bound list wrappers.
 */
package unnamed;

import com.google.common.collect.ListMultimap;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public abstract class ListMultimapBase extends MapBasedMultimap implements ListMultimap {
    @Override
    public List get(Object obj) {
        // The cast throws ClassCastException if the superclass returns a collection that is not a
        // List.
        return (List) super.get(obj);
    }

    @Override
    public List removeAll(Object obj) {
        return (List) super.removeAll(obj);
    }

    @Override
    public List replaceValues(Object obj, Iterable iterable) {
        return (List) super.replaceValues(obj, iterable);
    }

    @Override
    public final Collection createEmptyCollection() {
        // A shared immutable empty list, so no list is allocated per call.
        return Collections.EMPTY_LIST;
    }

    @Override
    public final Collection unmodifiableView(Collection collection) {
        return Collections.unmodifiableList((List) collection);
    }

    @Override
    public final Collection wrapCollection(Collection collection, Object obj) {
        List list = (List) collection;
        // A RandomAccess backing list gets RandomAccessKeyedList, any other list gets KeyedList;
        // both receive this multimap, the key and the list.
        if (list instanceof RandomAccess) {
            return new RandomAccessKeyedList(this, obj, list, null);
        }
        return new KeyedList(this, obj, list, null);
    }

    public ListMultimapBase(Map map) {
        super(map);
    }
}
