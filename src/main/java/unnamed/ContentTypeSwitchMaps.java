/*
 * Holds two lookup tables that turn enum constants into small fixed case numbers, one for
 * ContentType and one for DownloadStatus. Each array is sized to its enum's count of constants and
 * indexed by ordinal. Code can therefore branch on table[constant.ordinal()] and get the same
 * number whatever order the enum declares its constants in. Both tables are filled once, in the
 * static initializer, when the class is first initialized.
 */
package unnamed;

import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

public abstract class ContentTypeSwitchMaps
{
    /**
     * Maps the twenty listed ContentType constants to 1 through 20 in listing order; any constant
     * not listed keeps the array default of 0, so a switch over this table sees 0 for it.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = new int[ContentType.values().length];
    /**
     * Maps DownloadStatus constants to 1 through 8; it is declared without a value and assigned
     * partway through the static block, after every ContentType entry has been tried.
     */
    public static final int[] $SwitchMap$com$blackboard$android$coursecontent$data$DownloadStatus;

    static {
        // Each store sits in its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError for that entry alone; the error is dropped, that slot stays 0, and the
        // other entries are still filled.
        try {
            // Example: if this constant's ordinal is 7, table[7] becomes 1; DOCUMENT, listed
            // fifth, stores 5 at its own ordinal.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.KALTURA_MEDIA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FLICKER_MASHUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SLIDERSHARE_MASHUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.YOUTUBE_MASHUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DOCUMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TURNITIN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ASSIGNMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SURVEY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_THREAD.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_BOARD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Graded and ungraded discussion groups get separate cases, 12 and 13, as do graded
            // and plain threads, 15 and 10.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_GROUP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_GROUP.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.JOURNAL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_THREAD.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LEARNINGMODULE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FOLDER.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LINK.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COURSE_LINK.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SCORM.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        // Its length follows DownloadStatus.values().length when the class initializes, as the
        // ContentType table's length does for ContentType.
        $SwitchMap$com$blackboard$android$coursecontent$data$DownloadStatus = new int[DownloadStatus.values().length];
        try {
            // DOWNLOADING, DOWNLOAD_FINISHED, PENDING_DOWNLOAD and ERROR take 1 to 4; UPDATING
            // through UPDATE_AVAILABLE take 5 to 8.
            $SwitchMap$com$blackboard$android$coursecontent$data$DownloadStatus[DownloadStatus.DOWNLOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursecontent$data$DownloadStatus[DownloadStatus.DOWNLOAD_FINISHED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursecontent$data$DownloadStatus[DownloadStatus.PENDING_DOWNLOAD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursecontent$data$DownloadStatus[DownloadStatus.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursecontent$data$DownloadStatus[DownloadStatus.UPDATING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursecontent$data$DownloadStatus[DownloadStatus.UPDATE_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursecontent$data$DownloadStatus[DownloadStatus.PENDING_UPDATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursecontent$data$DownloadStatus[DownloadStatus.UPDATE_AVAILABLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
