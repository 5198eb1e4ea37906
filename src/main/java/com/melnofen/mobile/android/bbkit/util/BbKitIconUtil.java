/*
 * Maps course content types, grade categories and file types to an IconRes pair, which holds a
 * drawable selector id and an accessibility string id. The main content method picks a base icon
 * for each ContentType and uses the warning variant when the attribute reports a warning. It may
 * then refine that icon from the attribute: assessment, LTI and SCORM items defer to the
 * grade-category mapping, and single-attachment documents defer to the file-type mapping. Each
 * mapping starts from a fallback pair, overwrites it in a switch, logs unknown inputs through Logr
 * and returns a new IconRes. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.melnofen.mobile.android.bbkit.util;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LTIConnectionAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileTypeUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.IconRes;

/**
 * Holds only static mapping methods and declares no fields.
 */
public final class BbKitIconUtil {

    /**
     * Shorthand for the three-argument form with organizationLink false, so a COURSE_LINK item
     * gets the course-link description rather than the organization-link one.
     */
    public static IconRes contentIconWithType(ContentType type, ContentAttribute attribute) {
        return BbKitIconUtil.contentIconWithType(type, attribute, false);
    }

    /**
     * Resolves the icon in two stages: the switch first sets a base drawable and description for
     * the type, then some cases check the attribute's subclass and replace them. A null attribute
     * means no warning and skips every refinement. ASSIGNMENT, DOCUMENT, LTI_CONNECTION, TEST and
     * SCORM then keep their base pair and write a debug log line. A null type makes the enum
     * switch throw NullPointerException.
     */
    public static IconRes contentIconWithType(ContentType type, ContentAttribute attribute, boolean organizationLink) {
        // This flag drives every ternary below and selects the warning selector variant; a null
        // attribute counts as no warning.
        boolean warning = attribute != null && attribute.isWarning();

        // Fallback pair kept by OTHER, UNSUPPORTED and any value that reaches default: the link
        // selector with the unsupported-file description.
        @DrawableRes int drawableId = warning ? R.drawable.bbkit_course_object_link_warning_selector : R.drawable.bbkit_course_object_link_selector;
        @StringRes int contentDescriptionId = R.string.bbkit_file_icon_accessibility_unsupported;

        // Types listed together share one branch, and inside some branches a comparison on type
        // changes only the description.
        switch (type) {
            case ASSIGNMENT:
                drawableId = warning ? R.drawable.bbkit_course_object_assignment_warning_selector : R.drawable.bbkit_course_object_assignment_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_assignment;
                // Only an AssessmentAttribute carries a grade category here; any other attribute
                // type keeps the plain assignment pair set just above.
                if (attribute instanceof AssessmentAttribute) {
                    GradeCategory gc = ((AssessmentAttribute) attribute).getCategory();
                    // A real category overrides both ids, so an assignment whose category is QUIZ
                    // shows the quiz icon and the quiz description.
                    if (gc != null && gc != GradeCategory.UNSUPPORTED) {
                        IconRes gcIconRes = contentIconWithGradeCategory(gc, warning);
                        drawableId = gcIconRes.getDrawableId();
                        contentDescriptionId = gcIconRes.getContentDescriptionId();
                    } else {
                        // Sets the same pair chosen on entry to the case, so a null or UNSUPPORTED
                        // category ends as a plain assignment.
                        drawableId = warning ? R.drawable.bbkit_course_object_assignment_warning_selector : R.drawable.bbkit_course_object_assignment_selector;
                        contentDescriptionId = R.string.bbkit_content_icon_accessibility_assignment;
                    }
                } else {
                    // The base assignment pair stays in place; the log only records that no
                    // category could be read.
                    Logr.debug("Unknown ASSIGNMENT type: " + type);
                }
                break;
            case GRADED_DISCUSSION_THREAD:
            case DISCUSSION_THREAD:
                drawableId = warning ? R.drawable.bbkit_course_object_discussion_warning_selector : R.drawable.bbkit_course_object_discussion_selector;
                // Both discussion-thread types share one drawable and differ only in the spoken
                // description, which is the graded one for GRADED_DISCUSSION_THREAD.
                contentDescriptionId = type == ContentType.DISCUSSION_THREAD ? R.string.bbkit_content_icon_accessibility_discussion :
                        R.string.bbkit_content_icon_accessibility_graded_discussion;
                break;
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                drawableId = warning ? R.drawable.bbkit_course_object_discussion_group_warning_selector : R.drawable.bbkit_course_object_discussion_group_selector;
                // Same split as the thread case: one group drawable, with the graded description
                // for GRADED_DISCUSSION_GROUP.
                contentDescriptionId = type == ContentType.DISCUSSION_GROUP ? R.string.bbkit_content_icon_accessibility_discussion_group :
                        R.string.bbkit_content_icon_accessibility_graded_discussion_group;
                break;
            case TURNITIN:
                // TURNITIN reuses the assignment drawable but keeps its own description and never
                // looks at a grade category.
                drawableId = warning ? R.drawable.bbkit_course_object_assignment_warning_selector : R.drawable.bbkit_course_object_assignment_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_turnitin_assignment;
                break;
            case DOCUMENT:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case KALTURA_MEDIA:
                // The blank-document pair is the result for these media types unless the attribute
                // refines it below.
                drawableId = warning ? R.drawable.bbkit_course_object_document_blank_warning_selector : R.drawable.bbkit_course_object_document_blank_selector;
                contentDescriptionId = R.string.bbkit_file_icon_accessibility_document;
                // A single attachment takes the icon of its file type
                if (attribute instanceof DocumentAttribute) {
                    DocumentAttribute documentAttribute = (DocumentAttribute)attribute;
                    // A single attachment has its mime-type value resolved through FileTypeUtil
                    // and then passed to fileIconWithType. For example, a value resolving to PDF
                    // with warning false yields the pdf selector and pdf description. A null
                    // result from the lookup falls back to the blank-document pair inside
                    // fileIconWithType.
                    if (!documentAttribute.isMultiAttachment()) {
                        IconRes fileIconRes = fileIconWithType(FileTypeUtil.fileTypeWithExtension(documentAttribute.getMimeType()), warning);
                        drawableId = fileIconRes.getDrawableId();
                        contentDescriptionId = fileIconRes.getContentDescriptionId();
                    } else {
                        // More than one attachment uses the multiple-documents pair instead of any
                        // single file type.
                        drawableId = warning ? R.drawable.bbkit_course_object_document_multiple_warning_selector : R.drawable.bbkit_course_object_document_multiple_selector;
                        contentDescriptionId = R.string.bbkit_content_icon_accessibility_document_multiple;
                    }
                } else if (attribute instanceof CourseLinkAttribute) {
                    drawableId = warning ? R.drawable.bbkit_course_object_document_multiple_warning_selector : R.drawable.bbkit_course_object_document_multiple_selector;
                    contentDescriptionId = R.string.bbkit_content_icon_accessibility_document_multiple;
                } else {
                    Logr.debug("Unknown document type=" + type);
                }
                break;
            case WEB_LINK:
            case LINK:
                drawableId = warning ? R.drawable.bbkit_course_object_link_warning_selector : R.drawable.bbkit_course_object_link_selector;
                // WEB_LINK and LINK share the link drawable, and only the description tells them
                // apart.
                contentDescriptionId = type == ContentType.WEB_LINK ? R.string.bbkit_content_icon_accessibility_web_link : R.string.bbkit_content_icon_accessibility_link;
                break;
            case COURSE_LINK:
                drawableId = warning ? R.drawable.bbkit_course_object_link_warning_selector : R.drawable.bbkit_course_object_link_selector;
                // The caller-supplied organizationLink flag picks between two descriptions; the
                // drawable is the same link selector either way, and this is the only case that
                // reads the flag.
                contentDescriptionId = organizationLink ? R.string.bbkit_content_icon_accessibility_organization_link : R.string.bbkit_content_icon_accessibility_course_link;
                break;
            case LTI_CONNECTION:
                drawableId = warning ? R.drawable.bbkit_course_object_lti_warning_selector : R.drawable.bbkit_course_object_lti_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_lti_connection;
                // LTI_CONNECTION refines by category the same way as ASSIGNMENT, but reads the
                // category from getGradeCategory on LTIConnectionAttribute.
                if (attribute instanceof LTIConnectionAttribute) {
                    GradeCategory gc = ((LTIConnectionAttribute) attribute).getGradeCategory();
                    // For example, category HOMEWORK with warning true gives the homework warning
                    // selector and homework description; a null or UNSUPPORTED category keeps the
                    // LTI pair.
                    if (gc != null && gc != GradeCategory.UNSUPPORTED) {
                        IconRes gcIconRes = contentIconWithGradeCategory(gc, warning);
                        drawableId = gcIconRes.getDrawableId();
                        contentDescriptionId = gcIconRes.getContentDescriptionId();
                    } else {
                        drawableId = warning ? R.drawable.bbkit_course_object_lti_warning_selector : R.drawable.bbkit_course_object_lti_selector;
                        contentDescriptionId = R.string.bbkit_content_icon_accessibility_lti_connection;
                    }
                } else {
                    Logr.debug("Unknown LTI connection type: " + type);
                }
                break;
            case FOLDER:
                drawableId = warning ? R.drawable.bbkit_course_object_folder_warning_selector : R.drawable.bbkit_course_object_folder_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_folder;
                break;
            case LEARNINGMODULE:
                drawableId = warning ? R.drawable.bbkit_course_object_learning_module_warning_selector : R.drawable.bbkit_course_object_learning_module_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_learning_module;
                break;
            case QUIZ:
                drawableId = warning ? R.drawable.bbkit_course_object_quiz_warning_selector : R.drawable.bbkit_course_object_quiz_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_quiz;
                break;
            case CALCULATED_GRADE:
                drawableId = warning ? R.drawable.bbkit_course_object_calculated_grade_warning_selector : R.drawable.bbkit_course_object_calculated_grade_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_calculated_grade;
                break;
            case TEST:
                drawableId = warning ? R.drawable.bbkit_course_object_test_warning_selector : R.drawable.bbkit_course_object_test_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_test;
                // Same category refinement as ASSIGNMENT, with the test pair as the fallback; for
                // example, category EXAM gives the exam selector and exam description.
                if (attribute instanceof AssessmentAttribute) {
                    GradeCategory gc = ((AssessmentAttribute) attribute).getCategory();
                    if (gc != null && gc != GradeCategory.UNSUPPORTED) {
                        IconRes gcIconRes = contentIconWithGradeCategory(gc, warning);
                        drawableId = gcIconRes.getDrawableId();
                        contentDescriptionId = gcIconRes.getContentDescriptionId();
                    } else {
                        drawableId = warning ? R.drawable.bbkit_course_object_test_warning_selector : R.drawable.bbkit_course_object_test_selector;
                        contentDescriptionId = R.string.bbkit_content_icon_accessibility_test;
                    }
                } else {
                    Logr.debug("Unknown test type: " + type);
                }

                break;
            case SURVEY:
                drawableId = warning ? R.drawable.bbkit_course_object_survey_warning_selector : R.drawable.bbkit_course_object_survey_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_survey;
                break;
            case SELF_AND_PEER:
                // SELF_AND_PEER reuses the survey drawable and gives it its own description.
                drawableId = warning ? R.drawable.bbkit_course_object_survey_warning_selector : R.drawable.bbkit_course_object_survey_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_self_and_peer;
                break;
            case BLOG:
            // Singular and plural forms map to the same pair here, as they do in the JOURNAL,
            // WIKI, GROUP and collaboration-session cases.
            case BLOGS:
                drawableId = warning ? R.drawable.bbkit_course_object_blog_warning_selector : R.drawable.bbkit_course_object_blog_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_blog;
                break;
            case JOURNAL:
            case JOURNALS:
                drawableId = warning ? R.drawable.bbkit_course_object_journal_warning_selector : R.drawable.bbkit_course_object_journal_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_journal;
                break;
            case DISCUSSION_BOARD:
                // DISCUSSION_BOARD shares the thread drawable but has a board-specific
                // description.
                drawableId = warning ? R.drawable.bbkit_course_object_discussion_warning_selector : R.drawable.bbkit_course_object_discussion_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_discussion_board;
                break;
            case WIKI:
            case WIKIS:
                drawableId = warning ? R.drawable.bbkit_course_object_wiki_warning_selector : R.drawable.bbkit_course_object_wiki_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_wiki;
                break;
            // The textbook and syllabus cases ignore the warning flag and always use the
            // non-warning selector, even when the attribute reports a warning.
            case TEXTBOOK:
                drawableId = R.drawable.bbkit_course_object_text_book_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_text_book;
                break;
            case TEXTBOOK_MANUAL:
                drawableId = R.drawable.bbkit_course_object_text_book_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_text_book_manual;
                break;
            case SYLLABUS:
                drawableId = R.drawable.bbkit_course_object_text_document_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_syllabus;
                break;
            case CONTENT_ITEM:
                // CONTENT_ITEM shares the multiple-documents drawable with document cases but has
                // its own description.
                drawableId = warning ? R.drawable.bbkit_course_object_document_multiple_warning_selector : R.drawable.bbkit_course_object_document_multiple_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_content_item;
                break;
            case GROUP:
            case GROUPS:
                drawableId = warning ? R.drawable.bbkit_course_object_group_warning_selector : R.drawable.bbkit_course_object_group_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_group;
                break;
            case COLLAB_SESSION:
            case COLLAB_SESSION_ULTRA:
                drawableId = warning ? R.drawable.bbkit_course_object_collab_session_warning_selector : R.drawable.bbkit_course_object_collab_session_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_collab_session;
                break;
            case SCORM:
                // SCORM starts from the text selector, and only its drawable is refined below; its
                // description is set after the attribute checks.
                drawableId = warning ? R.drawable.bbkit_content_object_text_warning_selector : R.drawable.bbkit_content_object_text_selector;
                if (attribute instanceof ScormAttribute) {
                    ScormAttribute scromAttribute = (ScormAttribute) attribute;
                    GradeCategory gc = scromAttribute.getCategory();
                    // Priority order: a real category wins, otherwise a gradable item gets the
                    // assignment drawable, otherwise the text drawable stays. For example, a null
                    // category with isGradable true and warning false gives the assignment
                    // selector with the SCORM description.
                    if (gc != null && gc != GradeCategory.UNSUPPORTED) {
                        IconRes gcIconRes = contentIconWithGradeCategory(gc, warning);
                        // Only the drawable is taken from the category pair; its description is
                        // not used.
                        drawableId = gcIconRes.getDrawableId();
                    } else if (scromAttribute.isGradable()) {
                        drawableId = warning ? R.drawable.bbkit_course_object_assignment_warning_selector : R.drawable.bbkit_course_object_assignment_selector;
                    }
                } else {
                    Logr.debug("Unknown SCORM type: " + type);
                }
                // Set after the refinement, so every SCORM item carries the SCORM description
                // whatever its category or gradability.
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_scorm;
                break;
            case ANNOUNCEMENTS:
                drawableId = warning ? R.drawable.bbkit_course_object_announcements_warning_selector : R.drawable.bbkit_course_object_announcements_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_announcements;
                break;
            case MY_GRADES:
                drawableId = warning ? R.drawable.bbkit_course_object_my_grades_warning_selector : R.drawable.bbkit_course_object_my_grades_selector;
                contentDescriptionId = R.string.bbkit_content_icon_accessibility_my_grades;
                break;
            // These two types keep the fallback pair set at the top without logging, unlike the
            // default branch.
            case OTHER:
            case UNSUPPORTED:
                break;
            default:
                // Any other ContentType value also keeps the fallback pair, and is logged at debug
                // level so the type can be traced.
                Logr.debug("Unknown content type=" + type);
                break;
        }

        // Each call builds a new IconRes from whatever pair the switch left.
        return new IconRes(drawableId, contentDescriptionId);
    }

