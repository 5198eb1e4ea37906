/*
 * Defines the student-side feature factory: shared string key constants, request, response and
 * result enums, and abstract getters for fragments and features that a concrete subclass supplies.
 * One factory is held in the static sFeatureFactory inherited from FeatureFactorySharedBase.
 * setFeatureFactory stores it and getStudentInstance hands it back, falling back to a new
 * NoOpStudentFeatureFactory when the stored object is missing or is not a student factory.
 * getCourseFeature puts a gate in front of the subclass's getCourseFeatureImpl, and the
 * three-argument getAssessmentsOverviewFragment fills in a default page index before calling the
 * abstract four-argument form.
 */
package com.melnofen.android.bbstudentshared.util;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bblearnshared.util.FeatureFactorySharedBase;
import com.melnofen.android.bbstudentshared.feature.CourseFeature;
import com.melnofen.android.bbstudentshared.feature.NoOpCourseFeature;

/**
 * Abstract, so only a subclass that implements every getter below can be installed with
 * setFeatureFactory.
 */
public abstract class FeatureFactoryStudentBase extends FeatureFactorySharedBase {

    /**
     * String keys shared across the program; readers and writers match on the string value, so a
     * constant can be renamed freely but changing its text breaks any code still using the old
     * text.
     */
    public static final String EXTRA_SECTION_NAME = "extra_section_name";
    public static final String EXTRA_COURSE_BEAN = "extra_course_bean";
    public static final String EXTRA_FOLDER_BEAN = "extra_folder_bean";
    public static final String EXTRA_LINK_BEAN = "extra_link_bean";
    public static final String EXTRA_EMAIL_ADDRESS = "extra_email_address";
    public static final String EXTRA_POST_BEAN = "extra_post_bean";
    public static final String EXTRA_GRADE_BEAN = "extra_grade_bean";
    public static final String EXTRA_DOCUMENT_BEAN = "extra_document_bean";
    public static final String EXTRA_OUTLINE_OBJECT_LIST = "extra_outline_object_list";
    public static final String EXTRA_PROGRAM_TITLE = "extra_program_title";
    public static final String EXTRA_PROGRAM_ID = "extra_program_id";
    public static final String EXTRA_COURSE_ID = "extra_course_id";
    /**
     * The stored text differs from the constant name here (and for the init page index, parent
     * folder, comment-expanded and login title keys), so any code matching the raw text must use
     * the value, not a form derived from the name.
     */
    public static final String EXTRA_COURSE_NAME = "extra_course_title";
    public static final String EXTRA_COURSE_PROGRAM_ID = "extra_course_program_id";
    public static final String EXTRA_COURSE_TERM_ID = "extra_course_term_id";
    public static final String EXTRA_COURSE_SET_ID = "extra_course_set_id";
    public static final String EXTRA_COURSE_INIT_PAGE_INDEX = "extra_course_init_page_num";
    public static final String EXTRA_COURSE_TIME_LINE = "extra_course_time_line";
    public static final String EXTRA_COURSE_WORKLOAD_LIST = "extra_course_workload_list";
    public static final String EXTRA_COURSE_ARRANGEMENT_DISPLAY_LIST = "extra_course_arrangement_display_list";
    public static final String EXTRA_COURSE_HIDDEN_TIME_LINE_COUNT = "extra_course_hidden_time_line_count";
    public static final String EXTRA_COURSE_DETAIL_DATA = "extra_course_detail_data";
    public static final String EXTRA_COURSE_SHOW_HIDE_ON = "extra_course_show_hide_on";
    public static final String EXTRA_OPEN_COURSE_FOLDER = "extra_course_open_folder";
    public static final String EXTRA_TIMELINE_EXT_INFO_DATA = "extra_timeline_ext_info_data";
    public static final String EXTRA_COURSE_SUB_PROGRAM_ID = "extra_course_sub_program_id";
    public static final String EXTRA_DISCUSSION_TYPE = "extra_discussion_type";
    public static final String EXTRA_DISCUSSION_CONTENT_ID = "extra_discussion_content_id";
    public static final String EXTRA_DISCUSSION_THREAD = "extra_discussion_thread";
    public static final String EXTRA_DISCUSSION_POST_ID = "extra_discussion_post_id";
    public static final String EXTRA_DISCUSSION_REPLIED_POST_AUTHOR = "extra_discussion_replied_post_author";
    public static final String EXTRA_DISCUSSION_REPLIED_POST_CONTENT = "extra_discussion_replied_post_content";
    public static final String EXTRA_DISCUSSION_REPLIED_POST_DATE = "extra_discussion_replied_post_date";
    public static final String EXTRA_PARENT_FOLDER_ID = "extra_discussion_folder_id";
    public static final String EXTRA_DISCUSSION_ID = "extra_discussion_id";
    public static final String EXTRA_IS_DISCUSSION_FOLDER = "extra_is_discussion_folder";
    public static final String EXTRA_DISCUSSION_KEY = "extra_discussion_key";
    public static final String EXTRA_DISCUSSION_POST_CONTENT = "extra_discussion_post_content";
    public static final String EXTRA_EDIT_ROOT_POST = "extra_edit_root_post";
    public static final String EXTRA_EDIT_SEED_POST = "extra_edit_seed_post";
    public static final String EXTRA_IS_SEED_POST = "extra_is_seed_post";
    public static final String EXTRA_ALLOW_ANONYMOUS_POST = "extra_allow_anonymous_post";
    public static final String EXTRA_DISCUSSION_TITLE = "extra_discussion_title";
    public static final String EXTRA_DISCUSSION_POST = "extra_discussion_post";
    public static final String EXTRA_PARENT_POST = "extra_parent_post";
    public static final String EXTRA_DISCUSSION_GROUP_ID = "extra_discussion_group_id";
    public static final String EXTRA_DISCUSSION_ACTION = "extra_discussion_action";
    public static final String EXTRA_COURSE_PLAN_ID = "extra_course_plan_id";
    public static final String EXTRA_COURSE_PLAN_DATA = "extra_course_plan_data";
    public static final String EXTRA_COURSE_LIST_MODE = "extra_course_list_mode";
    public static final String EXTRA_COURSE_OUTLINE_ACTION = "extra_course_outline_action";
    public static final String EXTRA_CLASS_SCHEDULE_IDX = "extra_class_schedule_idx";
    public static final String EXTRA_COURSE_SCHEDULE_OPTION = "extra_course_schedule_option";
    public static final String EXTRA_COURSE_COLOR = "extra_course_color";
    public static final String EXTRA_ITEM_DATA = "extra_item_data";
    public static final String EXTRA_VERIFICATION_CODE = "extra_verification_code";
    public static final String EXTRA_VERIFICATION_CODE_HINT = "extra_verification_code_hint";
    public static final String EXTRA_COMMENT_EXPANDED_BY_DEFAULT = "extra_text_expanded_by_default";
    public static final String EXTRA_SUBMISSION_MODE = "extra_submission_mode";
    public static final String EXTRA_SUBMISSION_BEAN = "extra_submission_bean";
    public static final String EXTRA_SUBMISSION_ID = "extra_submission_id";
    public static final String EXTRA_LAYER_TITLE = "extra_layer_title";
    public static final String EXTRA_TEST_ASSIGNMENT_TYPE = "extra_test_assignment_type";
    public static final String EXTRA_TEST_ASSIGNMENT_TITLE = "extra_test_assignment_title";
    public static final String EXTRA_TEST_ASSIGNMENT_ID = "extra_test_assignment_id";
    public static final String EXTRA_LOGIN_TITLE = "extra_bbid_title";
    public static final String EXTRA_GRADE_SUBMISSION_ENABLED = "extra_grade_submission_enabled";
    public static final String EXTRA_ADD_COURSE_TYPE = "extra_add_course_type";
    public static final String EXTRA_COURSE_ID_TO_BE_REPLACED = "extra_course_id_to_be_replaced";
    /**
     * The value is camelCase, unlike the snake_case keys around it, so a lookup by text must use
     * it exactly.
     */
    public static final String EXTRA_COURSE_PICKER_SUPPORTED_DOCUMENT_TYPES = "extraCoursePickerSupportedDocumentTypes";
    public static final String EXTRA_CLASS_SCHEDULE_PREFERENCE = "extra_class_schedule_preference";
    public static final String EXTRA_DEFAULT_ANIMATION = "extra_default_animation";
    public static final String PLANNER_SHARED_PREFERENCE_ALWAYS_DO_FTUE = "planner_shared_preference_always_do_ftue";
    public static final String PLANNER_SETTING_WHAT_TO_UPDATE = "planner_setting_what_to_update";
    public static final String PLANNER_SETTING_UPDATE_INTERESTS = "planner_setting_update_interests";
    public static final String PLANNER_SETTING_UPDATE_PERSONAL_INFO = "planner_setting_update_personal_info";
    public static final String EXTRA_FOLDER_ID = "extra_folder_id";
    public static final String EXTRA_EMPHASIS_ID = "extra_emphasis_id";
    public static final String EXTRA_IS_CONNECT_ANOTHER_SCHOOL = "extra_is_connect_another_school";
    public static final String EXTRA_NEED_BUMP_UP_SUBMIT_COUNT = "extra_need_bump_up_submit_count";
    public static final String EXTRA_ORIGINAL_FRAGMENT_TYPE = "extra_original_fragment_type";
    public static final String EXTRA_CLASS_SCHEDULE_INDEX_TO_INSERT = "extra_class_schedule_index_to_insert";
    public static final String EXTRA_COURSE_DETAIL_NEED_FETCH_DATA = "extra_course_detail_need_fetch_data";
    public static final String EXTRA_SCHEDULE_DATA_CHANGED = "extra_schedule_data_changed";
    public static final String EXTRA_APT_CURRICULUM_ANIMATION_INFO = "extra_apt_curriculum_animation_info";
    /**
     * Two fixed int codes whose meaning lies only in exact matches; changing one means changing
     * every place that produces or compares it.
     */
    public static final int ACTIVITY_RESULT_LOCAL_FILE_PICKER_REQUESTED = 777456;
    public static final int ACTIVITY_RESULT_LOGIN_NON_LEARN_USER = 468414;

