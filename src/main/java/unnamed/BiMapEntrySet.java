/*
 * Entry-set view over a Guava HashBiMap held in the inherited backing field. Membership and
 * removal are answered by looking up the entry's key in the map rather than by scanning.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.HashBiMap;

import java.util.Map;

public final class BiMapEntrySet extends MapBackedSet {
    @Override
    public final Object elementAt(int i) {
        return new BiMapEntryIterator((HashBiMap) backing, i, 1);
    }

    @Override
    public final boolean contains(Object o) {
        // Non-entry objects are never members; a match needs the key found and an equal value,
        // compared with Objects.equal so that null matches null.
        if ((o instanceof Map.Entry)) {
            Map.Entry entry = (Map.Entry) o;

            Object key = entry.getKey();
            Object value = entry.getValue();
            HashBiMap bi = (HashBiMap) backing;
            int keyHash = HashUtil.hashOf(key);
            int i = bi.i(keyHash, key);
            return i != -1 && Objects.equal(bi.d[i], value);
        }
        return false;
    }

    @Override
    public final boolean remove(Object o) {
        if ((o instanceof Map.Entry)) {
            Map.Entry entry = (Map.Entry) o;

            Object key = entry.getKey();
            Object value = entry.getValue();
            HashBiMap bi = (HashBiMap) backing;
            int keyHash = HashUtil.hashOf(key);
            int i = bi.i(keyHash, key);
            if (i != -1 && Objects.equal(bi.d[i], value)) {
                // Reached only when key and value both match; the found position and the key hash
                // computed above are passed to p.
                bi.p(i, keyHash);
                return true;
            }
        }
        return false;
    }

    public BiMapEntrySet(HashBiMap backing) {
        super(backing);
    }
}