    /**
     * Variant for callers that hold a file name instead of an attribute. Only DOCUMENT uses the
     * name: its extension is resolved through FileTypeUtil, and no warning icon is ever shown.
     * Every other type goes to the attribute overload with no attribute, so warning is false and
     * no attribute refinement happens.
     */
    public static IconRes contentIconWithType(ContentType type, String fileName) {
        switch (type) {
            case DOCUMENT:
                IconRes fileIconRes = fileIconWithType(FileTypeUtil.fileTypeWithExtension(fileName), false);
                // Returns an IconRes holding the same two ids as the file-type result.
                return new IconRes(fileIconRes.getDrawableId(), fileIconRes.getContentDescriptionId());
        }
        // The cast is needed because a bare null would match both this String overload and the
        // ContentAttribute overload, and that ambiguous call would not compile.
        return contentIconWithType(type, (ContentAttribute) null);
    }

    /**
     * Maps a grade category to its icon pair; the content method uses it for ASSIGNMENT,
     * LTI_CONNECTION, TEST and SCORM, and callers may use it directly. Both ids start at the link
     * selector and the unsupported description. That pair is returned unchanged for a null
     * category, which is logged as an error, and for any category without a case, including
     * UNSUPPORTED, which is logged at debug level.
     */
    public static IconRes contentIconWithGradeCategory(GradeCategory category, boolean warning) {
        @DrawableRes int drawableId = warning ? R.drawable.bbkit_course_object_link_warning_selector : R.drawable.bbkit_course_object_link_selector;
        @StringRes int contentDescriptionId = R.string.bbkit_file_icon_accessibility_unsupported;

        if (category != null) {
            switch (category) {
                case TEST:
                    drawableId = warning ? R.drawable.bbkit_course_object_test_warning_selector : R.drawable.bbkit_course_object_test_selector;
                    contentDescriptionId = R.string.bbkit_content_icon_accessibility_test;
                    break;
                case ASSIGNMENT:
                    drawableId = warning ? R.drawable.bbkit_course_object_assignment_warning_selector : R.drawable.bbkit_course_object_assignment_selector;
                    contentDescriptionId = R.string.bbkit_content_icon_accessibility_assignment;
                    break;
                case SURVEY:
                    drawableId = warning ? R.drawable.bbkit_course_object_survey_warning_selector : R.drawable.bbkit_course_object_survey_selector;
                    contentDescriptionId = R.string.bbkit_content_icon_accessibility_survey;
                    break;
                // EXAM, HOMEWORK, PRESENTATION and CUSTOM_ASSESSMENT draw from the content_object
                // selectors, while the other categories reuse the course_object selectors of the
                // matching content types.
                case EXAM:
                    drawableId = warning ? R.drawable.bbkit_content_object_exam_warning_selector : R.drawable.bbkit_content_object_exam_selector;
                    contentDescriptionId = R.string.bbkit_content_icon_accessibility_exam;
                    break;
                case HOMEWORK:
                    drawableId = warning ? R.drawable.bbkit_content_object_homework_warning_selector : R.drawable.bbkit_content_object_homework_selector;
                    contentDescriptionId = R.string.bbkit_content_icon_accessibility_homework;
                    break;
                case PRESENTATION:
                    drawableId = warning ? R.drawable.bbkit_content_object_presentation_warning_selector : R.drawable.bbkit_content_object_presentation_selector;
                    contentDescriptionId = R.string.bbkit_content_icon_accessibility_presentation;
                    break;
                case QUIZ:
                    drawableId = warning ? R.drawable.bbkit_course_object_quiz_warning_selector : R.drawable.bbkit_course_object_quiz_selector;
                    contentDescriptionId = R.string.bbkit_content_icon_accessibility_quiz;
                    break;
                case DISCUSSION:
                    drawableId = warning ? R.drawable.bbkit_course_object_discussion_warning_selector : R.drawable.bbkit_course_object_discussion_selector;
                    contentDescriptionId = R.string.bbkit_content_icon_accessibility_discussion;
                    break;
                case CUSTOM_ASSESSMENT:
                    drawableId = warning ? R.drawable.bbkit_content_object_custom_assessment_warning_selector : R.drawable.bbkit_content_object_custom_assessment_selector;
                    contentDescriptionId = R.string.bbkit_content_icon_accessibility_custom_assessment;
                    break;
                default:
                    Logr.debug("Unknown grade category: " + category);
                    break;
            }
        } else {
            // A null category is logged at error level, unlike unknown values, and still returns
            // the fallback pair rather than throwing.
            Logr.error("Unknown grade category!!!");
        }

        return new IconRes(drawableId, contentDescriptionId);
    }

