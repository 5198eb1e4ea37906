/*
 * Builds a static table that turns a ContentType's ordinal into a fixed case number, 1 through 23
 * in the order listed, so code that switches over ContentType can index the table and branch on
 * the number. The table is filled once, when the class initializes, and the code here never
 * changes it afterwards. Ordinals of constants not listed keep the array's default value of 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

// Ordinal lookup table for switches over ContentType
public abstract class ContentTypeOrdinalMap2 {
    /**
     * The array is sized from ContentType.values() when the class loads, so every ordinal present
     * at runtime is a valid index, including constants with no entry below, which read as 0.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = new int[ContentType.values().length];

    static {
        try {
            // The numbers follow the listing order here, not the enum's ordinals, so reordering
            // ContentType changes the indexes but not the numbers a switch sees; e.g.
            // FLICKER_MASHUP maps to 1 wherever it sits in the enum.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FLICKER_MASHUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SLIDERSHARE_MASHUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.YOUTUBE_MASHUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.KALTURA_MEDIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DOCUMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // Each number has to stay unique; two types sharing a number would take the same
            // branch in any switch that uses this table.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LEARNINGMODULE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FOLDER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LINK.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_BOARD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_GROUP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_THREAD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_GROUP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_THREAD.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TURNITIN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEST.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ASSIGNMENT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.MY_GRADES.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COLLAB_SESSION_ULTRA.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ANNOUNCEMENTS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SCORM.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LTI_CONNECTION.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.JOURNAL.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // JOURNALS gets the highest number, 23; no entry uses 0, which is left for unlisted types.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.JOURNALS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
    }
}
