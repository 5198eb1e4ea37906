/*
 * Lookup table from a Grade.GradeType ordinal to case numbers 1 to 5 (COMPLETION, POINTS,
 * PERCENTAGE, TEXT, LETTER) for switches over grade types. Any constant not listed keeps the value
 * 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public abstract class GradeTypeSwitchMap {
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType = new int[Grade.GradeType.values().length];

    static {
        // Each entry has its own guard, so a grade type missing at run time skips only that entry
        // instead of failing class initialisation.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.COMPLETION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.POINTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.PERCENTAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.LETTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
