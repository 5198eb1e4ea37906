/*
 * Builds ten static int arrays, one per enum, that turn each enum constant's ordinal into a small
 * case number counting up from 1 in the order the constants are listed below. All the work happens
 * once, during class initialization: each array is sized to its enum's values().length, then each
 * listed constant's slot is filled inside its own try block. A constant missing at runtime
 * therefore leaves its slot at 0 rather than aborting the whole initialization. The class is
 * abstract and has no methods, so the public arrays, indexed with value.ordinal(), are its only
 * surface.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.shared.consts.SharedConst;

// Ordinal lookup tables used by switch statements over these enums.
public abstract class EnumSwitchMaps2 {
    /**
     * The ProfileType table is the only one created in its own declaration. Java runs static field
     * initializers and the static block in source order, so this array already exists when the
     * block below writes case numbers 1 through 4 into it. Its length equals the enum's constant
     * count, so every ordinal() result of that enum is a valid index and no lookup can go out of
     * bounds.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ProfileType = new int[SharedConst.ProfileType.values().length];
    /**
     * Declared without an initializer, so as a static final it must be definitely assigned exactly
     * once during class initialization. The static block does this with a plain assignment placed
     * outside any try block, before the DayOfWeek stores. The same holds for the eight tables
     * declared after this one.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek;
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ArrangementRepeatType;
    /**
     * The CourseWorkState table receives 19 case numbers. Any constant of that enum without a
     * store below keeps the default 0, which no positive case label can match.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState;
    /**
     * The CourseOutlineType table holds the longest run here, 40 stores numbered 1 to 40. Its
     * numbering is unrelated to the ContentType table's, even though many constant names appear in
     * both.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType;
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState;
    /**
     * ContentType comes from a different import than the SharedConst enums, but it is handled the
     * same way: an array sized from values().length, then per-constant stores, each in its own try
     * block.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType;
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType;
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType;
    /**
     * Grade.GradeType is an enum nested in Grade. Its table is filled last, so reading it before
     * class initialization finishes is impossible from other classes, because the JVM blocks them
     * until the static block completes.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType;

    static {
        // Each store sits in its own try block so that a failure stays isolated. If the enum class
        // loaded at runtime lacks a referenced constant, the field access throws NoSuchFieldError.
        // The empty catch swallows that error, the slot stays 0, and the remaining stores still
        // run. If one try block wrapped all the stores, the first missing constant would skip
        // every store after it.
        try {
            // The stored number depends only on listing order, not on the ordinal. DEFAULT gets 1
            // whatever its ordinal is: if its ordinal were 2, slot 2 would hold 1. A switch
            // reading this table branches on 1 through 4. An unlisted slot holds 0, matches no
            // case, and so falls to a default branch if the switch has one.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ProfileType[SharedConst.ProfileType.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ProfileType[SharedConst.ProfileType.STUDENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ProfileType[SharedConst.ProfileType.INSTRUCTOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ProfileType[SharedConst.ProfileType.TEACHING_ASSISTANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Allocated outside any try block, so if values() or the allocation failed, class
        // initialization itself would fail rather than leave a null table behind. The seven
        // weekday constants are numbered from SUNDAY as 1 to SATURDAY as 7. For example, a
        // WEDNESDAY value indexes its ordinal's slot and reads 4.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek = new int[SharedConst.DayOfWeek.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.SUNDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.MONDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.TUESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.WEDNESDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.THURSDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.FRIDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$DayOfWeek[SharedConst.DayOfWeek.SATURDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // ArrangementRepeatType gets three case numbers: DAILY 1, WEEKLY 2, MONTHLY 3. Any
        // additional constant in that enum would keep 0 in its slot and match none of these
        // numbers.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ArrangementRepeatType = new int[SharedConst.ArrangementRepeatType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ArrangementRepeatType[SharedConst.ArrangementRepeatType.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ArrangementRepeatType[SharedConst.ArrangementRepeatType.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$ArrangementRepeatType[SharedConst.ArrangementRepeatType.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The CourseWorkState table numbers coursework, document, link and discussion states in
        // one sequence from 1 to 19. The numbers are unique within this table but reuse values
        // found in every other table, so a number read here only has meaning for a switch over
        // this same enum.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState = new int[SharedConst.CourseWorkState.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_DRAFT_SAVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_GRADED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_OVERDUE_LATE_SUBMISSIONS_ACCEPTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_MISSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_DEFAULT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_SUBMITTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_SUBMITTED_LATE_GRADED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.COURSEWORK_STATE_SUBMITTED_LATE_GRADE_PENDING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // From this store on, the sequence continues past the eight COURSEWORK_ entries with 9
            // for DOCUMENT_STATE_VIEWED and 10 for LINK_STATE_VIEWED. Within one table each number
            // must stay unique, since two constants sharing a number would land on the same case.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.DOCUMENT_STATE_VIEWED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.LINK_STATE_VIEWED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.DISCUSSION_STATE_COMMENTED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // The GRADE_DISCUSSION_ constants take 12 through 19.
            // GRADE_DISCUSSION_STATE_WILLBEAVAILABLE, the last one, gets 19, which is also the
            // table's highest number.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.GRADE_DISCUSSION_STATE_COMMENT_ADDED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.GRADE_DISCUSSION_STATE_MISSED.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.GRADE_DISCUSSION_STATE_COMMENT_LATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.GRADE_DISCUSSION_STATE_NOTAVAILABLE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.GRADE_DISCUSSION_STATE_OVERDUE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.GRADE_DISCUSSION_STATE_SCORE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.GRADE_DISCUSSION_STATE_SCORELATE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseWorkState[SharedConst.CourseWorkState.GRADE_DISCUSSION_STATE_WILLBEAVAILABLE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        // The CourseOutlineType table is sized from that enum's values().length, so it grows
        // automatically if constants are added. Unlisted constants still read 0. For example, if
        // LINK's ordinal is k, slot k holds 4, so a switch on a LINK value selects case 4 whatever
        // k is.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType = new int[SharedConst.CourseOutlineType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DOCUMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.ASSIGNMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.LINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.LEARNINGMODULE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.FOLDER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DISCUSSION_THREAD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SURVEY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // OTHER is 10 here but 25 in the ContentType table further down. The two tables are
            // not interchangeable even where names coincide: indexing one with the other enum's
            // ordinal would give unrelated numbers.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.OTHER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SELF_AND_PEER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.JOURNAL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.BLOG.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.WIKI.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DISCUSSION_GROUP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.CALCULATED_GRADE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // COLLAB_SESSION_ULTRA (18) and COLLAB_SESSION (20) are distinct constants with distinct
        // slots, separated by COURSE_LINK at 19. Each name gets its own number even when names
        // share a prefix.
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.COLLAB_SESSION_ULTRA.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.COURSE_LINK.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.COLLAB_SESSION.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TEXTBOOK.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TEXTBOOK_MANUAL.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SYLLABUS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.CONTENT_ITEM.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.WEB_LINK.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        // The plural names are separate constants from their singular forms: WIKIS is 26 against
        // WIKI 14, BLOGS 27 against BLOG 13, and JOURNALS 28 against JOURNAL 12. Each pair is kept
        // apart in this table.
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.WIKIS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.BLOGS.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.JOURNALS.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.LTI_CONNECTION.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.DISCUSSIONBOARD.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GROUP.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.GROUPS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.ANNOUNCEMENTS.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.MYGRADES.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.TURNITIN.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SCORM.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.FLICKER_MASHUP.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.SLIDERSHARE_MASHUP.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.YOUTUBE_MASHUP.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            // KALTURA_MEDIA closes the CourseOutlineType table at 40. In the ContentType table the
            // same name is numbered 6, another case where shared names carry different numbers.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineType[SharedConst.CourseOutlineType.KALTURA_MEDIA.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        // The CourseOutlineObjectVisibleState table has six case numbers. VISIBLE is 1, the two
        // timing-based INVISIBLE_ states are 2 and 3, HIDDEN is 4, and the two
        // CONDITIONAL_AVAILABILITY_ states are 5 and 6.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState = new int[SharedConst.CourseOutlineObjectVisibleState.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.VISIBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.INVISIBLE_SINCE_TOO_EARLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.INVISIBLE_SINCE_TOO_LATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.HIDDEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.CONDITIONAL_AVAILABILITY_VISIBLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$CourseOutlineObjectVisibleState[SharedConst.CourseOutlineObjectVisibleState.CONDITIONAL_AVAILABILITY_HIDDEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // The ContentType table has 41 stores, one more than CourseOutlineType. It starts with
        // TURNITIN as 1, whereas CourseOutlineType numbers TURNITIN 35. QUIZ (5) and MY_GRADES
        // (23) have no same-named store in the CourseOutlineType table, which uses MYGRADES
        // instead.
        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = new int[ContentType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TURNITIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ASSIGNMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SURVEY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.QUIZ.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.KALTURA_MEDIA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FLICKER_MASHUP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SLIDERSHARE_MASHUP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.YOUTUBE_MASHUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // DOCUMENT is 10 here but 1 in the CourseOutlineType table, and LINK is 11 here
            // against 4 there. The listing order in this table differs from the earlier one, so
            // the numbers cannot be carried across.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DOCUMENT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LINK.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LEARNINGMODULE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FOLDER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_THREAD.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_GROUP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_GROUP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_THREAD.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.JOURNAL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COURSE_LINK.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LTI_CONNECTION.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SCORM.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            // DISCUSSION_BOARD, with an underscore, is this enum's constant and is numbered 22.
            // The CourseOutlineType table's DISCUSSIONBOARD is a different constant, numbered 30.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_BOARD.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.MY_GRADES.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ANNOUNCEMENTS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.OTHER.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SELF_AND_PEER.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.BLOG.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.WIKI.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.CALCULATED_GRADE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COLLAB_SESSION_ULTRA.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COLLAB_SESSION.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEXTBOOK.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEXTBOOK_MANUAL.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SYLLABUS.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.CONTENT_ITEM.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.WEB_LINK.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.WIKIS.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.BLOGS.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.JOURNALS.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GROUP.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            // GROUPS (41) is the last and highest ContentType number, and GROUP is 40. A value
            // whose slot was never written reads 0, below every number stored here.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GROUPS.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        // The GradeCategoryType table has nine case numbers, from GRADE_CATEGORY_TEST as 1 to
        // GRADE_CATEGORY_CUSTOM_ASSESSMENT as 9, assigned in listing order.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType = new int[SharedConst.GradeCategoryType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_ASSIGNMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_SURVEY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_EXAM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_HOMEWORK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_PRESENTATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_QUIZ.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_DISCUSSION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_CUSTOM_ASSESSMENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The GradeFormatType table has five case numbers: SCORE 1, PERCENT 2, TEXT 3, COMPLETE 4,
        // TABULAR 5. As in every table, a constant absent at runtime is skipped by its own catch
        // and leaves 0.
        $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType = new int[SharedConst.GradeFormatType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.SCORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.COMPLETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeFormatType[SharedConst.GradeFormatType.TABULAR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The Grade.GradeType table is sized from that nested enum's values(). Its TEXT constant
        // gets 3, the same number as GradeFormatType.TEXT, but the two live in separate arrays and
        // the matching number implies no link between them.
        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType = new int[Grade.GradeType.values().length];
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.POINTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.PERCENTAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.COMPLETION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the final store. Once it runs, or its error is swallowed, the static block
            // ends and class initialization completes. Java's class-initialization rules then make
            // all ten filled tables visible to any thread that reads them through this class.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$Grade$GradeType[Grade.GradeType.LETTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
