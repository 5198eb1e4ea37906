/*
 * Live, filtered view over a backing map, which it reads and writes through. Mode 0 keeps entries
 * that pass an entry predicate and stores the filtered entry set in filtered. Mode 1 also stores a
 * key predicate in filtered, which containsKey and the key set use. get, put and remove always
 * check the entry predicate.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FilteredEntryMap extends CachedViewsMap {

    public final Map unfiltered;

    public final Predicate predicate;

    // Mode 0: the filtered entry set; mode 1: the key predicate
    public Object filtered;

    // 0 filters by entry, 1 filters by key
    public int mode;

    public FilteredEntryMap(Map map, Predicate keyPredicate, Predicate predicate) {
        this(map, predicate, (byte) 0);
        this.mode = 1;
        this.filtered = keyPredicate;
    }

    /**
     * Removes the entries that pass the predicate and whose key is in the collection. It returns
     * true if at least one entry was removed.
     */
    public static boolean removeAllKeys(Map map, Predicate predicate, Collection collection) {
        Iterator it = map.entrySet().iterator();
        boolean z = false;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (predicate.apply(entry) && collection.contains(entry.getKey())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    /**
     * The mirror of removeAllKeys: it removes the entries that pass the predicate and whose key is
     * absent from the collection. For example, keys {a, b} with collection {a} remove only b, if b
     * passes.
     */
    public static boolean retainAllKeys(Map map, Predicate predicate, Collection collection) {
        Iterator it = map.entrySet().iterator();
        boolean z = false;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (predicate.apply(entry) && !collection.contains(entry.getKey())) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    /**
     * Base constructor. It leaves mode at 0 and filtered at null, so the public constructors set
     * both afterwards.
     */
    public FilteredEntryMap(Map map, Predicate predicate, byte b) {
        this.unfiltered = map;
        this.predicate = predicate;
    }

    @Override
    public final Set createEntrySet() {
        switch (this.mode) {
            case 0:
                // The extra argument 2 selects which view EntrySetView builds.
                return new EntrySetView(this, 2);
            default:
                return Sets.filter(this.unfiltered.entrySet(), this.predicate);
        }
    }

    @Override
    public boolean containsKey(Object obj) {
        switch (this.mode) {
            case 1:
                // Mode 1 checks only the key predicate and not the entry predicate.
                return this.unfiltered.containsKey(obj) && ((Predicate) this.filtered).apply(obj);
            default:
                return satisfiesKey(obj);
        }
    }

    @Override
    public Set createKeySet() {
        switch (this.mode) {
            case 0:
                return new MultimapKeySet(this, 2);
            default:
                return Sets.filter(this.unfiltered.keySet(), (Predicate) this.filtered);
        }
    }

    @Override
    public final Collection createValues() {
        return new FilteredMapValues(this, this.unfiltered, this.predicate);
    }

    public FilteredEntryMap(Map map, Predicate predicate) {
        this(map, predicate, (byte) 0);
        this.mode = 0;
        this.filtered = Sets.filter(map.entrySet(), this.predicate);
    }

    public final boolean satisfies(Object obj, Object obj2) {
        return this.predicate.apply(Maps.immutableEntry(obj, obj2));
    }

    public final boolean satisfiesKey(Object obj) {
        // The containsKey check keeps a key mapped to null distinct from a missing key before the
        // entry predicate is applied.
        return this.unfiltered.containsKey(obj) && satisfies(obj, this.unfiltered.get(obj));
    }

    @Override
    public final Object get(Object obj) {
        Object v = this.unfiltered.get(obj);
        // A stored null value is reported as absent, just like an entry the predicate rejects.
        if (v == null || !satisfies(obj, v)) {
            return null;
        }
        return v;
    }

    @Override
    public final boolean isEmpty() {
        return entrySet().isEmpty();
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        // An entry the predicate rejects throws IllegalArgumentException, and the backing map is
        // left unchanged.
        Preconditions.checkArgument(satisfies(obj, obj2));
        return this.unfiltered.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        // Every entry is checked before anything is written, so one bad entry rejects the whole
        // batch without a partial insert.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Preconditions.checkArgument(satisfies(entry.getKey(), entry.getValue()));
        }
        this.unfiltered.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        // Keys hidden by the filter are left in the backing map, and the call returns null.
        return containsKey(obj) ? this.unfiltered.remove(obj) : null;
    }
}
