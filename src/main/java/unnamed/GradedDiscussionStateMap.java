/*
 * Maps each GradedDiscussionThreadState ordinal to a fixed case number so that a switch elsewhere
 * can branch on it: COMMENT_ADDED 1, NEW 2, DEFAULT 3, OVERDUE 4, COMMENT_LATE 5, SCORE_LATE 6,
 * MISSED 7, WILLBEAVAILABLE 8, NOTAVAILABLE 9. The numbers follow the order of this listing, not
 * the enum's ordinals, so reordering the enum changes no case number. Any state not listed here,
 * or missing at run time, keeps 0, the default value of an int array slot.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;

public abstract class GradedDiscussionStateMap {
    /**
     * The table is sized by values().length when the class loads, so every ordinal of the enum as
     * it exists at run time is a valid index; a constant added to the enum gets a slot that holds
     * 0 until it is assigned below.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$GradedDiscussionThreadAttribute$GradedDiscussionThreadState = new int[GradedDiscussionThreadAttribute.GradedDiscussionThreadState.values().length];

    static {
        // Each constant is set inside its own try: if one is gone at run time, the
        // NoSuchFieldError is swallowed, its slot stays 0 and the later assignments still run.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$GradedDiscussionThreadAttribute$GradedDiscussionThreadState[GradedDiscussionThreadAttribute.GradedDiscussionThreadState.COMMENT_ADDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$GradedDiscussionThreadAttribute$GradedDiscussionThreadState[GradedDiscussionThreadAttribute.GradedDiscussionThreadState.NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$GradedDiscussionThreadAttribute$GradedDiscussionThreadState[GradedDiscussionThreadAttribute.GradedDiscussionThreadState.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$GradedDiscussionThreadAttribute$GradedDiscussionThreadState[GradedDiscussionThreadAttribute.GradedDiscussionThreadState.OVERDUE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$GradedDiscussionThreadAttribute$GradedDiscussionThreadState[GradedDiscussionThreadAttribute.GradedDiscussionThreadState.COMMENT_LATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$GradedDiscussionThreadAttribute$GradedDiscussionThreadState[GradedDiscussionThreadAttribute.GradedDiscussionThreadState.SCORE_LATE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$GradedDiscussionThreadAttribute$GradedDiscussionThreadState[GradedDiscussionThreadAttribute.GradedDiscussionThreadState.MISSED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$GradedDiscussionThreadAttribute$GradedDiscussionThreadState[GradedDiscussionThreadAttribute.GradedDiscussionThreadState.WILLBEAVAILABLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$attribute$GradedDiscussionThreadAttribute$GradedDiscussionThreadState[GradedDiscussionThreadAttribute.GradedDiscussionThreadState.NOTAVAILABLE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
