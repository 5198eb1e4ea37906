/*
 * Exposes one HashBiMap as a set view whose meaning is chosen by kind3: 0 for entries, 1 for keys,
 * and 2 or any other value for values. Every operation switches on kind3 and reads or changes the
 * backing map directly, so a removal through the view also removes the mapping from the map.
 * Lookups hash the key or value with HashingUtil.hash and ask the map for a slot index, and -1 is
 * treated as no match.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.collect.HashBiMap;

import java.util.Map;

public final class BiMapView extends MapBackedSet
{
    public final int kind3;
    public final HashBiMap map;

    public BiMapView(HashBiMap map, int type3)
    {
        super(map);
        this.kind3 = type3;
        this.map = map;
    }

    @Override
    public final Object elementAt(int i)
    {
        // Kind 0 builds a new BiMapEntryIterator object for slot i on each call; kinds 1 and 2
        // read the map's d and e arrays at i.
        switch (kind3)
        {
            case 0:
                return new BiMapEntryIterator(map, i, 0);

            case 1:
                return map.d[i];

            case 2:
            default:
                return map.e[i];
        }
    }

    @Override
    public final boolean contains(Object obj)
    {
        switch (kind3)
        {
            case 0:
                // An entry counts as contained only if its key is found and the value at that slot
                // matches under Objects.equal. A matching key with a different value gives false,
                // and a null value matches only null.
                if (obj instanceof Map.Entry)
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    int i = HashingUtil.hash(key);
                    HashBiMap hashbimap = map;
                    int k = hashbimap.h(i, key);
                    if (k != -1 && Objects.equal(value, hashbimap.e[k]))
                    {
                        return true;
                    }
                }
                return false;

            case 1:
                // Key and value membership defer to the map's own containsKey and containsValue.
                return map.containsKey(obj);

            case 2:
            default:
                return map.containsValue(obj);
        }
    }

    @Override
    public final boolean remove(Object obj)
    {
        switch (kind3)
        {
            case 0:
                if (obj instanceof Map.Entry)
                {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    int j = HashingUtil.hash(key);
                    HashBiMap hashbimap = map;
                    int l = hashbimap.h(j, key);
                    // The entry must pass the same two-part match as in contains before its slot
                    // is removed; a mismatch leaves the map unchanged and returns false.
                    if (l != -1 && Objects.equal(value, hashbimap.e[l]))
                    {
                        hashbimap.o(l, j);
                        return true;
                    }
                }
                return false;

            case 1:
            {
                // Key removal hashes the object itself and returns false, changing nothing, when
                // the index comes back -1.
                int j = HashingUtil.hash(obj);
                HashBiMap hashbimap1 = map;
                int l = hashbimap1.h(j, obj);
                if (l != -1)
                {
                    hashbimap1.o(l, j);
                    return true;
                } else
                {
                    return false;
                }
            }

            case 2:
            default:
            {
                // Value removal hashes the value and goes through i and p instead of h and o,
                // mirroring the key path.
                int j = HashingUtil.hash(obj);
                HashBiMap hashbimap2 = map;
                int l = hashbimap2.i(j, obj);
                if (l != -1)
                {
                    hashbimap2.p(l, j);
                    return true;
                } else
                {
                    return false;
                }
            }
        }
    }
}
