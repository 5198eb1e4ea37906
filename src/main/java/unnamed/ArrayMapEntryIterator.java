/*
 * Walks an ArrayMap by index and is both the iterator and the single Map.Entry it hands out, so
 * each next moves that same object onto the next slot. next sets entryValid and remove clears it.
 * While it is false, every entry accessor throws IllegalStateException, and so does a second
 * remove for the same next. An entry only shows the current slot, so it cannot be kept past the
 * following step.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.internal.ContainerHelpersKt;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ArrayMapEntryIterator<K, V> implements Map.Entry<K, V>, Iterator<Map.Entry<K, V>> {
    public final ArrayMap<K, V> map;
    public int index;
    public boolean entryValid;
    public int lastIndex;

    public ArrayMapEntryIterator(ArrayMap<K, V> arrayMap) {
        this.map = arrayMap;
        // lastIndex is the highest valid index; an empty map gives -1, so hasNext is false at once
        // because index starts at -1.
        this.lastIndex = arrayMap.size() - 1;
        this.index = -1;
    }

    public K getKey() {
        if (this.entryValid) {
            return this.map.keyAt(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects".toString());
    }

    public V getValue() {
        if (this.entryValid) {
            return this.map.valueAt(this.index);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects".toString());
    }

    public boolean hasNext() {
        return this.index < this.lastIndex;
    }

    public Map.Entry<K, V> next() {
        if (hasNext()) {
            this.index++;
            this.entryValid = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    public void remove() {
        if (this.entryValid) {
            this.map.removeAt(this.index);
            // Removal shifts later entries down by one, so both counters step back. For example,
            // with 3 entries, removing at index 1 leaves index 0 and lastIndex 1, and next then
            // returns the entry that moved into slot 1.
            this.index--;
            this.lastIndex--;
            this.entryValid = false;
            return;
        }
        throw new IllegalStateException();
    }

    public V setValue(V v) {
        if (this.entryValid) {
            return this.map.setValueAt(this.index, v);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects".toString());
    }

    public int hashCode() {
        if (this.entryValid) {
            K key = this.map.keyAt(this.index);
            V valueAt = this.map.valueAt(this.index);
            // This follows the Map.Entry hash rule: key hash XOR value hash, with null counting as
            // 0.
            return (key == null ? 0 : key.hashCode()) ^ (valueAt != null ? valueAt.hashCode() : 0);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects".toString());
    }

    public boolean equals(Object obj) {
        if (this.entryValid) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                if (ContainerHelpersKt.equal(entry.getKey(), this.map.keyAt(this.index)) && ContainerHelpersKt.equal(entry.getValue(), this.map.valueAt(this.index))) {
                    return true;
                }
            }
            return false;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects".toString());
    }

    public String toString() {
        return "" + getKey() + "=" + getValue();
    }
}
