/*
 * Gathers the string keys and integer codes used to open assessment-related components by name and
 * to pass parameters to them. Each nested class groups one component's name with the keys it
 * takes, and the outer constant names the course content settings component.
 */
package com.melnofen.android.assessmentdetail;

public class AssessmentOuterComponents {
    /**
     * Holds only a component name; this class defines no parameter keys for it.
     */
    public static final String COURSE_CONTENT_SETTINGS_COMPONENT_NAME = "coursecontentsettings";

    /**
     * Constants here run as KEY_ names, then OPTIONAL_ names, then integer request and result
     * codes.
     */
    public static class AssessmentSubmission {
        public static final String COMPONENT_NAME = "submission_detail";

        public static final String KEY_PARAMETER_OUTLINE_TYPE = "outline_type";
        // Course ID
        public static final String KEY_PARAMETER_COURSE_ID = "course_id";
        // coursework ID
        public static final String KEY_PARAMETER_COURSEWORK_ID = "course_work_id";
        // submission ID
        public static final String KEY_PARAMETER_SUBMISSION_ID = "submission_id";

        public static final String KEY_PARAMETER_COLUMN_ID = "column_id";

        // Submission number
        public static final String OPTIONAL_PARAMETER_SUBMISSION_NUMBER = "submission_number";

        // Mode: review/edit/preview
        public static final String OPTIONAL_PARAMETER_MODE = "mode";
        /**
         * These are the three values for the mode key; the view constant holds the string review,
         * not view.
         */
        public static final String OPTIONAL_PARAMETER_MODE_VIEW = "review";
        public static final String OPTIONAL_PARAMETER_MODE_EDIT = "edit";
        public static final String OPTIONAL_PARAMETER_MODE_PREVIEW = "preview";

        public static final String OPTIONAL_PARAMETER_REQUIRE_PASSWORD = "require_password";
        public static final String OPTIONAL_PARAMETER_AUTO_SUBMIT = "auto_submit";
        public static final String OPTIONAL_PARAMETER_SINGLE_ATTEMPT = "single_attempt";
        public static final String OPTIONAL_PARAMETER_FORCE_COMPLETE = "force_complete";
        public static final String OPTIONAL_PARAMETER_SKIP_FORCE_COMPLETE = "skip_force_complete";
        public static final String OPTIONAL_PARAMETER_DETAIL_NAME = "coursework_name";
        public static final String OPTIONAL_PARAMETER_IS_OVERTIME = "is_overtime";
        public static final String OPTIONAL_PARAMETER_IS_SETTINGS_SUPPORTED = "is_settings_supported";
        public static final String OPTIONAL_PARAMETER_RESPONSIVE_URL = "responsive_url";
        /**
         * FileView.OPTIONAL_PARAM_IS_ORGANIZATION holds the same is_organization string, so either
         * constant yields the same key.
         */
        public static final String OPTIONAL_PARAM_IS_ORGANIZATION = "is_organization";

        /**
         * All seven codes are distinct values from 0xF000 to 0xF100; for example, 0xF0FF is 61695
         * and 0xF100 is 61696, so the two start-submission request codes are adjacent numbers.
         */
        public static final int RESULT_CODE_SAVING_SUBMISSION = 0xF001;
        public static final int RESULT_CODE_SUBMITTING_SUBMISSION = 0xF000;
        public static final int REQUEST_CODE_CONTENT_SETTINGS = 0xF002;
        public static final int RESULT_CODE_SETTINGS_DELETE = 0xF003;
        public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xF004;
        public static final int REQUEST_CODE_START_SUBMISSION = 0xF0FF;
        public static final int REQUEST_CODE_START_SUBMISSION_UNSUPPORT = 0xF100;
    }

    public static class Criteria {
        public static final String COMPONENT_NAME = "grading_criteria";

        public static final String PARAMS_CRITERIA_ID = "grading_criteria_id";
    }

    /**
     * Keys for opening a file view; these are separate constants from AssessmentSubmission's even
     * where the strings overlap.
     */
    public static class FileView {
        public static final String COMPONENT_NAME = "file_view";

        public static final String COURSE_ID = "course_id";
        /**
         * Spelled coursework_id here, whereas AssessmentSubmission.KEY_PARAMETER_COURSEWORK_ID is
         * course_work_id, so the two keys are not interchangeable.
         */
        public static final String COURSEWORK_ID = "coursework_id";
        public static final String CONTENT_ID = "content_id";
        public static final String PARAM_FILE_NAME = "file_name";
        public static final String PARAM_DISPLAY_INDEX = "display_index";
        public static final String PARAM_FILE_EXT = "file_extension";
        public static final String PARAM_FILE_TITLE = "title";
        public static final String PARAM_VIEW_URL = "view_url";
        public static final String KEY_ALLY_FILE_ID = "ally_file_id";
        public static final String PARAM_CONTENT_TYPE = "content_type";

        public static final String OPTIONAL_PARAM_IS_ORGANIZATION = "is_organization";
    }
}
