/*
 * Gathers shared string keys, request and result codes, limits and format patterns for the course
 * content settings screens, plus two small enums naming the settings operation and the kind of
 * detail being edited.
 */
package com.melnofen.android.bbcoursecontentsettings.data;

public class CourseContentSettingsConstants {

    /**
     * Keys are matched as exact strings between the code that stores a value and the code that
     * reads it. Changing one value breaks lookups that still use the old text.
     */
    public static final String ASSESSMENT_DETAILS = "ASSESSMENT_DETAILS";
    public static final String PARAM_ASSESSMENTDETAIL = "AssessmentDetail";
    public static final String VISIBILITY_TYPE = "VISIBILITY_TYPE";
    public static final String ATTEMPTS_COUNT = "ATTEMPTS_COUNT";
    public static final String NEW_ANNOUNCEMENT_COMMENT = "NEW_ANNOUNCEMENT_COMMENT";
    public static final String COURSE_ID = "course_id";
    public static final String DETAILS_TYPE = "DETAILS_TYPE";

    public static final String EDIT_DESCRIPTION = "EDIT_DESCRIPTION";
    public static final String EDIT_SETTINGS = "EDIT_SETTINGS";
    public static final String IS_SEQUENTIAL = "IS_SEQUENTIAL";
    public static final String DISCUSSION_CONTENT_ID = "discussion_content_id";
    public static final String DISCUSSION_THREAD_ID = "thread_id";
    public static final String BUNDLE_DESCRIPTION_CONTENT = "content";
    public static final String BUNDLE_CONTENT_DETAILS_VALUE = "CONTENT_DETAILS_VALUE";
    public static final String BUNDLE_CONTENT_DETAILS_TYPE = "CONTENT_DETAILS_TYPE";
    public static final String BUNDLE_COURSE_VIEW_TYPE = "COURSE_VIEW_TYPE";
    /**
     * Read as Java date patterns: h:mm a is a 12-hour time with an AM/PM marker, and d/M/yy gives
     * day and month without leading zeros and a two-digit year.
     */
    public static final String DUE_DATE_TIME_FORMAT = "h:mm a";
    public static final String DUE_DATE_FORMAT = "d/M/yy";
    /**
     * The two result codes are distinct and adjacent, so a result handler can tell a delete apart
     * from a submit.
     */
    public static final int RESULT_CODE_SETTINGS_DELETE = 61443;
    public static final int RESULT_CODE_SETTINGS_SUBMIT = 61444;
    public static final int MAX_POINT_TEXT_LIMIT = 5;
    public static final String GRADABLE_MAX_POINTS_DEFAULT = "100";
    public static final String SETTINGS_DIALOG_SUBMIT = "SETTINGS_DIALOG_SUBMIT";
    public static final String SETTINGS_CONTENT_ITEM_TYPE = "settings_content_item_type";
    public static final int GRADABLE_DISCUSSION_ONE_DAY = 1;
    /**
     * Attempt caps differ by course view: 99 for original courses and 10 for ultra courses.
     */
    public static final int MAX_ATTEMPTS_ORIGINAL_COURSE = 99;
    public static final int MAX_ATTEMPTS_ULTRA_COURSE = 10;
    public static final String REQUIRED_PARAMETER_IS_ORGANIZATION = "is_organization";

    public static final String REQUIRED_PARAMETER_ASSIGNED_GROUP_ID = "assigned_group_id";
    /**
     * The request codes 2020 and 2021 differ so results from text editing and option selection can
     * be told apart, and each has its own result key.
     */
    public static final int REQUEST_CODE_TEXT_EDIT = 2020;
    public static final String RESULT_KEY_TEXT_EDIT = "result_content_text_edit";

    public static final int REQUEST_CODE_OPTION_SELECTION = 2021;
    public static final String RESULT_KEY_OPTION_SELECTION = "result_content_option_selection";

    public static final int ALERT_AUTO_DISMISS_DURATION = 3000;
    public enum ContentSettingsOperation {
        SUBMIT,
        DELETE
    }

    /**
     * Alpha 1.0 draws the delete icon fully opaque, and 0.5 draws it half transparent.
     */
    public static final float DELETE_ICON_ALPHA_MAX = 1.0f;
    public static final float DELETE_ICON_ALPHA_HALF = 0.5f;

    public static final String KEY_COURSE_CONTENT_DISCUSSION = "course_content_discussion";
    public static final String KEY_IS_MEDIA_FORMAT = "is_media_format";
    public static final String KEY_LOAD_DETAIL_STATE = "load_detail_state";

    /**
     * Each constant carries an explicit code from 0 to 3 that currently matches its ordinal. The
     * code is stored in the package-visible mValue.
     */
    public enum DetailsType {
        NONE(0),
        VISIBILITY(1),
        DESCRIPTION(2),
        ATTEMPTS(3);

        int mValue;

        DetailsType(int value) {
            mValue = value;
        }
    }
}
