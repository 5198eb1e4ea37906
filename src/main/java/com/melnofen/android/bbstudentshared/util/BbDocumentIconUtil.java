/*
 * Picks drawable resources for course content: file icons from a document type or a file
 * extension, and list icons from a course outline type. Outline icons come in normal and warning
 * variants chosen by an alert flag. For tests, LTI connections and SCORM items the icon may
 * instead follow the item's grade category, which toGradeCategory derives from the bean. Each
 * method reads only its arguments and returns or sets an icon, with no shared state.
 */
package com.melnofen.android.bbstudentshared.util;

import android.widget.ImageView;

import com.melnofen.android.bbstudentshared.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.grade.bean.GradeCategoryBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.LTIConnectionBean;
import com.melnofen.mobile.shared.model.outline.bean.ScormBean;
import com.melnofen.mobile.shared.model.outline.bean.TestBean;

/**
 * Icon utility for View Document specific objects
 */
public class BbDocumentIconUtil {

    /**
     * Shows the file icon of the given document type; a null type gets the blank document icon.
     */
    public static void setDocumentIcon(ImageView imageView, DocumentType documentType) {
        // The document type is matched to the FileType constant of the same name, so a
        // DocumentType constant with no namesake in FileType makes valueOf throw
        // IllegalArgumentException. A null type passes null on to the icon lookup.
        FileType fileType = documentType == null ? null : FileType.valueOf(documentType.name());
        imageView.setImageResource(BbKitIconUtil.fileIconWithType(fileType, false).getDrawableId());
    }

    /**
     * Returns a selector drawable id for an outline type, and isAlert picks the warning variant
     * where one exists. The bean only matters for TEST, LTI_CONNECTION and SCORM. A null type
     * throws NullPointerException at the switch.
     */
    public static int getCourseObjectIconSelectorByOutlineType(StudentConstantEnum.CourseOutlineType type, boolean isAlert, CourseOutlineObjectBean contentorPanelBeanObj) {
        int courseObjectIcon;
        switch (type) {
            case DOCUMENT:
            case CONTENT_ITEM:
                // DOCUMENT and CONTENT_ITEM share one icon. Every case assigns courseObjectIcon
                // before leaving the switch, so it is always set on return.
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_document_multiple_warning_selector :
                        R.drawable.shared_course_object_document_multiple_selector;
                break;
            case ASSIGNMENT:
            case TURNITIN:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_assignment_warning_selector :
                        R.drawable.shared_course_object_assignment_selector;
                break;
            case TEST:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_test_warning_selector :
                        R.drawable.shared_course_object_test_selector;

                // Only a TestBean can refine the icon; any other bean, or null, keeps the plain
                // test icon. A non-null category always replaces it, and toGradeCategory returns
                // null only when the bean has no grade category.
                if(contentorPanelBeanObj instanceof TestBean) {
                    GradeCategoryBean gradeCategory =  ((TestBean) contentorPanelBeanObj).getGradeCategory();
                    GradeCategory category = toGradeCategory(gradeCategory);
                    if(category != null) {
                        courseObjectIcon = BbKitIconUtil.contentIconWithGradeCategory(category, isAlert).getDrawableId();
                    }
                }
                break;
            case WEB_LINK:
            case LINK:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_link_warning_selector :
                        R.drawable.shared_course_object_link_selector;
                break;
            case FOLDER:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_folder_warning_selector :
                        R.drawable.shared_course_object_folder_selector;
                break;
            case CALCULATED_GRADE:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_calculations_warning_selector :
                        R.drawable.shared_course_object_calculations_selector;
                break;
            case DISCUSSION_THREAD:
            case GRADED_DISCUSSION_THREAD:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_discussion_warning_selector :
                        R.drawable.shared_course_object_discussion_selector;
                break;
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_discussion_group_warning_selector :
                        R.drawable.shared_course_object_discussion_group_selector;
                break;
            case SELF_AND_PEER:
            case SURVEY:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_survey_warning_selector :
                        R.drawable.shared_course_object_survey_selector;
                break;
            case BLOG:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_blog_warning_selector :
                        R.drawable.shared_course_object_blog_selector;
                break;
            case JOURNAL:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_journal_warning_selector :
                        R.drawable.shared_course_object_journal_selector;
                break;
            case WIKI:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_wiki_warning_selector :
                        R.drawable.shared_course_object_wiki_selector;
                break;
            case LTI_CONNECTION:
                courseObjectIcon = isAlert ? com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_lti_warning_selector :
                        com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_lti_selector;
                // Same refinement as for tests, except that a category equal to UNSUPPORTED also
                // keeps the generic LTI icon.
                if(contentorPanelBeanObj instanceof LTIConnectionBean) {
                    GradeCategoryBean gradeCategory =  ((LTIConnectionBean) contentorPanelBeanObj).getGradeCategory();
                    GradeCategory category = toGradeCategory(gradeCategory);
                    if(category != null && category != GradeCategory.UNSUPPORTED) {
                        courseObjectIcon = BbKitIconUtil.contentIconWithGradeCategory(category, isAlert).getDrawableId();
                    }
                }
                break;
            case TEXTBOOK_MANUAL:
            case TEXTBOOK:
                // Textbooks and the syllabus have one icon each and ignore isAlert.
                courseObjectIcon = com.melnofen.android.bblearnshared.R.drawable.shared_course_object_text_book_selector;
                break;
            case SYLLABUS:
                courseObjectIcon = com.melnofen.android.bblearnshared.R.drawable.shared_course_object_text_document_selector;
                break;
            case COLLAB_SESSION:
                courseObjectIcon = isAlert ? com.melnofen.android.bblearnshared.R.drawable.shared_course_object_collab_session_warning_selector :
                        com.melnofen.android.bblearnshared.R.drawable.shared_course_object_collab_session_selector;
                break;
            case SCORM:
                courseObjectIcon = isAlert ? com.melnofen.mobile.android.bbkit.R.drawable.bbkit_content_object_text_warning_selector :
                        com.melnofen.mobile.android.bbkit.R.drawable.bbkit_content_object_text_selector;
                // For a ScormBean the text icon is always replaced: by the grade category icon
                // when the category is usable, otherwise by the assignment icon. Any other bean
                // keeps the text icon.
                if(contentorPanelBeanObj instanceof ScormBean) {
                    GradeCategoryBean gradeCategory =  ((ScormBean) contentorPanelBeanObj).getGradeCategory();
                    GradeCategory category = toGradeCategory(gradeCategory);
                    if(category != null && category != GradeCategory.UNSUPPORTED) {
                        courseObjectIcon = BbKitIconUtil.contentIconWithGradeCategory(category, isAlert).getDrawableId();
                    } else {
                        courseObjectIcon = isAlert ? com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_assignment_warning_selector :
                                com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_assignment_selector;
                    }
                }
                break;
            // Media mashups and Kaltura media share the multi-document icon used for DOCUMENT and
            // CONTENT_ITEM.
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case KALTURA_MEDIA:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_document_multiple_warning_selector :
                        R.drawable.shared_course_object_document_multiple_selector;
                break;
            case NON_CALCULATED_ITEM:
                courseObjectIcon = isAlert ? com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_my_grades_warning_selector :
                        com.melnofen.mobile.android.bbkit.R.drawable.bbkit_course_object_my_grades_selector;
                break;
            // Every type with no case of its own, such as OTHER, COURSE_LINK or UNSUPPORTED, ends
            // here with the blank document icon and a debug log line.
            default:
                courseObjectIcon = isAlert ? R.drawable.shared_course_object_document_blank_warning_selector :
                        R.drawable.shared_course_object_document_blank_selector;
                Logr.debug("Unknown document type!");
        }
        return courseObjectIcon;
    }

