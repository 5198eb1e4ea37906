/*
 * Map.Entry whose setValue writes through to the held cache object by calling its put with the
 * entry's key, and only then updates the local copy.
 */
package unnamed;

import java.util.Map;

public final class WriteThroughEntry implements Map.Entry {

    public final com.google.common.cache.e cache;
    public final Object key;
    public Object value;

    public WriteThroughEntry(com.google.common.cache.e cache, Object key, Object value) {
        this.cache = cache;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry that = (Map.Entry) object;
            // Compares key and value the way the Map.Entry contract describes, but calls them
            // directly, so a null key or value throws NullPointerException.
            return this.key.equals(that.getKey()) && this.value.equals(that.getValue());
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, the formula Map.Entry specifies for non-null fields.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object value) {
        // put runs first, so if it throws the entry keeps its old value; the returned old value
        // comes from put, not from this.value.
        Object oldValue = this.cache.put(this.key, value);
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
