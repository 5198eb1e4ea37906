/*
 * Declares the map operations a delegate supplies: lookups, updates, removal, key, value and entry
 * views, and an iterator obtained by key.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public interface MapDelegate {
    void discard(Object key);

    Set entrySet();

    Object get(Object key);

    Iterator iterator(Object key);

    Set keySet();

    Object put(Object key, Object value);

    void replace(Object key, Object value);

    Object remove(Object key);

    Set values();
}
