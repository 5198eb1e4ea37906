/*
 * Holds two static int tables, built once when the class initializes, that turn the ordinal of a
 * course work state or grade format type into a case number counting up from 1. Callers index a
 * table with a constant's ordinal and switch on the result, so the runtime order of the enum
 * constants does not affect which case runs.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;

// Ordinal lookup tables for switches over course work states and grade format types.
public abstract class CourseWorkSwitchMaps {
    /**
     * Sized to the enum's constant count, so slots not set below stay 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState = new int[SharedConst.CourseWorkState.values().length];
    /**
     * Assigned in the static block, and only after the course work state table has been filled.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType;

    static {
        // Each assignment is guarded on its own: if a constant is missing from the enum at
        // runtime, the NoSuchFieldError is swallowed and the remaining entries are still set.
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_DRAFT_SAVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_OVERDUE_LATE_SUBMISSIONS_ACCEPTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // For example, the slot at COURSEWORK_STATE_MISSED's ordinal holds 4, so a switch sees
            // case 4 whatever that ordinal happens to be.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_MISSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_DEFAULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_SUBMITTED_LATE_GRADED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_SUBMITTED_LATE_GRADE_PENDING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        // Same scheme for grade formats, where SCORE through TABULAR map to 1 through 5.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType = new int[SharedConst.GradeFormatType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.SCORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.COMPLETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.TABULAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
