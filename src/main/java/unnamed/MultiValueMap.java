/*
 * Declares a keyed store contract covering key, value and entry sets, get, getOrCreate, put,
 * remove, a flagged update, per-key value sets, and added, removed and changed key sets.
 */
package unnamed;

import java.util.Set;

public interface MultiValueMap {
    Set keySet();

    Set valueSet();

    Set entrySet();

    Object getOrCreate(Object key, boolean create);

    void put(Object key, Object value);

    Set addedKeys();

    Object get(Object key);

    Set removedKeys();

    Object remove(Object key);

    Set changedKeys();

    void update(boolean replace, Object key, Object value);

    Set valuesOf(Object key);
}
