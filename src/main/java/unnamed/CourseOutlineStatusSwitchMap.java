/*
 * Builds a lookup table from each CourseOutlineDownloadStatus ordinal to a fixed case number from
 * 1 to 12, so a switch can branch on these fixed numbers rather than on ordinals that shift if the
 * enum's order changes. The table is filled once, in the static initializer, before any read.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;

/**
 * Maps CourseOutlineDownloadStatus ordinals to switch case indexes.
 */

public abstract class CourseOutlineStatusSwitchMap {
    /**
     * Sized to the enum's current constant count, so every ordinal is a valid index; an ordinal
     * with no assignment below keeps the default 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus = new int[SharedConst.CourseOutlineDownloadStatus.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time
        // (NoSuchFieldError) skips only its own entry and the rest still fill.
        try {
            // For example, if DOWNLOADING has ordinal 3, entry 3 holds 1, and a lookup by that
            // ordinal selects case 1.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.DOWNLOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.CONTAINER_DOWNLOAD_PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.PENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.PARTIAL_DOWNLOADED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.SUCCESS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.FAILED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.UPDATE_PENDING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.UPDATING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.UPDATE_ERROR.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // NEED_UPDATE gets the highest case number, 12; a new enum constant needs its own
            // entry here or it maps to 0.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.NEED_UPDATE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
