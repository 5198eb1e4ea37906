/*
 * Maps each ContentType ordinal to a fixed case number from 1 to 9, so a switch can branch on
 * these numbers rather than on raw ordinals. The array is sized to the enum's run-time value count
 * and filled once in the static initializer. Any ordinal that is not listed stays 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

public abstract class ContentTypeSwitchMap
{
    /**
     * The array is indexed by ordinal. For example, FOLDER's slot holds 9 and DOCUMENT's holds 1.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = new int[ContentType.values().length];

    static {
        // Each assignment has its own try block. If a constant is absent from ContentType at run
        // time, NoSuchFieldError leaves only that slot at 0 and the remaining slots are still
        // filled.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DOCUMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ASSIGNMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SURVEY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_THREAD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_THREAD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_GROUP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FOLDER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
