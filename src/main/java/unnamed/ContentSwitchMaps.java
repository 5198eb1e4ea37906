/*
 * Builds three static lookup tables that turn a GradeCategory, FileType or ContentType constant
 * into a small case number. A switch can then branch on table[value.ordinal()] instead of on the
 * enum itself. Each table is sized from its enum's values() and filled while the class
 * initializes, with one guarded assignment per listed constant, numbered from 1 in listing order.
 * A slot left at 0 matches none of the numbers set here. The three tables share no state. Each one
 * is complete before the next is created, so a reader only ever sees finished tables once the
 * class has loaded.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly. All of its work
 * happens in the static initializer, the first time the class is used.
 */
public abstract class ContentSwitchMaps {
    /**
     * Created inline, so it exists before the static block starts. Its length is the number of
     * GradeCategory constants present at runtime, and every slot begins at 0.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeCategory = new int[GradeCategory.values().length];
    /**
     * Final with no initializer, so the static block must assign it exactly once. That assignment
     * comes before any FileType entry is written, which the entries below rely on.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType;
    /**
     * Like the FileType table, it is assigned once in the static block, after both other tables
     * are fully filled.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType;

    static {
        // Each assignment has its own try. If the runtime GradeCategory lacks a listed constant,
        // the NoSuchFieldError hits only that entry: its slot stays 0 and the later entries are
        // still filled.
        try {
            // Example: if TEST had ordinal 2, slot 2 would hold 1, so looking up
            // GradeCategory.TEST gives case number 1 whatever its position in the enum.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeCategory[GradeCategory.TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeCategory[GradeCategory.ASSIGNMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeCategory[GradeCategory.SURVEY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeCategory[GradeCategory.EXAM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeCategory[GradeCategory.HOMEWORK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeCategory[GradeCategory.PRESENTATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeCategory[GradeCategory.QUIZ.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeCategory[GradeCategory.DISCUSSION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeCategory[GradeCategory.CUSTOM_ASSESSMENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // UNSUPPORTED takes the last GradeCategory number, 10. Any GradeCategory constant not
            // listed in this block keeps 0.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$grade$GradeCategory[GradeCategory.UNSUPPORTED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Sized from FileType.values() only after every GradeCategory entry is set. This line is
        // outside any try, so an error thrown here is not swallowed the way a missing constant is.
        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType = new int[FileType.values().length];
        // Numbering restarts at 1 for FileType. Numbers mean something only within their own
        // table, so ZIP and GradeCategory.TEST both map to 1 without clashing.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType[FileType.ZIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType[FileType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType[FileType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType[FileType.WORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType[FileType.EXCEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType[FileType.POWER_POINT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType[FileType.PHOTO.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType[FileType.PDF.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType[FileType.AUDIO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // UNSUPPORTED closes this list with 10 as well, so the FileType and GradeCategory
            // tables cover the same range, 1 to 10, for different constants.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$FileType[FileType.UNSUPPORTED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // ContentType has the longest list, with 42 numbered constants. The table length still
        // follows values(), so any runtime constant beyond those listed gets a slot that stays 0.
        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = new int[ContentType.values().length];
        // Same guarded pattern as above. ContentType.TEST gets 1 here independently of
        // GradeCategory.TEST, since each enum has its own ordinals and its own table.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SCORM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ASSIGNMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TURNITIN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.QUIZ.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // WEB_LINK and LINK are separate constants with separate numbers, 6 and 7, so code
            // reading this table can tell them apart.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.WEB_LINK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LINK.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LTI_CONNECTION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.LEARNINGMODULE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FOLDER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_GROUP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Graded and ungraded discussion groups get different numbers, 11 and 12, and the
            // threads below likewise get 13 and 14. A switch must list both to treat them alike.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_GROUP.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_THREAD.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GRADED_DISCUSSION_THREAD.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.CALCULATED_GRADE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DISCUSSION_BOARD.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SURVEY.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SELF_AND_PEER.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            // JOURNAL and JOURNALS are distinct constants with distinct numbers, 19 and 20, as are
            // the BLOG, WIKI and GROUP pairs that follow.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.JOURNAL.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.JOURNALS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.BLOG.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.BLOGS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.WIKI.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.WIKIS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GROUP.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.GROUPS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COLLAB_SESSION.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            // COLLAB_SESSION_ULTRA gets its own number, 28, rather than sharing 27 with
            // COLLAB_SESSION.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COLLAB_SESSION_ULTRA.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEXTBOOK.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEXTBOOK_MANUAL.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SYLLABUS.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.CONTENT_ITEM.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.KALTURA_MEDIA.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FLICKER_MASHUP.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SLIDERSHARE_MASHUP.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.YOUTUBE_MASHUP.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.DOCUMENT.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.COURSE_LINK.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ANNOUNCEMENTS.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.MY_GRADES.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.OTHER.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            // UNSUPPORTED takes the final number, 42, one after OTHER at 41, so the two remain
            // separate cases.
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.UNSUPPORTED.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
    }
}
