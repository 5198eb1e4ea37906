/*
 * Holds three static int arrays, one for each of SharedConst.CourseOutlineType, ContentType and
 * SharedConst.MobileGradingType. Each array is indexed by a constant's ordinal and holds a small
 * number from 1 upward for each constant listed here. A lookup array[value.ordinal()] therefore
 * yields a fixed number that does not depend on where the constant sits in its enum. Unlisted
 * constants keep the default 0. Each assignment has its own try block catching NoSuchFieldError,
 * so a constant absent from the enum at run time leaves its slot at 0 instead of failing class
 * initialization.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.shared.consts.SharedConst;

public abstract class CourseOutlineSwitchMaps {
    /**
     * The size is taken from values().length at load time, so every ordinal of the enum as it
     * exists at run time is a valid index, even if constants were added or reordered.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType = new int[SharedConst.CourseOutlineType.values().length];
    /**
     * Being final, this field and the next must each be assigned exactly once, which the static
     * block below does.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType;
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$MobileGradingType;

    static {
        try {
            // Example: if TEST has ordinal 4 at run time, slot 4 becomes 1, so a lookup for TEST
            // yields 1 wherever TEST sits in the enum.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.ASSIGNMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SCORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.CALCULATED_GRADE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.JOURNAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // LTI_CONNECTION is the last numbered constant of this enum, at 8. The array length
            // still follows values().length, so there may be more slots than numbered entries, all
            // holding 0.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.LTI_CONNECTION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // The ContentType array is created only after all CourseOutlineType entries are written,
        // and its length matches ContentType.values() at run time.
        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = new int[ContentType.values().length];
        try {
            // Numbers 1 to 24 follow the order of these blocks, not the ordinals. ASSIGNMENT and
            // TEST get 2 and 3 here, but 2 and 1 in the CourseOutlineType array, so numbers from
            // different arrays are not interchangeable.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TURNITIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ASSIGNMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SURVEY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.QUIZ.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.KALTURA_MEDIA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FLICKER_MASHUP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SLIDERSHARE_MASHUP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.YOUTUBE_MASHUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DOCUMENT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LINK.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FOLDER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LEARNINGMODULE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_THREAD.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_GROUP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            // GRADED_DISCUSSION_GROUP is 16 here but 4 in the CourseOutlineType array, so a lookup
            // must use the array belonging to the value's own enum.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_GROUP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_THREAD.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.JOURNAL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COURSE_LINK.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            // Other constants shared by both enums also differ: LTI_CONNECTION is 20 here against
            // 8, SCORM 21 against 3, and JOURNAL 18 against 7.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LTI_CONNECTION.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SCORM.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_BOARD.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.MY_GRADES.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ANNOUNCEMENTS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        // This array numbers only two constants. Any other MobileGradingType constant, if the enum
        // has more, maps to 0.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$MobileGradingType = new int[SharedConst.MobileGradingType.values().length];
        try {
            // SUPPORTED maps to 1 and UNKNOWN to 2, so a lookup result of 0 singles out every
            // other constant.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$MobileGradingType[SharedConst.MobileGradingType.SUPPORTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$MobileGradingType[SharedConst.MobileGradingType.UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
