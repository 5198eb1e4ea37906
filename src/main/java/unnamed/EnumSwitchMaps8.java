/*
 * Holds two ordinal lookup tables, one for course outline types and one for stream section types.
 * Each turns an enum constant's ordinal into the number a switch branches on: 1 to 23 for outline
 * types and 1 to 7 for section types, in the order listed. Both are filled once in the static
 * block. Any constant without an entry maps to 0.
 */
package unnamed;

import com.melnofen.android.bblearnstream.constants.StreamSectionType;
import com.melnofen.android.bblearnstream.util.StudentConstantEnum;

/**
 * Ordinal lookup tables used by switch statements over course outline types and stream section types.
 */
public abstract class EnumSwitchMaps8 {
    /**
     * Sized from values().length at class initialization, so every ordinal of the loaded enum is
     * in range. Slots without an entry read 0, which matches no numbered case.
     */
    public static final int[] $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType = new int[StudentConstantEnum.CourseOutlineType.values().length];
    /**
     * Declared without an initializer and assigned in the static block after the outline table is
     * filled; being static final, it is assigned exactly once.
     */
    public static final int[] $SwitchMap$com$blackboard$android$bblearnstream$constants$StreamSectionType;

    static {
        // Each entry sits in its own try. If a constant is missing from the enum at run time,
        // NoSuchFieldError is thrown for that entry alone: the remaining entries are still filled,
        // and the missing constant's number is never stored.
        try {
            // Example: if DOCUMENT had ordinal 4, slot 4 would hold 1, and a switch reading slot 4
            // would take the case numbered 1.
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.DOCUMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.KALTURA_MEDIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.YOUTUBE_MASHUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.FLICKER_MASHUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.SLIDERSHARE_MASHUP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.SYLLABUS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.TEXTBOOK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Numbers follow the order of this listing, not the enum's ordinals; TEXTBOOK_MANUAL
            // gets 9 wherever it stands in the enum.
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.TEXTBOOK_MANUAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.BLOG.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.WIKI.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.SURVEY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.TEST.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.ASSIGNMENT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.SCORM.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.LTI_CONNECTION.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.GRADED_DISCUSSION_GROUP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.DISCUSSION_GROUP.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.DISCUSSION_THREAD.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.GRADED_DISCUSSION_THREAD.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            // No two constants share a number in either table, so each stored value picks out
            // exactly one constant.
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.NON_CALCULATED_ITEM.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.TURNITIN.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            // JOURNAL is the last outline entry at 23; any outline constant not named here reads
            // 0.
            $SwitchMap$com$blackboard$android$bblearnstream$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.JOURNAL.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        // Allocated only after every outline entry has been attempted; a NoSuchFieldError above
        // cannot skip this step because each one is caught.
        $SwitchMap$com$blackboard$android$bblearnstream$constants$StreamSectionType = new int[StreamSectionType.values().length];
        try {
            // If ATTENTION were missing at run time, only this store would be skipped, and
            // UPCOMING through OLDER would still get 2 to 7.
            $SwitchMap$com$blackboard$android$bblearnstream$constants$StreamSectionType[StreamSectionType.ATTENTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$constants$StreamSectionType[StreamSectionType.UPCOMING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$constants$StreamSectionType[StreamSectionType.TODAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$constants$StreamSectionType[StreamSectionType.RECENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$constants$StreamSectionType[StreamSectionType.THIS_WEEK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bblearnstream$constants$StreamSectionType[StreamSectionType.LAST_WEEK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // OLDER is the last entry, so 7 is the largest number this table stores.
            $SwitchMap$com$blackboard$android$bblearnstream$constants$StreamSectionType[StreamSectionType.OLDER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
