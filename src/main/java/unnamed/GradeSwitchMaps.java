/*
 * Fills two static int arrays, each sized to its enum's values() when the class loads. Each listed
 * constant gets a 1-based number in listing order; constants not listed read 0, which no case
 * matches.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;

// Ordinal-to-case tables for switches over SharedConst enums
public abstract class GradeSwitchMaps {
    public static final int[] GRADE_FORMAT_TYPE_SWITCH = new int[SharedConst.GradeFormatType.values().length];
    public static final int[] COURSE_OUTLINE_TYPE_SWITCH;

    static {
        try {
            // Each store sits in its own try, so a constant missing at run time throws
            // NoSuchFieldError, which is swallowed. That slot stays 0 while the rest still fill
            // in; e.g. TEXT's ordinal maps to case 1.
            GRADE_FORMAT_TYPE_SWITCH[SharedConst.GradeFormatType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GRADE_FORMAT_TYPE_SWITCH[SharedConst.GradeFormatType.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GRADE_FORMAT_TYPE_SWITCH[SharedConst.GradeFormatType.COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            GRADE_FORMAT_TYPE_SWITCH[SharedConst.GradeFormatType.SCORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            GRADE_FORMAT_TYPE_SWITCH[SharedConst.GradeFormatType.TABULAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Allocated here, after the grade entries are filled.
        COURSE_OUTLINE_TYPE_SWITCH = new int[SharedConst.CourseOutlineType.values().length];
        try {
            COURSE_OUTLINE_TYPE_SWITCH[SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            COURSE_OUTLINE_TYPE_SWITCH[SharedConst.CourseOutlineType.DISCUSSION_GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            COURSE_OUTLINE_TYPE_SWITCH[SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            COURSE_OUTLINE_TYPE_SWITCH[SharedConst.CourseOutlineType.DISCUSSION_THREAD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
