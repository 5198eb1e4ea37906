/*
 * Builds a table once, when the class loads, that maps each ContentType ordinal to a case number
 * from 1 to 15, so a content type can be turned into an int for a switch. The table has one slot
 * for each ContentType constant present at load time. Slots are filled one by one in the static
 * block, and any constant not listed keeps the default value 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

public abstract class ContentTypeSwitchMap3 {
  // Maps ContentType ordinals to switch case labels; constants missing at runtime are skipped
  public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = new int[ContentType.values().length];

  static {
    // Each assignment has its own try, so a NoSuchFieldError for one constant still lets the later
    // ones be filled in; the failed slot stays 0.
    try {
      // For example, DOCUMENT maps to 1, so the slot at DOCUMENT.ordinal() holds 1 wherever
      // DOCUMENT sits in the enum.
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DOCUMENT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEST.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ASSIGNMENT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_THREAD.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_THREAD.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_GROUP.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_GROUP.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.JOURNAL.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FOLDER.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_BOARD.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SCORM.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FLICKER_MASHUP.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SLIDERSHARE_MASHUP.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.YOUTUBE_MASHUP.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      // LINK gets the highest number, 15; any ContentType not among these fifteen reads 0, which
      // matches no case numbered from 1 upward.
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LINK.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
  }
}
