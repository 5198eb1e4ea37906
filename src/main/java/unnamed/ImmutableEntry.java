/*
 * Read-only key/value pair that follows the Map.Entry contract for equality and hashing. It
 * therefore compares equal to any other entry implementation holding an equal key and value, nulls
 * included.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntry implements Map.Entry {

    public final Object key;
    public final Object value;

    public ImmutableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        // A null key or value matches only a null on the other entry. A non-null one uses its own
        // equals.
        Object component = key;
        if (component == null) {
            if (entry.getKey() != null) {
                return false;
            }
        } else if (!component.equals(entry.getKey())) return false;
        component = value;
        if (component == null) {
            if (entry.getValue() != null) {
                return false;
            }
        } else if (!component.equals(entry.getValue())) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = key;
        int j;
        if (obj == null) {
            j = 0;
        } else {
            j = obj.hashCode();
        }
        obj = value;
        int k;
        if (obj == null) {
            k = 0;
        } else {
            k = obj.hashCode();
        }
        // XOR of both hashes, with null counting as 0, as Map.Entry requires. For example, a key
        // and value with equal hash codes give 0.
        return j ^ k;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final Object setValue(Object newValue) {
        // Always throws, so the stored references never change after construction.
        throw new UnsupportedOperationException("Entry.setValue is not supported.");
    }
}
