/*
 * A BinaryOperator that merges the second table into the first, then mutates and returns the
 * first. Kind 0 works on Guava Tables cell by cell. Any other kind feeds each entry of a
 * MergeableEntryTable into the first table's merge method. In both cases mergeFunction resolves
 * key clashes.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.Set;
import java.util.function.BinaryOperator;

public final class MergingOperator implements BinaryOperator {
    public final int kind;
    public final BinaryOperator mergeFunction;

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Table table = (Table) obj;
                for (Table.Cell cell : (Set<Table.Cell>) ((Table) obj2).cellSet()) {
                    Object rowKey = cell.getRowKey();
                    Object columnKey = cell.getColumnKey();
                    Object value = cell.getValue();
                    // A null cell value is rejected with NullPointerException.
                    Preconditions.checkNotNull(value);
                    Object obj3 = table.get(rowKey, columnKey);
                    // Clashing cells are combined the way Map.merge does it. For example, with
                    // summing, (r,c)=2 in the first table and 3 in the second gives 5. A null
                    // merge result removes the cell.
                    if (obj3 == null) {
                        table.put(rowKey, columnKey, value);
                    } else {
                        Object apply = this.mergeFunction.apply(obj3, value);
                        if (apply == null) {
                            table.remove(rowKey, columnKey);
                        } else {
                            table.put(rowKey, columnKey, apply);
                        }
                    }
                }
                return table;
            default:
                MergeableEntryTable mergeableEntryTable = (MergeableEntryTable) obj;
                MergeableEntryTable other = (MergeableEntryTable) obj2;
                // Dereferences the first table so a null argument fails before any entry is read.
                mergeableEntryTable.getClass();
                for (MergeableEntry entry : (ArrayList<MergeableEntry>) other.entries) {
                    // Entries are merged in list order, and the target table's merge method
                    // decides how clashes are handled.
                    mergeableEntryTable.merge(entry.row, entry.column, entry.value, this.mergeFunction);
                }
                return mergeableEntryTable;
        }
    }

    public MergingOperator(BinaryOperator binaryOperator, int i) {
        this.kind = i;
        this.mergeFunction = binaryOperator;
    }
}
