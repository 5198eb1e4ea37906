/*
 * Lookup tables that turn the ordinals of two enums into fixed case numbers starting at 1, for
 * switch statements that read them. Each table is sized to its enum's constant count at run time
 * and filled once in the static initializer; a slot that is never set stays 0. Every assignment
 * sits in its own try block, so a constant missing at run time (NoSuchFieldError) only leaves that
 * slot at 0 and does not stop class initialization or the remaining assignments.
 */
package unnamed;

import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;

public abstract class EnumSwitchMaps4 {
    /**
     * Indexed by AssessmentAttribute.State ordinal; values 1 to 6 follow the order of the
     * assignments below, for example ASSESSMENT_STATE_MISSED maps to 2 wherever it sits in the
     * enum.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State = new int[AssessmentAttribute.State.values().length];
    /**
     * Indexed by DetailItemType ordinal with values 1 to 14; created in the static block after the
     * first table is filled.
     */
    public static final int[] $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType;

    static {
        try {
            // Independent try blocks: if this constant is missing, only its slot stays 0 and the
            // following states still get their codes.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_MISSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_PAST_DUE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_DRAFT_SAVED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_NEW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_SUBMITTED_LATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        // Sized from DetailItemType.values(), so a constant not listed below still gets a slot,
        // which stays 0.
        $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType = new int[DetailItemType.values().length];

        try {
            // Codes follow the order of these statements, not the enum's declaration order: DUE
            // gets 1 and ATTEMPTS gets 2 whatever their ordinals are.
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.DUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.ATTEMPTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.MAXIMUM_POINTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.LATE_SUBMISSIONS_ACCEPTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.NO_LATE_SUBMISSIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.TIMED_ASSESSMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.FORCE_COMPLETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.GRADING_CRITERIA.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.LEARNED_OUTCOMES.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.VISIBLE_TO_STUDENTS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.NOT_AVAILABLE_TO_STUDENTS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.HIDDEN_FROM_STUDENTS.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.ACCESS_CODE_REQUIRED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }

        try {
            // Last code assigned is 14; any slot still 0 after this block belongs to a constant
            // with no code.
            $SwitchMap$com$blackboard$android$assessmentdetail$data$assessmentDetail$DetailItemType[DetailItemType.PROCTORED_ASSESSMENT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }

    }
}
