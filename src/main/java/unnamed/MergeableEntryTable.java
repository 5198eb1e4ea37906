package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashBasedTable;

import java.util.ArrayList;
import java.util.function.BinaryOperator;

/**
 * Table that also keeps its cells in an array list in insertion order.
 */
public final class MergeableEntryTable {
  /** Ordered by insertion order. */
  public final ArrayList entries = new ArrayList<>();
  /** Has same entries as {@link #entries}. */
  public final HashBasedTable table =
      HashBasedTable.create();

  /**
   * A new (ownerId, query) pair is stored as given, without a null check. Later values for the
   * same pair are merged into the existing cell and never add a second entry.
   */
  public final void merge(Object ownerId, Object query, Object toCommit, BinaryOperator merge) {
    TableCell entry = (TableCell) table.get(ownerId, query);
    if (entry == null) {
      entry = new TableCell(ownerId, query, toCommit);
      entries.add(entry);
      // The list and the table hold the same TableCell, so updating its value updates both.
      // Insertion order is kept from the first put.
      table.put(ownerId, query, entry);
    } else {
      // Merging needs a non-null value and a non-null merge result, otherwise it throws.
      Preconditions.checkNotNull(toCommit, "value");
      entry.value =
          Preconditions.checkNotNull(
              merge.apply(entry.value, toCommit),
              "mergeFunction.apply");
    }
  }
}
