/*
 * Folds one element into a Guava Table when kind is 0, and builds grades filters for any other
 * kind; the four captured objects mean different things in each branch. In the table branch, the
 * first three captured functions derive a row key, a column key and a value from the element. The
 * captured BinaryOperator merges the new value into a cell that is already filled. In the other
 * branch, the arguments are a filter index and a course list, and one grades filter model and one
 * kit filter model are appended to the two captured lists, so both lists grow in step.
 */
package unnamed;

import android.content.Context;

import com.melnofen.android.bbgrades.student.data.GradesFilterModel;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.google.common.base.Preconditions;
import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class BiConsumerDispatch implements BiConsumer {
    /**
     * Picks the branch in accept: 0 is the table accumulator and every other value takes the
     * filter branch, so the types held in first to fourth must match the kind chosen.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BiConsumerDispatch(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function rowKeyFunction = (Function) this.first;
                Function columnKeyFunction = (Function) this.second;
                Function valueFunction = (Function) this.third;
                BinaryOperator mergeFunction = (BinaryOperator) this.fourth;
                Table table = (Table) obj;
                Object rowKey = rowKeyFunction.apply(obj2);
                Object columnKey = columnKeyFunction.apply(obj2);
                Object value = valueFunction.apply(obj2);
                // A null value throws NullPointerException before the table is touched, so an
                // empty cell always means absent and never a stored null.
                Preconditions.checkNotNull(value);
                Object oldValue = table.get(rowKey, columnKey);
                // Example: if cell (a, b) holds 2 and the merge sums, an element giving 3 stores
                // 5; if the cell is empty, 3 is stored as is and the merge function is not called.
                if (oldValue == null) {
                    table.put(rowKey, columnKey, value);
                } else {
                    // A null merge result removes the cell.
                    Object mergedValue = mergeFunction.apply(oldValue, value);
                    if (mergedValue == null) {
                        table.remove(rowKey, columnKey);
                    } else {
                        table.put(rowKey, columnKey, mergedValue);
                    }
                }
                return;
            // (Case 1, the same accumulation into Guava's merging table, reached only Guava's
            // internals, and no project code created it: it was taken out.)
            // Builds one grades filter per index and course list. The index is both the filter id
            // and the position in titleResIds, so it must be in range.
            default:
                Context context = (Context) this.first;
                List titleResIds = (List) this.second;
                ArrayList filterModels = (ArrayList) this.third;
                ArrayList kitFilterModels = (ArrayList) this.fourth;
                Integer filterIndex = (Integer) obj;
                List courses = (List) obj2;
                GradesFilterModel gradesFilterModel = new GradesFilterModel();
                gradesFilterModel.setFilterId(filterIndex.toString());
                // The index is unboxed to look up a string resource id; index 2 needs titleResIds
                // to hold at least 3 entries, otherwise get throws IndexOutOfBoundsException.
                gradesFilterModel.setFilterTitle(context.getResources().getString(((Integer) titleResIds.get(filterIndex.intValue())).intValue()));
                // Two passes: the first mapper flattens each course into a stream of items, then
                // the second maps each item, and the resulting list becomes the filter's courses.
                gradesFilterModel.setFilteredCourses((List) ((List) courses.stream().flatMap(new GradesCourseMapper(2)).collect(Collectors.toList())).stream().map(new GradesCourseMapper(3)).collect(Collectors.toList()));
                filterModels.add(gradesFilterModel);
                // The kit model gets the same title and the same id string as the grades model, so
                // entry i of both lists describes the same filter.
                kitFilterModels.add(new BbKitFilterModel(context.getResources().getString(((Integer) titleResIds.get(filterIndex.intValue())).intValue()), filterIndex.toString()));
                return;
        }
    }
}
