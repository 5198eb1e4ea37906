/*
 * Forwards every call to one map entry, with kind choosing how setValue and equals behave. Kind 0
 * requires a new value to be an instance of the key, which must be a class. Kind 1, made by the
 * one-argument constructor, refuses every write, and other kinds reject null values. Only kind 2
 * uses Guava's standard entry equality.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingMapEntry;
import com.google.common.primitives.Primitives;

import java.util.Map;

public final class MapEntryWrapper extends ForwardingMapEntry {
    public final int kind;
    public final Map.Entry entry;

    public MapEntryWrapper(Map.Entry entry, int kind) {
        super();
        this.kind = kind;
        this.entry = entry;
    }

    public MapEntryWrapper(Map.Entry entry) {
        super();
        this.kind = 1;
        // Only this constructor null-checks the entry; the two-argument one stores it as given.
        this.entry = Preconditions.checkNotNull(entry);
    }

    @Override
    public final Map.Entry delegate() {
        switch (kind) {
            case 0:
                return entry;
            case 1:
                return entry;
            default:
                return entry;
        }
    }

    @Override
    public boolean equals(Object object) {
        switch (kind) {
            case 2:
                return standardEquals(object);
            default:
                return super.equals(object);
        }
    }

    @Override
    public final Object setValue(Object newValue) {
        switch (kind) {
            // Primitives.wrap turns a primitive class such as int.class into Integer.class, so a
            // boxed Integer passes; a mismatch throws ClassCastException before the delegate is
            // changed.
            case 0:
                {
                    // The key is a class; the new value must be an instance of it.
                    Primitives.wrap((Class) getKey()).cast(newValue);
                    return super.setValue(newValue);
                }
            case 1:
                throw new UnsupportedOperationException();
            default:
                return super.setValue(Preconditions.checkNotNull(newValue));
        }
    }
}
