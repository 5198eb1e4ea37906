package unnamed;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;

import java.util.Comparator;

public final class ItemTypeComparator implements Comparator {
    public ItemTypeComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        CourseMaterialItemData courseMaterialItemData = (CourseMaterialItemData) obj;
        CourseMaterialItemData courseMaterialItemData2 = (CourseMaterialItemData) obj2;
        // Orders items by enum declaration order of their data type. Ordinals are small and
        // non-negative, so subtraction cannot overflow.
        return courseMaterialItemData.getItemDataType().ordinal() - courseMaterialItemData2.getItemDataType().ordinal();
    }
}