    /**
     * Returns null for a null bean. Otherwise it maps the bean's numeric type through
     * SharedConst.GradeCategoryType to one of eight categories.
     */
    public static GradeCategory toGradeCategory(GradeCategoryBean gradeCategory) {
        if (gradeCategory == null) {
            return null;
        }
        // Types with no case of their own come out as TEST rather than null, so a caller that
        // checks only for null still gets a category for any non-null bean.
        final GradeCategory fallback = GradeCategory.TEST;
        SharedConst.GradeCategoryType type = SharedConst.GradeCategoryType.getTypeFromValue(gradeCategory.getType());
        switch (type) {
            case GRADE_CATEGORY_ASSIGNMENT:
                return GradeCategory.ASSIGNMENT;
            case GRADE_CATEGORY_SURVEY:
                return GradeCategory.SURVEY;
            case GRADE_CATEGORY_EXAM:
                return GradeCategory.EXAM;
            case GRADE_CATEGORY_HOMEWORK:
                return GradeCategory.HOMEWORK;
            case GRADE_CATEGORY_PRESENTATION:
                return GradeCategory.PRESENTATION;
            case GRADE_CATEGORY_QUIZ:
                return GradeCategory.QUIZ;
            case GRADE_CATEGORY_DISCUSSION:
                return GradeCategory.DISCUSSION;
            case GRADE_CATEGORY_CUSTOM_ASSESSMENT:
                return GradeCategory.CUSTOM_ASSESSMENT;
            default:
                return fallback;
        }
    }

    /**
     * The file icon of a document type given as its extension ("pdf", "docx", ...).
     */
    public static int getDocumentIconResIdByDocumentType(String documentType) {
        // The extension is first resolved to a DocumentType. Its constant name must also name a
        // FileType constant, or valueOf throws IllegalArgumentException.
        FileType fileType = FileType.valueOf(DocumentType.getFromExtension(documentType).name());
        return BbKitIconUtil.fileIconWithType(fileType, false).getDrawableId();
    }
}
