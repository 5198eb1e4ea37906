/*
 * Chooses the drawable for a course outline item in the stream and maps a stream grade-category
 * bean onto the shared GradeCategory enum. getCourseObjectIconSelectorByOutlineType switches on
 * the outline type and picks a warning or normal selector by isWarning. For tests, LTI connections
 * and SCORM items it then consults toGradeCategory and BbKitIconUtil, so a graded item shows its
 * category icon instead of the generic one. Drawable ids come from this module's R and from the
 * bbkit and bblearnshared resource classes, so an icon must be changed in the module that owns it.
 */
package com.melnofen.android.bblearnstream.util;

import androidx.annotation.DrawableRes;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;
import com.melnofen.android.bblearnstream.bean.BbStreamGradeCategoryBean;
import com.melnofen.android.bblearnstream.bean.BbStreamLTIConnectionBean;
import com.melnofen.android.bblearnstream.bean.BbStreamScormBean;
import com.melnofen.android.bblearnstream.bean.BbStreamTestBean;
import com.melnofen.android.bblearnstream.constants.GradeCategoryType;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;

public class BbDocumentIconUtil {

    /**
     * Returns null only for a null bean. Otherwise every grade category type not listed in the
     * switch keeps the initial TEST value.
     */
    public static GradeCategory toGradeCategory(BbStreamGradeCategoryBean gradeCategoryBean) {
        if(gradeCategoryBean == null) return null;
        GradeCategoryType gradeCategoryType = GradeCategoryType.getTypeFromValue(gradeCategoryBean.getType());
        // TEST is the fallback, so a non-null bean whose type matches none of the cases below
        // still yields a non-null category.
        GradeCategory gradeCategory = GradeCategory.TEST;
        switch (gradeCategoryType){
            case GRADE_CATEGORY_ASSIGNMENT:
                gradeCategory = GradeCategory.ASSIGNMENT;
                break;
            case GRADE_CATEGORY_SURVEY:
                gradeCategory = GradeCategory.SURVEY;
                break;
            case GRADE_CATEGORY_EXAM:
                gradeCategory = GradeCategory.EXAM;
                break;
            case GRADE_CATEGORY_HOMEWORK:
                gradeCategory = GradeCategory.HOMEWORK;
                break;
            case GRADE_CATEGORY_PRESENTATION:
                gradeCategory = GradeCategory.PRESENTATION;
                break;
            case GRADE_CATEGORY_QUIZ:
                gradeCategory = GradeCategory.QUIZ;
                break;
            case GRADE_CATEGORY_DISCUSSION:
                gradeCategory = GradeCategory.DISCUSSION;
                break;
            case GRADE_CATEGORY_CUSTOM_ASSESSMENT:
                gradeCategory = GradeCategory.CUSTOM_ASSESSMENT;
                break;
        }
        return gradeCategory;
    }

