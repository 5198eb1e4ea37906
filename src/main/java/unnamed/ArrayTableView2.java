/*
 * Exposes one line of the two-dimensional array table.n as an AbstractArrayView: index picks the
 * line, and orientation picks whether element i is read as table.n[i][index] or table.n[index][i],
 * with the superclass argument and the key map chosen to match.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

public final class ArrayTableView2 extends AbstractArrayView {

    public final int orientation;

    public final com.google.common.collect.q table;

    public final int index;

    public ArrayTableView2(final com.google.common.collect.q table, final int index, final int orientation) {

        // Orientation 1 hands the superclass table.l[index]; any other value hands it
        // table.m[index].
        super(orientation == 1 ? table.l[index] : table.m[index]);
        this.orientation = orientation;
        this.table = table;
        this.index = index;
    }

    @Override
    public final boolean isRandomAccess() {
        switch (orientation) {
            case 0:      return true;
            default:     return true;
        }
    }

    @Override
    public final Object getElement(int i) {
        switch (orientation) {
            case 0:       return table.n[i][index];
            default:      return table.n[index][i];
        }
    }

    @Override
    public final ImmutableMap getIndexMap() {
        switch (orientation) {
            case 0:       return table.f;
            default:      return table.i;
        }
    }

}
