/*
 * Orders course material items by the declaration order of their item data type enum, so sorting
 * groups items of the same type together. Subtracting ordinals cannot overflow because ordinals
 * are small non-negative ints.
 */
package unnamed;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;

import java.util.Comparator;

public final class ItemTypeComparator implements Comparator {
    public ItemTypeComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        CourseMaterialItemData leftItem = (CourseMaterialItemData) left;
        CourseMaterialItemData rightItem = (CourseMaterialItemData) right;
        return leftItem.getItemDataType().ordinal() - rightItem.getItemDataType().ordinal();
    }
}
