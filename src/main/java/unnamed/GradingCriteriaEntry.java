/*
 * Immutable record that pairs a grading criteria item with an index and a points value, with no
 * validation of either number.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaItem;

public final class GradingCriteriaEntry {
    public final int index;
    public final GradingCriteriaItem item;
    public final int points;

    public GradingCriteriaEntry(int index, GradingCriteriaItem item, int points) {
        this.index = index;
        this.item = item;
        this.points = points;
    }
}
