/*
 * Holds two lookup tables, each indexed by an enum constant's ordinal, that turn constants into
 * small case numbers. The grade-format table maps SCORE, TABULAR, TEXT, PERCENT and COMPLETE to 1
 * through 5. The retry table maps the six journal entry and comment retry types to 1 through 6.
 * Slots for any other constant stay 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.shared.consts.SharedConst;

public abstract class EnumSwitchMaps3 {
    /**
     * Sized from values().length when the class initializes, so every ordinal of the enum as
     * loaded at runtime has a slot.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType = new int[SharedConst.GradeFormatType.values().length];
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType;

    static {
        // Each assignment has its own try, so a constant missing from the enum at runtime
        // (NoSuchFieldError) skips only that entry and the rest of the table is still filled. For
        // example, if TABULAR were absent, SCORE would still map to 1 and TEXT to 3.
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.SCORE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.TABULAR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.PERCENT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.COMPLETE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) { }
        // Unlike the first table, this one is created inside the static block, but before any of
        // its entries are written; the same per-entry try pattern follows.
        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType = new int[RetryContentType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType[RetryContentType.POST_JOURNAL_ENTRY_WITH_RETRY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType[RetryContentType.EDIT_JOURNAL_ENTRY_WITH_RETRY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType[RetryContentType.DELETE_JOURNAL_ENTRY_WITH_RETRY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType[RetryContentType.POST_JOURNAL_COMMENT_WITH_RETRY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType[RetryContentType.EDIT_JOURNAL_COMMENT_WITH_RETRY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) { }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursediscussion$RetryContentType[RetryContentType.DELETE_JOURNAL_COMMENT_WITH_RETRY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) { }
    }
}
