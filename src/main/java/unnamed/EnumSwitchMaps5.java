/*
 * Holds three lookup tables that map an enum constant's ordinal to a small case number: one for
 * retry content types, one for discussion post statuses and one for grade format types. A switch
 * over one of these enums reads table[value.ordinal()] and branches on that number, with 0 meaning
 * the constant has no case. Each table is sized from values().length when the class is
 * initialised, so it matches the enum present at run time.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.shared.consts.SharedConst;

// Ordinal lookup tables used by switches over these enums.
public abstract class EnumSwitchMaps5 {
    /**
     * Retry content types map to 1 through 5 in the order start thread, reply, edit, delete, post
     * drafted.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType = new int[RetryContentType.values().length];
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DiscussionPostStatus;
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType;

    static {
        // Each assignment sits in its own try, so a constant absent at run time throws
        // NoSuchFieldError only for itself; its slot stays 0 and the other entries are still
        // filled.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType[RetryContentType.START_DISCUSSION_THREAD_WITH_RETRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType[RetryContentType.REPLY_DISCUSSION_POST_WITH_RETRY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType[RetryContentType.EDIT_DISCUSSION_POST_WITH_RETRY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType[RetryContentType.DELETE_DISCUSSION_POST_WITH_RETRY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType[RetryContentType.POST_DRAFTED_DISCUSSION_WITH_RETRY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Allocated here, before its entries are written: pending maps to 1, soft delete to 2 and
        // draft to 3.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DiscussionPostStatus = new int[SharedConst.DiscussionPostStatus.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DiscussionPostStatus[SharedConst.DiscussionPostStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DiscussionPostStatus[SharedConst.DiscussionPostStatus.SOFT_DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DiscussionPostStatus[SharedConst.DiscussionPostStatus.DRAFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Score maps to 1, tabular 2, text 3, percent 4 and complete 5; any other GradeFormatType
        // constant reads 0 and so reaches a switch's default branch.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType = new int[SharedConst.GradeFormatType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.SCORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.TABULAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.PERCENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.COMPLETE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