    /**
     * NONE is first, so its ordinal is 0; inserting or reordering constants shifts ordinal() for
     * every later constant, which matters to any code that stores ordinals rather than names.
     */
    public enum FeatureRequestCode {
        NONE,
        ASSESSMENTS_VIEW_PAGE,
        TAKE_ASSESSMENTS,
        SUBMIT_ASSESSMENTS,
        START_DISCUSSION,
        VIEW_POST_DETAIL,
        REPLY_DISCUSSION_POST,
        EDIT_DISCUSSION_POST,
        EDIT_ROOT_POST,
        APT_CHECK_ACADEMIC_PLAN,
        APT_ADD_COURSE,
        APT_REMOVE_COURSE,
        APT_EDIT_COURSE,
        APT_EDIT_CLASS,
        APT_SELECT_WORKLOAD,
        APT_PREFERENCE_SELECT_DAY,
        APT_PREFERENCE_SELECT_CLASS_FORMAT,
        APT_PREFERENCE_SELECT_CLASS_LOCATION,
        APT_PREFERENCE_SELECT_TIME,
        APT_SET_CLASS_PREFERENCE
    }

    /**
     * Keys naming the data a response carries, with NONE as the first placeholder; the same
     * ordinal caution as FeatureRequestCode applies.
     */
    public enum FeatureResponseDataKey {
        NONE,
        APT_TERM_TO_SWITCH_ID,
        APT_ACADEMIC_PLAN_SWITCHED,
        APT_EST_GRAD_CHANGE_TYPE,
        APT_EST_GRAD_TERM,
        APT_COURSE_UPDATE_RESULT_DATA,
        APT_CREDITS_IN_TERM,
        APT_ADDED_OR_REMOVE_TERM_ID,
        APT_SELECTED_WORKLOAD,
        APT_SELECTED_PREFERENCE_VALUE,
        APT_PREFERENCE_VALUE_LIST
    }

