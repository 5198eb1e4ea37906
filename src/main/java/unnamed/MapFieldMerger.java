/*
 * Merges the second map field into the first and returns the result. An empty second field leaves
 * the first untouched, and a read-only first field is replaced by a mutable copy.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.MapFieldLite;

public final class MapFieldMerger {
    public static MapFieldLite merge(Object object, Object object2) {
        MapFieldLite mapFieldLite = (MapFieldLite) object;
        MapFieldLite mapFieldLite2 = (MapFieldLite) object2;
        if (!mapFieldLite2.isEmpty()) {
            if (!mapFieldLite.isMutable()) {
                mapFieldLite = mapFieldLite.mutableCopy();
            }
            mapFieldLite.mergeFrom(mapFieldLite2);
        }
        return mapFieldLite;
    }
}