    /**
     * type must be non-null, since switching on a null enum throws NullPointerException. Every
     * branch, including default, assigns id, so the initial 0 is never returned.
     */
    public static @DrawableRes int getCourseObjectIconSelectorByOutlineType(StudentConstantEnum.CourseOutlineType type, boolean isWarning, BbStreamCourseOutlineObjectBean courseOutlineObjectBean) {
        int id = 0;
        switch (type) {
            case TEST:
                id = isWarning ? R.drawable.shared_course_object_test_warning_selector : R.drawable.shared_course_object_test_selector;
                // The category icon replaces the generic test icon only when the bean is a
                // BbStreamTestBean with a grade category. toGradeCategory returns null only for a
                // missing category bean, and an unmatched category type still arrives here as
                // TEST, which BbKitIconUtil then resolves.
                if(courseOutlineObjectBean instanceof  BbStreamTestBean){
                    BbStreamTestBean courseOutlineObjectBeanTest = (BbStreamTestBean) courseOutlineObjectBean;
                    GradeCategory gradeCategory = BbDocumentIconUtil.toGradeCategory(courseOutlineObjectBeanTest.getGradeCategory());
                    if(gradeCategory != null) {
                        id = BbKitIconUtil.contentIconWithGradeCategory(gradeCategory, isWarning).getDrawableId();
                    }
                }

                break;
            case ASSIGNMENT:
            case TURNITIN:
                id = isWarning ? R.drawable.shared_course_object_assignment_warning_selector : R.drawable.shared_course_object_assignment_selector;
                break;
            case LINK:
            case WEB_LINK:
                id = isWarning ? R.drawable.shared_course_object_link_warning_selector : R.drawable.shared_course_object_link_selector;
                break;
            case LTI_CONNECTION:
                // The LTI base selectors come from the bbkit resources, not from this module's R.
                id = isWarning ? com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_lti_warning_selector : com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_lti_selector;
                if(courseOutlineObjectBean instanceof BbStreamLTIConnectionBean){
                    BbStreamLTIConnectionBean ltiConnectionBean = (BbStreamLTIConnectionBean) courseOutlineObjectBean;
                    GradeCategory gradeCategory = BbDocumentIconUtil.toGradeCategory(ltiConnectionBean.getGradeCategory());

                    // Unlike the TEST branch, an UNSUPPORTED category here keeps the generic LTI
                    // icon.
                    if(gradeCategory != null && gradeCategory != GradeCategory.UNSUPPORTED) {
                        id = BbKitIconUtil.contentIconWithGradeCategory(gradeCategory, isWarning).getDrawableId();
                    }
                }
                break;
            case FOLDER:
                id = isWarning ? R.drawable.shared_course_object_folder_warning_selector : R.drawable.shared_course_object_folder_selector;
                break;
            case DISCUSSION_THREAD:
            case GRADED_DISCUSSION_THREAD:
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                id = isWarning ? R.drawable.shared_course_object_discussion_warning_selector : R.drawable.shared_course_object_discussion_selector;
                break;
            case CALCULATED_GRADE:
                id = isWarning ? R.drawable.shared_course_object_calculations_warning_selector : R.drawable.shared_course_object_calculations_selector;
                break;
            case SURVEY:
            case SELF_AND_PEER:
                id = isWarning ? R.drawable.shared_course_object_survey_warning_selector : R.drawable.shared_course_object_survey_selector;
                break;
            case JOURNAL:
                id = isWarning ? R.drawable.shared_course_object_journal_warning_selector : R.drawable.shared_course_object_journal_selector;
                break;
            case BLOG:
                id = isWarning ? R.drawable.shared_course_object_blog_warning_selector : R.drawable.shared_course_object_blog_selector;
                break;
            case WIKI:
                id = isWarning ? R.drawable.shared_course_object_wiki_warning_selector : R.drawable.shared_course_object_wiki_selector;
                break;
            case SCORM:
                // The text icon survives only when the bean is not a BbStreamScormBean. A SCORM
                // bean always ends with either its category icon or the bbkit assignment icon. For
                // example, a SCORM bean with no grade category and isWarning true gets
                // bbkit_course_object_assignment_warning_selector.
                id = isWarning ? com.melnofen.mobile.android.bbkit.R.drawable.bbkit_content_object_text_warning_selector : com.melnofen.mobile.android.bbkit.R.drawable.bbkit_content_object_text_selector;
                if(courseOutlineObjectBean instanceof BbStreamScormBean) {
                    BbStreamScormBean scormBean = (BbStreamScormBean) courseOutlineObjectBean;
                    GradeCategory gradeCategory = BbDocumentIconUtil.toGradeCategory(scormBean.getGradeCategory());

                    if(gradeCategory != null && gradeCategory != GradeCategory.UNSUPPORTED) {
                        id = BbKitIconUtil.contentIconWithGradeCategory(gradeCategory, isWarning).getDrawableId();
                    }
                    else {
                        id = isWarning ? com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_assignment_warning_selector : com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_assignment_selector;
                    }
                }
                break;
            case COLLAB_SESSION:
                id = isWarning ? com.melnofen.android.bblearnshared.R.drawable.shared_course_object_collab_session_warning_selector : com.melnofen.android.bblearnshared.R.drawable.shared_course_object_collab_session_selector;
                break;
            case TEXTBOOK:
            case TEXTBOOK_MANUAL:
                // Textbooks and syllabi have no warning variant, so isWarning does not change
                // their icon.
                id = com.melnofen.android.bblearnshared.R.drawable.shared_course_object_text_book_selector;
                break;
            case SYLLABUS:
                id = com.melnofen.android.bblearnshared.R.drawable.shared_course_object_text_document_selector;
                break;
            case DOCUMENT:
            case CONTENT_ITEM:
                // Documents, content items and the media mashup types below all share the
                // multiple-document icon.
                id = isWarning ? R.drawable.shared_course_object_document_multiple_warning_selector : R.drawable.shared_course_object_document_multiple_selector;
                break;
            case FLICKER_MASHUP:
            case KALTURA_MEDIA:
            case YOUTUBE_MASHUP:
            case SLIDERSHARE_MASHUP:
                id = isWarning ? R.drawable.shared_course_object_document_multiple_warning_selector : R.drawable.shared_course_object_document_multiple_selector;
                break;
            case NON_CALCULATED_ITEM:
                id = isWarning ? com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_my_grades_warning_selector : com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_my_grades_selector;
                break;
            default:
                // Unlisted types, such as OTHER or COURSE_LINK, fall back to the blank document
                // icon and are logged at debug level.
                id = isWarning ? R.drawable.shared_course_object_document_blank_warning_selector : R.drawable.shared_course_object_document_blank_selector;
                Logr.debug("Unknown document type!");
        }

        return id;
    }
}
