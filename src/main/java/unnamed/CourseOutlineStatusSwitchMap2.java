/*
 * Maps each CourseOutlineDownloadStatus ordinal to a switch case number: NONE to 1,
 * PARTIAL_DOWNLOADED to 2, every other slot stays 0. Each assignment catches NoSuchFieldError, so
 * a missing constant leaves its slot at 0 without failing class initialisation.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;

public abstract class CourseOutlineStatusSwitchMap2 {
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus = new int[SharedConst.CourseOutlineDownloadStatus.values().length];

    static {
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineDownloadStatus[SharedConst.CourseOutlineDownloadStatus.PARTIAL_DOWNLOADED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
