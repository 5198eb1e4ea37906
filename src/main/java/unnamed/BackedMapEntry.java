/*
 * Map entry that reads key and value from its own fields but writes through to backingMap.
 * setValue calls put on the map and then updates the local copy, so entry and map stay in step.
 * equals and hashCode combine key and value, and both assume neither is null.
 */
package unnamed;

import java.util.Map;

public final class BackedMapEntry extends AbstractMapEntry {
    public final com.google.common.collect.n0 backingMap;
    public final Object key;
    public Object value;

    public BackedMapEntry(com.google.common.collect.n0 backingMap, Object key, Object value) {
        super(0);
        this.backingMap = backingMap;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            // A null key or value on this entry throws NullPointerException here rather than
            // returning false.
            if (this.key.equals(entry.getKey()) && this.value.equals(entry.getValue())) {
                return true;
            }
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
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object newValue) {
        // The result is the map's previous value, not this.value. If put throws, the local value
        // is left unchanged.
        Object previous = this.backingMap.put(this.key, newValue);
        this.value = newValue;
        return previous;
    }
}