    /**
     * Maps a FileType to its icon pair, starting from the blank-document selector with the
     * blank-document description. A null type, though annotated NonNull, is still handled: it
     * returns that starting pair before the switch, which would otherwise throw
     * NullPointerException.
     */
    public static IconRes fileIconWithType(@NonNull FileType type, boolean warning) {
        @DrawableRes int drawableId = warning ? R.drawable.bbkit_course_object_document_blank_warning_selector : R.drawable.bbkit_course_object_document_blank_selector;
        @StringRes int contentDescriptionId = R.string.bbkit_content_icon_accessibility_document_blank;
        if (type == null) {
            Logr.debug("Unknown document type: " + type);
            return new IconRes(drawableId, contentDescriptionId);
        }
        switch (type) {
            case ZIP:
                drawableId = warning ? R.drawable.bbkit_content_object_zip_warning_selector : R.drawable.bbkit_content_object_zip_selector;
                contentDescriptionId = R.string.bbkit_file_icon_accessibility_zip;
                break;
            case VIDEO:
                drawableId = warning ? R.drawable.bbkit_content_object_video_warning_selector : R.drawable.bbkit_content_object_video_selector;
                contentDescriptionId = R.string.bbkit_file_icon_accessibility_video;
                break;
            case TEXT:
                drawableId = warning ? R.drawable.bbkit_content_object_text_warning_selector : R.drawable.bbkit_content_object_text_selector;
                contentDescriptionId = R.string.bbkit_file_icon_accessibility_plain_text;
                break;
            // WORD shares the text drawable with TEXT but uses the general document description
            // instead of the plain-text one.
            case WORD:
                drawableId = warning ? R.drawable.bbkit_content_object_text_warning_selector : R.drawable.bbkit_content_object_text_selector;
                contentDescriptionId = R.string.bbkit_file_icon_accessibility_document;
                break;
            case EXCEL:
                drawableId = warning ? R.drawable.bbkit_content_object_spreadsheet_warning_selector : R.drawable.bbkit_content_object_spreadsheet_selector;
                contentDescriptionId = R.string.bbkit_file_icon_accessibility_spreadsheet;
                break;
            // POWER_POINT uses the same presentation selectors that contentIconWithGradeCategory
            // gives the PRESENTATION category.
            case POWER_POINT:
                drawableId = warning ? R.drawable.bbkit_content_object_presentation_warning_selector : R.drawable.bbkit_content_object_presentation_selector;
                contentDescriptionId = R.string.bbkit_file_icon_accessibility_presentation;
                break;
            case PHOTO:
                drawableId = warning ? R.drawable.bbkit_content_object_photo_warning_selector : R.drawable.bbkit_content_object_photo_selector;
                contentDescriptionId = R.string.bbkit_file_icon_accessibility_image;
                break;
            case PDF:
                drawableId = warning ? R.drawable.bbkit_content_object_pdf_warning_selector : R.drawable.bbkit_content_object_pdf_selector;
                contentDescriptionId = R.string.bbkit_file_icon_accessibility_pdf;
                break;
            case AUDIO:
                drawableId = warning ? R.drawable.bbkit_content_object_audio_warning_selector : R.drawable.bbkit_content_object_audio_selector;
                contentDescriptionId = R.string.bbkit_file_icon_accessibility_audio;
                break;
            default:
                // Any other file type keeps the blank-document pair and is logged at debug level.
                Logr.debug("Unknown document type: " + type);
                break;
        }

        return new IconRes(drawableId, contentDescriptionId);
    }

}