    /**
     * Outcome values ordered by name prefix (assessments, discussion posts, then APT), with NONE
     * first.
     */
    public enum FeatureResultStatus {
        NONE,
        ASSESSMENTS_UPDATE_SUCCESS,
        ASSESSMENTS_UPDATE_FAILED,
        ASSESSMENTS_UPDATE_CANCEL,
        START_DISCUSSION_SUCCESS,
        EDIT_POST_SUCCESS,
        EDIT_ROOT_POST_SUCCESS,
        REPLY_POST_SUCCESS,
        APT_ACADEMIC_PLAN_UPDATED,
        APT_ACADEMIC_PLAN_VIEWED,
        APT_COURSE_ADDED,
        APT_COURSE_REMOVED,
        APT_COURSE_EDITED,
        APT_CLASS_SECTION_UPDATED,
        APT_CLASS_SECTION_KEPT,
        APT_WORKLOAD_SELECTED,
        APT_SELECT_WORKLOAD_CANCEL,
        APT_PREFERENCE_VALUE_UPDATED,
        APT_BACK_TO_LAYER,
        APT_SET_CLASS_PREFERENCE_SUCCEED,
        APT_CLASS_SAVE_SCHEDULE,
        APT_SET_CLASS_PREFERENCE_CANCEL
    }

