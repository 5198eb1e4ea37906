/*
 * Orders material types by their enum declaration order.
 */
package unnamed;

import com.melnofen.android.courseoverview.library.data.CourseMaterial;

import java.util.Comparator;

public final class CourseMaterialTypeComparator implements Comparator<CourseMaterial.Type> {
    @Override // java.util.Comparator
    public final int compare(CourseMaterial.Type type, CourseMaterial.Type type2) {
        // Ordinals are small and non-negative, so the subtraction can't overflow; ordinal 0
        // against ordinal 2 gives -2, which puts the first one ahead.
        return type.ordinal() - type2.ordinal();
    }
}
