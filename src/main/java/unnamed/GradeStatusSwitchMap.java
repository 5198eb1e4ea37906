/*
 * Lookup table from each GradeStatus ordinal to a switch case number: GRADED 1, POSTED 2,
 * NEEDS_GRADING 3, and 0 for any other constant. Each slot is filled in its own try, so a constant
 * that is missing at run time leaves only that slot at 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

public abstract class GradeStatusSwitchMap {
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeStatus = new int[GradeStatus.values().length];

    static {
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeStatus[GradeStatus.GRADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeStatus[GradeStatus.POSTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeStatus[GradeStatus.NEEDS_GRADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }

    public GradeStatusSwitchMap() {
    }
}