    /**
     * The three-argument getAssessmentsOverviewFragment passes COURSE_OUTLINE_PAGE_INDEX, so that
     * call opens at page 0; 1 selects the grades page.
     */
    public static final int COURSE_OUTLINE_PAGE_INDEX = 0;
    public static final int COURSE_GRADES_PAGE_INDEX = 1;

    /**
     * The instanceof test is also false for null, so both a missing factory and one that is only a
     * FeatureFactorySharedBase log a warning and get a fresh NoOpStudentFeatureFactory. Nothing is
     * stored, so each such call builds a new instance and warns again until setFeatureFactory
     * runs.
     */
    public static FeatureFactoryStudentBase getStudentInstance() {
        if (!(sFeatureFactory instanceof FeatureFactoryStudentBase)) {
            Logr.warn("Feature Factory is not initialized correctly");
            return new NoOpStudentFeatureFactory();
        }

        return (FeatureFactoryStudentBase) sFeatureFactory;
    }

    /**
     * The parameter shadows the inherited static field, so the assignment must be qualified with
     * the class name or it would only overwrite the parameter. Accepting only this type keeps the
     * cast in getStudentInstance from failing for factories set here.
     */
    public static void setFeatureFactory(FeatureFactoryStudentBase sFeatureFactory) {
        FeatureFactoryStudentBase.sFeatureFactory = sFeatureFactory;
    }

    /**
     * This class adds no checks around the abstract getters, so whatever the subclass returns,
     * including null, reaches the caller unchanged.
     */
    public abstract LayerFragment getStreamFragment();

    public abstract LayerFragment getProfileFragment();

    public abstract LayerFragment getGradesFragment();

    public abstract LayerFragment getFeedbackFragment();

    public abstract LayerFragment getProgramListFragment();

    public abstract LayerFragment getSettingsFragment();

    public abstract Class getSubmissionUploadService();

    /**
     * The null test short-circuits, so the COURSES availability flag is read only once a factory
     * is installed; if either check fails, the caller gets a new NoOpCourseFeature instead of the
     * subclass's implementation.
     */
    public CourseFeature getCourseFeature() {
        if (sFeatureFactory != null && getFeatureAvailabilityFlag(FeatureType.COURSES)) {
            return getCourseFeatureImpl();
        }

        return new NoOpCourseFeature();
    }

    /**
     * Within this class it is reached only through getCourseFeature's gate; calling it directly
     * skips the COURSES availability check.
     */
    public abstract CourseFeature getCourseFeatureImpl();

    /**
     * For example, getAssessmentsOverviewFragment(ds, c, u) becomes the four-argument call with
     * initPageIndex 0, the outline page.
     */
    public LayerFragment getAssessmentsOverviewFragment(String dataSourceId, String courseId, String userId) {
        return getAssessmentsOverviewFragment(dataSourceId, courseId, userId, COURSE_OUTLINE_PAGE_INDEX);
    }

    public abstract LayerFragment getAssessmentsOverviewFragment(String dataSourceId, String courseId, String userId, int initPageIndex);

    public abstract LayerFragment getCourseTimelineFragment();

    public abstract LayerFragment getCalendarFragment();
}
