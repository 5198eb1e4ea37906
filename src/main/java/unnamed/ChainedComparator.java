/*
 * Combines two comparators and consults the secondary one only when the primary one reports a tie.
 * Mode 0 breaks ties with the arguments swapped, and mode 1 keeps them in order. Any other mode
 * compares Table.Cell row keys with primary and then column keys with secondary, and treats a null
 * comparator as a tie.
 */
package unnamed;

import com.google.common.collect.Table;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {

    public final Comparator primary;
    public final Comparator secondary;
    /**
     * Modes 0 and 1 call both comparators directly, so both must be non-null there; only the
     * default branch checks for null.
     */
    public final int mode;

    public ChainedComparator(Comparator comparator, Comparator comparator2, int mode) {
        this.mode = mode;
        this.primary = comparator;
        this.secondary = comparator2;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.mode) {
            default: {
                Table.Cell cell = (Table.Cell)object;

                Table.Cell cell2 = (Table.Cell) object2;

                Comparator comparator = this.primary;
                int n = comparator == null ? 0 : comparator.compare(cell.getRowKey(), cell2.getRowKey());
                if (n != 0) {
                    return n;
                }
                Comparator comparator2 = this.secondary;
                if (comparator2 != null) {
                    return comparator2.compare(cell.getColumnKey(), cell2.getColumnKey());
                }
                return 0;
            }
            case 1: {
                int n = this.primary.compare(object, object2);
                if (n != 0) {
                    return n;
                }
                return this.secondary.compare(object, object2);
            }
            case 0: {
                int n = this.primary.compare(object, object2);
                if (n != 0) {
                    return n;
                }
                // Swapping the arguments reverses the tie-break: if secondary(a, b) is negative,
                // this branch returns secondary(b, a), so ties sort in descending secondary order.
                return this.secondary.compare(object2, object);
            }
        }
    }
}
