/*
 * Fills three int tables once, at class initialization. Each table is indexed by a constant's
 * ordinal and holds a small case number, so a switch reads the entry for its constant and branches
 * on that number. The case numbers stay fixed even if the enum's declaration order changes. Any
 * constant that is not listed keeps 0, a value none of the listed entries use.
 */
package unnamed;

import com.melnofen.android.bbfileview.data.CallbackEventTypes;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.fileview.PeekScriptType;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class EnumSwitchMaps7 {
    /**
     * PeekScriptType table, holding case numbers 1 to 20 for the twenty listed constants.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$fileview$PeekScriptType;
    /**
     * ContentType table, holding case numbers 1 to 15.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType;
    /**
     * CallbackEventTypes table: REFRESH holds 1 and OFFLINE_CONTENT holds 2.
     */
    public static final int[] $SwitchMap$com$blackboard$android$bbfileview$data$CallbackEventTypes;

    static {
        // The size comes from values().length, so every ordinal the enum has at run time is a
        // valid index, including those of constants not listed below.
        int[] map = new int[PeekScriptType.values().length];

        // Each assignment has its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError for that line only, the remaining entries are still filled, and the
        // missing one stays 0.
        try {
            // For example, if OPEN_DOCUMENT had ordinal 4, map[4] would become 1, and a switch on
            // that constant would read 1.
            map[PeekScriptType.OPEN_DOCUMENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_ASSESSMENT_SUBMISSION_VIEW.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_ASSESSMENT_INST_VIEW.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_JOURNAL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_GRADED_SCORM_INST_VIEW.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_COURSE_MESSAGE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_DISCUSSION.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_GROUP_DISCUSSION.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_ASSESSMENT.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_GRADED_SCORM.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_STUDENT_DISCUSSION_PAGE.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_COURSE_ANNOUNCEMENT.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_ADMIN_ANNOUNCEMENT.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_CALENDAR.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_MESSAGES_LIST.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_CREATE_MESSAGES.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_CALENDAR_EVENT.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_PERSONAL_EVENT.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_COURSE.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[PeekScriptType.OPEN_GRADEBOOK.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {
        }

        // The table is stored in its static field only after all its entries are set; the same
        // local variable is then reused for the next table.
        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$fileview$PeekScriptType = map;
        map = new int[ContentType.values().length];

        // Case numbers start again at 1 in each table, so the same number stands for different
        // constants in different tables.
        try {
            map[ContentType.DOCUMENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.TEST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.ASSIGNMENT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.SURVEY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.JOURNAL.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.DISCUSSION_THREAD.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.GRADED_DISCUSSION_THREAD.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.DISCUSSION_GROUP.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.GRADED_DISCUSSION_GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.ANNOUNCEMENTS.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.MY_GRADES.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.NON_CALCULATED_ITEM.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.CALCULATED_GRADE.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.MESSAGES.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[ContentType.SCORM.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = map;
        // Only two constants are listed here, so any other CallbackEventTypes constant reads 0.
        map = new int[CallbackEventTypes.values().length];

        try {
            map[CallbackEventTypes.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            map[CallbackEventTypes.OFFLINE_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        $SwitchMap$com$blackboard$android$bbfileview$data$CallbackEventTypes = map;
    }
}
