/*
 * Builds two lookup tables that turn enum constants into small case numbers. Each table is sized
 * to its enum's constant count, indexed by a constant's ordinal, and holds 1, 2, 3 and so on for
 * the listed constants in listing order. Slots for constants not listed stay 0, so a switch
 * reading the table falls to its default for them. All filling happens once during class
 * initialization, before either table can be read.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.shared.consts.SharedConst;

// Ordinal lookup tables used by switches over CourseOutlineType and ContentType.
public abstract class EnumSwitchMaps {
   /**
    * Indexed by CourseOutlineType ordinal: DOCUMENT's slot holds 1 and TURNITIN's holds 32, while
    * any constant the initializer does not name keeps 0.
    */
   public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType = new int[SharedConst.CourseOutlineType.values().length];
   /**
    * Declared without an initializer and assigned in the static block after the first table is
    * filled; for ContentType only DOCUMENT, LINK and LTI_CONNECTION get case numbers, 1 to 3.
    */
   public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType;

   static {
      // Each assignment sits in its own try, so a constant missing from the enum at run time
      // raises NoSuchFieldError that leaves only that one slot at 0 while the remaining entries
      // are still filled.
      try {
         // If DOCUMENT has ordinal 0 this writes 1 into slot 0; the slot follows the ordinal, so
         // reordering the enum changes which slot is written but not the number a switch gets for
         // DOCUMENT.
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DOCUMENT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TEST.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.ASSIGNMENT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.LINK.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.FOLDER.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DISCUSSION_THREAD.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SURVEY.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         // OTHER gets its own case number, 9, like any listed constant; constants the initializer
         // does not name still keep 0 rather than sharing this number.
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.OTHER.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SELF_AND_PEER.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.JOURNAL.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.BLOG.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.WIKI.ordinal()] = 13;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DISCUSSION_GROUP.ordinal()] = 14;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.ordinal()] = 15;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.CALCULATED_GRADE.ordinal()] = 16;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.COLLAB_SESSION_ULTRA.ordinal()] = 17;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.COURSE_LINK.ordinal()] = 18;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.COLLAB_SESSION.ordinal()] = 19;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TEXTBOOK.ordinal()] = 20;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TEXTBOOK_MANUAL.ordinal()] = 21;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SYLLABUS.ordinal()] = 22;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.CONTENT_ITEM.ordinal()] = 23;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.WEB_LINK.ordinal()] = 24;
      } catch (NoSuchFieldError e) {
      }
      try {
         // WIKIS, BLOGS and JOURNALS get 25 to 27, separate from WIKI, BLOG and JOURNAL at 13, 12
         // and 11, so singular and plural constants can take different switch branches.
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.WIKIS.ordinal()] = 25;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.BLOGS.ordinal()] = 26;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.JOURNALS.ordinal()] = 27;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.LTI_CONNECTION.ordinal()] = 28;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DISCUSSIONBOARD.ordinal()] = 29;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GROUP.ordinal()] = 30;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GROUPS.ordinal()] = 31;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TURNITIN.ordinal()] = 32;
      } catch (NoSuchFieldError e) {
      }
      // Sized from ContentType.values() at this point, so its length always matches the
      // ContentType constant count, even if that enum gains constants.
      $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = new int[ContentType.values().length];
      try {
         // Numbering restarts at 1 for this table; its values are independent of the first
         // table's, so equal numbers in the two tables share no meaning.
         $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DOCUMENT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LINK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         // LTI_CONNECTION is the last listed ContentType, so the highest number in this table is
         // 3; a new case needs its own guarded assignment with the next number.
         $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LTI_CONNECTION.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
