/*
 * Lookup tables that map the ordinal of each of five enum types to a small case number, starting
 * at 1, for use in switch statements over those enums. Each array is sized to its enum's value
 * count when the class loads and is filled once in the static initializer. Each assignment has its
 * own try block that catches NoSuchFieldError, so a constant missing from the enum at run time
 * leaves its slot at 0 instead of breaking class loading. Constants that are not listed also read
 * 0, which a switch treats as no case matched.
 */
package unnamed;

import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlockType;
import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteriaType;
import com.melnofen.mobile.shared.consts.SharedConst;

public abstract class GradeEnumSwitchMaps {
    /**
     * Grade status table: DRAFT → 1, GRADED → 2, NEED_GRADE → 3, NOT_SUBMITTED → 4. Unlike the
     * others, it is allocated in its field initializer.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$SubmissionGradeStatus = new int[SharedConst.SubmissionGradeStatus.values().length];
    /**
     * Grading criteria table: POINTS → 1, NO_POINTS → 2, PERCENTAGE → 3, PERCENTAGE_RANGE → 4,
     * POINT_RANGE → 5.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$criteria$GradingCriteriaType;
    /**
     * Library submission block table: TEXT → 1, ATTACHMENT → 2.
     */
    public static final int[] $SwitchMap$com$blackboard$android$bbassessmentgrading$library$data$SubmissionBlockType;
    /**
     * Shared submission block table: ATTACHMENT → 1, TEXT → 2. This is the reverse of the library
     * table, so case numbers from the two tables are not interchangeable.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$SubmissionBlockType;
    /**
     * Course outline table: ASSIGNMENT → 1, TEST → 2, SURVEY → 3. Every other outline type reads
     * 0.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType;

    static {
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$SubmissionGradeStatus[SharedConst.SubmissionGradeStatus.DRAFT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$SubmissionGradeStatus[SharedConst.SubmissionGradeStatus.GRADED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$SubmissionGradeStatus[SharedConst.SubmissionGradeStatus.NEED_GRADE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$SubmissionGradeStatus[SharedConst.SubmissionGradeStatus.NOT_SUBMITTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { }
        // Each remaining array is allocated just before its own try blocks, because indexing into
        // an unassigned static final array would throw.
        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$criteria$GradingCriteriaType = new int[GradingCriteriaType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$criteria$GradingCriteriaType[GradingCriteriaType.POINTS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$criteria$GradingCriteriaType[GradingCriteriaType.NO_POINTS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$criteria$GradingCriteriaType[GradingCriteriaType.PERCENTAGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$criteria$GradingCriteriaType[GradingCriteriaType.PERCENTAGE_RANGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$criteria$GradingCriteriaType[GradingCriteriaType.POINT_RANGE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) { }
        $SwitchMap$com$blackboard$android$bbassessmentgrading$library$data$SubmissionBlockType = new int[SubmissionBlockType.values().length];
        try {
            $SwitchMap$com$blackboard$android$bbassessmentgrading$library$data$SubmissionBlockType[SubmissionBlockType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$android$bbassessmentgrading$library$data$SubmissionBlockType[SubmissionBlockType.ATTACHMENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$SubmissionBlockType = new int[SharedConst.SubmissionBlockType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$SubmissionBlockType[SharedConst.SubmissionBlockType.ATTACHMENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$SubmissionBlockType[SharedConst.SubmissionBlockType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType = new int[SharedConst.CourseOutlineType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.ASSIGNMENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TEST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SURVEY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
    }
}
