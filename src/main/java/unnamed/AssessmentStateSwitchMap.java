/*
 * Maps each assessment state enum constant to a small case number by its ordinal, so a switch can
 * branch on fixed integers rather than on the ordinals themselves. The array is filled once, when
 * the class initializes. The seven listed states get 1 through 7 in the order listed, and any
 * other constant of the enum keeps the default 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;

public abstract class AssessmentStateSwitchMap {
    /**
     * Sized from values().length, so every constant has a slot. For example, if
     * ASSESSMENT_STATE_MISSED had ordinal 3, slot 3 would hold 2.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State = new int[AssessmentAttribute.State.values().length];

    static {
        // Each assignment has its own try. A constant absent at run time throws NoSuchFieldError
        // for its own slot only, which stays 0, and the remaining states are still mapped.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_PAST_DUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_MISSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_DRAFT_SAVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_NEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_SUBMITTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$AssessmentAttribute$State[AssessmentAttribute.State.ASSESSMENT_STATE_SUBMITTED_LATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
