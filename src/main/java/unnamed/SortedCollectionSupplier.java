/*
 * Supplier that returns a fresh sorted collection on every get: a TreeSet for kind 0 and a TreeMap
 * for any other kind, both ordered by the stored comparator.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.Comparator;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SortedCollectionSupplier implements Supplier, Serializable {
    public final Comparator comparator;
    public final int kind;

    public SortedCollectionSupplier(int i, Comparator comparator) {
        this.kind = i;
        // Kind 1 accepts a null comparator, which gives its TreeMap natural ordering; every other
        // kind requires a non-null comparator.
        switch (i) {
            case 1:
                this.comparator = comparator;
                return;
            default:
                this.comparator = Preconditions.checkNotNull(comparator);
                return;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new TreeSet(this.comparator);
            default:
                return new TreeMap(this.comparator);
        }
    }
}
