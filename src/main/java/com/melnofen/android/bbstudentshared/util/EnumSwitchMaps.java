/*
 * Builds two lookup tables at class load that turn an enum constant's ordinal into a fixed small
 * integer, one for SharedConst.GradeCategoryType and one for
 * StudentConstantEnum.CourseOutlineType. Each table is an int array with one slot per constant of
 * its enum. The static block writes 1, 2, 3 and so on into the slots of the listed constants in
 * the order they appear, and every other slot keeps the default 0. Because the slots are filled
 * from the live ordinals, indexing with constant.ordinal() yields the same number for a given
 * constant even if its enum's constants are reordered.
 */
package com.melnofen.android.bbstudentshared.util;

import com.melnofen.mobile.shared.consts.SharedConst;

/**
 * Switch maps from enum ordinals to case indexes for GradeCategoryType and CourseOutlineType.
 */
public abstract class EnumSwitchMaps {
    /**
     * Sized from values().length, so every ordinal of GradeCategoryType has a slot, including
     * constants not listed below. This initializer runs before the static block because static
     * initializers execute in textual order, so the array already exists when the block writes
     * into it.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType = new int[SharedConst.GradeCategoryType.values().length];
    /**
     * Declared final without an initializer, so the static block must assign it exactly once
     * before anything reads it. That assignment happens only after all nine GradeCategoryType
     * entries are written.
     */
    public static final int[] $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType;

    static {
        // Each entry gets its own try. If the running GradeCategoryType has no constant of that
        // name, the field access throws NoSuchFieldError, the slot is left untouched, and the next
        // entry still runs instead of the whole class failing to initialize.
        try {
            // Example: if GRADE_CATEGORY_TEST had ordinal 2, slot 2 would become 1, so indexing
            // with GRADE_CATEGORY_TEST.ordinal() returns 1 wherever TEST sits in the enum.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_ASSIGNMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbers rise by one per listed constant and no two entries share a number, so
            // each of the nine listed constants maps to a distinct value from 1 to 9.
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
            // This is the last GradeCategoryType entry. Any constant not named in the nine entries
            // keeps 0 in its slot, so a lookup returning 0 means the constant is not one of these
            // nine.
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$GradeCategoryType[SharedConst.GradeCategoryType.GRADE_CATEGORY_CUSTOM_ASSESSMENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Sized the same way from CourseOutlineType.values().length. Allocating here, before the
        // first write, is required because the field has no initializer. A write into a null array
        // would throw NullPointerException, which the NoSuchFieldError catch clauses do not
        // handle.
        $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType = new int[StudentConstantEnum.CourseOutlineType.values().length];
        // CourseOutlineType entries follow the same one-try-per-entry pattern: 34 constants
        // receive 1 through 34 in listed order.
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.TURNITIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.ASSIGNMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.WEB_LINK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.LTI_CONNECTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.FOLDER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.DISCUSSION_GROUP.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.GRADED_DISCUSSION_GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.DISCUSSION_THREAD.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.GRADED_DISCUSSION_THREAD.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.CALCULATED_GRADE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.SURVEY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.SELF_AND_PEER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.JOURNAL.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.BLOG.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.WIKI.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.SCORM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.COLLAB_SESSION.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.TEXTBOOK.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.TEXTBOOK_MANUAL.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.SYLLABUS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.CONTENT_ITEM.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.DOCUMENT.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.KALTURA_MEDIA.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.FLICKER_MASHUP.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.SLIDERSHARE_MASHUP.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.YOUTUBE_MASHUP.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.NON_CALCULATED_ITEM.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // WIKIS, BLOGS and JOURNALS are separate constants from WIKI, BLOG and JOURNAL. They
            // receive their own numbers 30, 31 and 32 rather than reusing 17, 16 and 15.
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.WIKIS.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.BLOGS.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.JOURNALS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // OTHER is an ordinary entry here with value 33, not a fallback. Constants left out of
            // the list still read 0, not OTHER's number.
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.OTHER.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the final entry, so the CourseOutlineType table's nonzero values run from 1
            // to 34. If a listed name is absent from the running enum, its number simply never
            // appears in the table.
            $SwitchMap$com$blackboard$android$bbstudentshared$util$StudentConstantEnum$CourseOutlineType[StudentConstantEnum.CourseOutlineType.COURSE_LINK.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
    }
}
