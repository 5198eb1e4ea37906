/*
 * Registers a navigation component named "file_view" that picks a tablet or phone activity and
 * turns the parameters of its inherited path segment into a key-parameter map. getKeyParameters
 * keeps identifying parameters by trying three cases in a fixed order: a document URL with
 * extension and type, a bare URL, or a course and content id pair. It then adds a fixed set of
 * flags and labels whichever case ran. Most of the class is shared string and int constants:
 * parameter keys, action words, callback event names, request and result codes. For these the
 * literal value is the contract, since strings match only when equal. The nested ContentSettings
 * class holds keys and codes for a content settings screen and builds the component URI that opens
 * it.
 */
package com.melnofen.android.bbfileview;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

/**
 * Overrides three hooks of BaseComponentImpl. getPathSegment and isTablet, which those overrides
 * depend on, are inherited, so what they return is decided by the base class. All state read here
 * comes from that inherited path segment; the class adds no fields of its own beyond constants.
 */
public class FileViewComponent extends BaseComponentImpl {
    /**
     * Fixed int result code 101; any comparison against it needs this exact value, so a change
     * here has to be matched wherever the number is checked.
     */
    public static final int RESULT_FILE_VIEW = 101;

    /**
     * Component name for this screen; it is a different string from COMPONENT_NAME_FEEDBACK
     * further down.
     */
    public static final String COMPONENT_NAME = "file_view";

    /**
     * Parameter keys from here on are names looked up in the path segment's parameter map. Lookups
     * are by exact string, so the snake_case value of each constant, not the constant name, is
     * what an incoming parameter must be called.
     */
    public static final String KEY_FROM_STREAM = "from_stream";

    public static final String KEY_NAVIGATE_IMMEDIATELY = "navigate_immediately";

    /**
     * The values under "is_item", "is_bbpage" and "from_stream" are copied into the key-parameter
     * map as raw strings without being parsed to booleans, so a value like "yes" passes through
     * unchanged.
     */
    public static final String KEY_IS_ITEM = "is_item";

    public static final String KEY_IS_BBPAGE = "is_bbpage";

    public static final String KEY_IS_RWD_COURSE = "is_rwd_course";

    /**
     * A non-empty value under this key sends getKeyParameters into one of its first two branches,
     * after which any course id and content id are not copied.
     */
    public static final String KEY_VIEW_URL = "view_url";

    /**
     * The extension reaches the key-parameter map only together with a non-empty URL and a content
     * type that parses to the document type value; in every other case it is left out.
     */
    public static final String KEY_FILE_EXTENSION = "file_extension";

    public static final String KEY_FILE_MODEL = "file_model";

    public static final String KEY_CONTENT_ID = "content_id";

    /**
     * The content type travels as a string. isDocumentType parses it as a decimal integer and
     * compares it with the value of ContentType.DOCUMENT.
     */
    public static final String KEY_CONTENT_TYPE = "content_type";

    /**
     * getKeyParameters copies the file name on every call, whichever branch runs, because it puts
     * this key again after the branches.
     */
    public static final String KEY_FILE_NAME = "file_name";

    public static final String KEY_TITLE = "title";

    /**
     * The ally file id is put into the key-parameter map on every call, as a null entry when the
     * parameter is absent.
     */
    public static final String KEY_ALLY_FILE_ID = "ally_file_id";

    public static final String KEY_ALLY_BASE_URL = "ally_base_url";

    public static final String KEY_ALLY_CLIENT_ID = "ally_client_id";

    public static final String KEY_DOWNLOAD_ALLY = "download_ally";

    public static final String KEY_COURSE_ID = "course_id";

    /**
     * "load_ally" and "download_ally" are copied as raw strings on every call, even when absent.
     */
    public static final String KEY_LOAD_ALLY = "load_ally";
    public static final String KEY_GIF = "gif";

    /**
     * The value carries a "key_" prefix, unlike the other keys here, so the full string
     * "key_peek_type" is the name a parameter must use.
     */
    public static final String KEY_PEEK_TYPE = "key_peek_type";

    /**
     * Unlike the other flags, this one reaches the key-parameter map only when its value parses as
     * true.
     */
    public static final String KEY_IS_ORGANIZATION = "is_organization";

    public static final String KEY_COURSE_ROLE_MEMBERSHIP =  "course_role_membership";

    /**
     * These keys are camelCase, unlike the snake_case keys above. String matching is
     * case-sensitive, so "announcementId" and "announcement_id" are different keys.
     */
    public static final String KEY_ANNOUNCEMENT_ID =  "announcementId";

    public static final String KEY_STREAM_ENTRY_ID =  "streamEntryId";

    /**
     * Action names from here down to REFRESH have values spelled the same as their constant names.
     * A received "GOTO_DETAIL" therefore equals GOTO_DETAIL.
     */
    public static final String OPEN_COURSE_SETTINGS =  "OPEN_COURSE_SETTINGS";
    public static final String KEY_COURSE_NAME = "course_name";


    public static final String GOTO_DETAIL = "GOTO_DETAIL";

    public static final String GOTO_PARTICIPANTS = "GOTO_PARTICIPANTS";

    public static final String GOTO_DOWNLOAD = "GOTO_DOWNLOAD";

    public static final String GOTO_UPLOAD = "GOTO_UPLOAD";

    public static final String GOTO_SUBMISSION_RECEIPT = "GOTO_SUBMISSION_RECEIPT";

    public static final String GOTO_SETTINGS = "GOTO_SETTINGS";

    public static final String NEXT = "NEXT";
    public static final String PREV = "PREV";
    public static final String SEARCH = "SEARCH";
    public static final String REFRESH = "REFRESH";

    /**
     * Field names in camelCase; the literal values, such as "contentId" and "contentTitle", are
     * what must match, not the constant names.
     */
    public static final String RWD_CALLBACK_VALUE_EVENT = "event";
    public static final String RWD_CALLBACK_VALUE_CONTANTID = "contentId";
    public static final String RWD_CALLBACK_VALUE_TITLE = "contentTitle";
    public static final String RWD_CALLBACK_VALUE_CORRELATION_ID = "correlationId";
    public static final String RWD_CALLBACK_VALUE_PAGE_TITLE = "pageTitle";
    public static final String RWD_CALLBACK_VALUE_PERMISSION = "permission";
    /**
     * Its value is "sessionUrl"; any code matching on this constant compares against that string.
     */
    public static final String RWD_COLLAB_KEY_STATUS = "sessionUrl";

    /**
     * Callback event names follow. For most of them the value is the constant name without the
     * CALLBACK_ prefix, but matching goes by the literal value, so check the string itself before
     * relying on the name.
     */
    public static final String CALLBACK_ASSIGNMENT_SUBMISSION_OPENED = "ASSIGNMENT_SUBMISSION_OPENED";
    public static final String CALLBACK_EXAM_SUBMISSION_OPENED = "EXAM_SUBMISSION_OPENED";
    public static final String CALLBACK_EVENT_VIEW_OPENED = "EVENT_VIEW_OPENED";
    public static final String CALLBACK_PERSONAL_EVENT_OPENED = "PERSONAL_EVENT_OPENED";
    public static final String CALLBACK_PERSONAL_EVENT_CLOSED = "PERSONAL_EVENT_CLOSED";
    /**
     * This value ends with the SUBMISSION_OPENED suffix defined below. So do the assignment, exam,
     * homework, presentation, test and quiz submission values, so an endsWith check on that suffix
     * matches every one of them.
     */
    public static final String CALLBACK_STUDENT_SUBMISSION_OPENED = "STUDENT_SUBMISSION_OPENED";

    /**
     * The closed event reads DETAILS while the opened event on the next constant reads DETAIL.
     * They are separate literal strings, so neither can stand in for the other in an equals check.
     */
    public static final String CALLBACK_ASSESSMENT_DETAILS_CLOSED = "ASSESSMENT_DETAILS_CLOSED";

    public static final String CALLBACK_ASSESSMENT_DETAIL_OPENED = "ASSESSMENT_DETAIL_OPENED";
    public static final String CALLBACK_COLLAB_MANAGE_SESSION_OPENED = "COLLAB_MANAGE_SESSION_OPENED";
    public static final String CALLBACK_GRADABLE_ITEM_TAB_OPENED = "GRADABLE_ITEM_TAB_OPENED";
    public static final String CALLBACK_SUBMISSION_LIST_OPENED = "SUBMISSION_LIST_OPENED";
    public static final String CALLBACK_SUBMISSION_GRADING_OPENED = "SUBMISSION_GRADING_OPENED";
    public static final String CALLBACK_SUBMISSION_GRADING_CLOSED = "SUBMISSION_GRADING_CLOSED";
    public static final String CALLBACK_MULTIPLE_ATTEMPT_GRADING_OPENED = "MULTIPLE_ATTEMPT_GRADING_OPENED";
    public static final String CALLBACK_ATTEMPT_OPENED = "ATTEMPT_OPENED";
    public static final String CALLBACK_ATTEMPT_LOG_OPENED = "ATTEMPT_LOG_OPENED";
    public static final String CALLBACK_ATTEMPT_REVIEW_OPENED = "ATTEMPT_REVIEW_OPENED";
    public static final String CALLBACK_ATTEMPT_RUBRIC_OPENED = "ATTEMPT_RUBRIC_OPENED";
    public static final String CALLBACK_ATTEMPT_RUBRIC_CLOSED = "ATTEMPT_RUBRIC_CLOSED";
    public static final String CALLBACK_ASSESSMENT_MULTIPLE_ATTEMPT_OPENED = "ASSESSMENT_MULTIPLE_ATTEMPT_OPENED";
    public static final String CALLBACK_MULTIPLE_ATTEMPT_GRADING_CLOSED = "MULTIPLE_ATTEMPT_GRADING_CLOSED";
    public static final String CALLBACK_ASSESSMENT_PREVIEW_OPENED = "ASSESSMENT_PREVIEW_OPENED";
    public static final String CALLBACK_ADMIN_ANNOUNCEMENT_OPENED = "ADMIN_ANNOUNCEMENT_OPENED";
    public static final String CALLBACK_ANNOUNCEMENT_LIST_OPENED = "ANNOUNCEMENT_LIST_OPENED";
    public static final String CALLBACK_ANNOUNCEMENT_DETAIL_OPENED = "ANNOUNCEMENT_DETAIL_OPENED";
    public static final String CALLBACK_ANNOUNCEMENT_DETAIL_CLOSED = "ANNOUNCEMENT_DETAIL_CLOSED";
    public static final String CALLBACK_CLASS_SCHEDULE_OPENED = "CLASS_SCHEDULE_OPENED";
    public static final String CALLBACK_CONTENT_MARKET_OPENED = "CONTENT_MARKET_OPENED";
    public static final String CALLBACK_CONTENT_MARKET_CLOSED = "CONTENT_MARKET_CLOSED";
    public static final String CALLBACK_COURSE_ANALYTICS_PREMIUM_REPORTS_OPENED = "COURSE_ANALYTICS_PREMIUM_REPORTS_OPENED";
    public static final String CALLBACK_COURSE_ANALYTICS_COURSE_REPORTS_OPENED = "COURSE_ANALYTICS_COURSE_REPORTS_OPENED";
    public static final String CALLBACK_COURSE_ACTIVITY_ANALYTICS_OPENED = "COURSE_ACTIVITY_ANALYTICS_OPENED";
    public static final String CALLBACK_ANALYTICS_ALERT_SETTINGS_OPENED = "ANALYTICS_ALERT_SETTINGS_OPENED";
    public static final String CALLBACK_COURSE_CALENDAR_OPENED = "COURSE_CALENDAR_OPENED";
    public static final String CALLBACK_COURSE_CONTENT_OPENED = "COURSE_CONTENT_OPENED";
    public static final String CALLBACK_COURSE_CONTENT_CLOSED = "COURSE_CONTENT_CLOSED";
    public static final String CALLBACK_COURSE_EDIT_BANNER_OPENED = "COURSE_EDIT_BANNER_OPENED";
    public static final String CALLBACK_COURSE_EDIT_BANNER_CLOSED = "COURSE_EDIT_BANNER_CLOSED";
    public static final String CALLBACK_COURSE_MESSAGE_LIST_OPENED = "COURSE_MESSAGE_LIST_OPENED";
    public static final String CALLBACK_COURSE_MESSAGE_LIST_CLOSED = "COURSE_MESSAGE_LIST_CLOSED";
    public static final String CALLBACK_COURSE_MESSAGE_OPENED = "COURSE_MESSAGE_OPENED";
    public static final String CALLBACK_COURSE_GROUPS_STUDENT_OPENED = "COURSE_GROUPS_STUDENT_OPENED";
    public static final String CALLBACK_COURSE_GROUPS_OPENED = "COURSE_GROUPS_OPENED";
    public static final String CALLBACK_GRADE_AND_FEEDBACK_OPENED = "GRADE_AND_FEEDBACK_OPENED";
    public static final String CALLBACK_OVERALL_GRADE_OPENED = "OVERALL_GRADE_OPENED";
    public static final String CALLBACK_GRADE_CALCULATION_DETAIL_OPENED = "GRADE_CALCULATION_DETAIL_OPENED";
    public static final String CALLBACK_TOTAL_CALCULATION_GRADE_DETAIL_OPENED = "TOTAL_CALCULATION_GRADE_DETAIL_OPENED";
    public static final String CALLBACK_TOTAL_CALCULATION_GRADE_OPENED = "TOTAL_CALCULATION_GRADE_OPENED";
    public static final String CALLBACK_INSTITUTION_PAGE_OPENED = "INSTITUTION_PAGE_OPENED";
    public static final String CALLBACK_INSTITUTION_ADMIN_PAGE_OPENED = "INSTITUTION_ADMIN_PAGE_OPENED";
    public static final String CALLBACK_INSTITUTION_BRAND_DETAIL_OPENED = "INSTITUTION_BRAND_DETAIL_OPENED";
    public static final String CALLBACK_INSTITUTION_COLOR_SELECTION_OPENED = "INSTITUTION_COLOR_SELECTION_OPENED";
    public static final String CALLBACK_INSTITUTION_VIEW_LINKED_OPENED = "INSTITUTION_VIEW_LINKED_OPENED";
    public static final String CALLBACK_TOOLS_OPENED = "TOOLS_OPENED";
    public static final String CALLBACK_TOOLS_CLOSED = "TOOLS_CLOSED";
    public static final String CALLBACK_TOOL_LINK_OPENED = "TOOL_LINK_OPENED";
    public static final String CALLBACK_COURSE_SETTINGS_PANEL_OPENED = "COURSE_SETTINGS_PANEL_OPENED";
    public static final String CALLBACK_COURSE_SETTINGS_PANEL_CLOSED = "COURSE_SETTINGS_PANEL_CLOSED";
    public static final String CALLBACK_COURSE_CALENDAR_ADD_OFFICE_HOURS_OPENED = "COURSE_CALENDAR_ADD_OFFICE_HOURS_OPENED";
    public static final String CALLBACK_COURSE_CALENDAR_CREATE_NEW_EVENT_OPENED = "COURSE_CALENDAR_CREATE_NEW_EVENT_OPENED";
    public static final String CALLBACK_CREATE_ASSIGNMENT_OPENED = "CREATE_ASSIGNMENT_OPENED";
    /**
     * Unlike its neighbours, this value has no _OPENED or _CLOSED ending, so a check on those
     * endings will not catch it.
     */
    public static final String CALLBACK_CREATE_DOCUMENT = "CREATE_DOCUMENT";
    public static final String CALLBACK_CREATE_TEST_OPENED = "CREATE_TEST_OPENED";
    public static final String CALLBACK_CREATE_SURVEY_OPENED = "CREATE_SURVEY_OPENED";
    public static final String CALLBACK_CREATE_MESSAGE_OPENED = "CREATE_MESSAGE_OPENED";
    public static final String CALLBACK_CREATE_MESSAGE_CLOSED = "CREATE_MESSAGE_CLOSED";
    public static final String CALLBACK_CREATE_MODULE_OPENED = "CREATE_MODULE_OPENED";
    public static final String CALLBACK_CREATE_LINK_PANEL_OPENED = "CREATE_LINK_PANEL_OPENED";
    public static final String CALLBACK_LTI_LINK_OPENED = "LTI_LINK_OPENED";
    public static final String CALLBACK_CREATE_LTI_PANEL_OPENED = "CREATE_LTI_PANEL_OPENED";
    public static final String CALLBACK_IMPORT_CONTENT_PANEL_OPENED = "IMPORT_CONTENT_PANEL_OPENED";
    public static final String CALLBACK_CONTENT_COLLECTION_PICKER_OPENED = "CONTENT_COLLECTION_PICKER_OPENED";
    public static final String CALLBACK_CONTENT_COLLECTION_PICKER_CLOSED = "CONTENT_COLLECTION_PICKER_CLOSED";
    public static final String CALLBACK_CONTENT_COPY_PANEL_OPENED = "CONTENT_COPY_PANEL_OPENED";
    public static final String CALLBACK_CONTENT_COPY_PANEL_CLOSED = "CONTENT_COPY_PANEL_CLOSED";
    public static final String CALLBACK_DIRECT_SUBMIT_PANEL_OPENED = "DIRECT_SUBMIT_PANEL_OPENED";
    public static final String CALLBACK_DIRECT_SUBMIT_PANEL_CLOSED = "DIRECT_SUBMIT_PANEL_CLOSED";
    public static final String CALLBACK_IP_CONTENT_COLLECTION_OPENED = "IP_CONTENT_COLLECTION_OPENED";
    public static final String CALLBACK_IP_CONTENT_COLLECTION_CLOSED = "IP_CONTENT_COLLECTION_CLOSED";
    public static final String CALLBACK_CONTENT_COLLECTION_SETTINGS_OPENED = "CONTENT_COLLECTION_SETTINGS_OPENED";
    public static final String CALLBACK_CONTENT_COLLECTION_SETTINGS_CLOSED = "CONTENT_COLLECTION_SETTINGS_CLOSED";
    public static final String CALLBACK_CONTENT_COLLECTION_PANEL_OPENED = "CONTENT_COLLECTION_PANEL_OPENED";
    public static final String CALLBACK_NEW_CONTENT_ITEM_PANEL_OPENED = "NEW_CONTENT_ITEM_PANEL_OPENED";
    public static final String CALLBACK_BULK_EDIT_CONTENT_PANEL_OPENED = "BULK_EDIT_CONTENT_PANEL_OPENED";
    public static final String CALLBACK_BULK_EDIT_CONTENT_PANEL_CLOSED = "BULK_EDIT_CONTENT_PANEL_CLOSED";
    public static final String CALLBACK_EXPORTS_PANEL_OPENED = "EXPORTS_PANEL_OPENED";
    public static final String CALLBACK_EXPORTS_PANEL_CLOSED = "EXPORTS_PANEL_CLOSED";
    public static final String CALLBACK_RELEASE_CONDITION_PANEL_OPENED = "RELEASE_CONDITION_PANEL_OPENED";
    public static final String CALLBACK_RELEASE_CONDITION_PANEL_CLOSED = "RELEASE_CONDITION_PANEL_CLOSED";
    public static final String CALLBACK_QUESTION_PICKER_PANEL_OPENED = "QUESTION_PICKER_PANEL_OPENED";
    public static final String CALLBACK_QUESTION_PICKER_PANEL_CLOSED = "QUESTION_PICKER_PANEL_CLOSED";
    public static final String CALLBACK_GRADES_AND_PARTICIPANTS_OPENED = "GRADES_AND_PARTICIPANTS_OPENED";
    public static final String CALLBACK_DASHBOARD_PAGE_OPENED = "DASHBOARD_PAGE_OPENED";
    public static final String CALLBACK_DASHBOARD_COURSE_LINK_CLICKED = "DASHBOARD_COURSE_LINK_CLICKED";
    public static final String CALLBACK_DASHBOARD_MESSAGE_BUTTON_CLICKED = "DASHBOARD_MESSAGE_BUTTON_CLICKED";
    public static final String CALLBACK_DASHBOARD_GRADE_BUTTON_CLICKED = "DASHBOARD_GRADE_BUTTON_CLICKED";
    public static final String CALLBACK_DISCUSSIONS_SETTINGS_OPENED = "DISCUSSIONS_SETTINGS_OPENED";
    public static final String CALLBACK_EDIT_BANNER_LOGO_OPENED = "EDIT_BANNER_LOGO_OPENED";
    public static final String CALLBACK_EDIT_BANNER_OPENED = "EDIT_BANNER_OPENED";
    public static final String CALLBACK_EDIT_QUIZ_OPENED = "EDIT_QUIZ_OPENED";
    public static final String CALLBACK_EDIT_EXAM_OPENED = "EDIT_EXAM_OPENED";
    public static final String CALLBACK_EDIT_TEST_OPENED = "EDIT_TEST_OPENED";
    public static final String CALLBACK_EDIT_SURVEY_OPENED = "EDIT_SURVEY_OPENED";
    public static final String CALLBACK_EDIT_ASSIGNMENT_OPENED = "EDIT_ASSIGNMENT_OPENED";
    public static final String CALLBACK_EDIT_HOMEWORK_OPENED = "EDIT_HOMEWORK_OPENED";
    public static final String CALLBACK_EDIT_PRESENTATION_OPENED = "EDIT_PRESENTATION_OPENED";
    public static final String CALLBACK_EDIT_GRADE_ITEM_OPENED = "EDIT_GRADE_ITEM_OPENED";
    public static final String CALLBACK_EDIT_LINK_OPENED = "EDIT_LINK_OPENED";
    public static final String CALLBACK_EDIT_LINK_IMAGE_OPENED = "EDIT_LINK_IMAGE_OPENED";
    public static final String CALLBACK_EDIT_PLACEMENT_OPENED = "EDIT_PLACEMENT_OPENED";
    public static final String CALLBACK_EDIT_FOLDER_OPENED = "EDIT_FOLDER_OPENED";
    public static final String CALLBACK_EDIT_FILE_OPENED = "EDIT_FILE_OPENED";
    public static final String CALLBACK_EDIT_FILE_SETTINGS_OPENED = "EDIT_FILE_SETTINGS_OPENED";
    public static final String CALLBACK_EDIT_FILE_SETTING_CLOSED = "EDIT_FILE_SETTING_CLOSED";
    public static final String CALLBACK_OVERVIEW_GRADEBOOK_TAB_OPENED = "OVERVIEW_GRADEBOOK_TAB_OPENED";
    public static final String CALLBACK_ASSESSMENT_OVERVIEW_OPENED = "ASSESSMENT_OVERVIEW_OPENED";
    public static final String CALLBACK_ADD_GRADE_ITEM_OPENED = "ADD_GRADE_ITEM_OPENED";
    public static final String CALLBACK_COURSE_GRADE_ADD_ITEM_OPENED = "COURSE_GRADE_ADD_ITEM_OPENED";
    public static final String CALLBACK_COURSE_GRADE_ADD_ITEM_CALCULATION_OPENED = "COURSE_GRADE_ADD_ITEM_CALCULATION_OPENED";
    public static final String CALLBACK_COURSE_GRADE_ACCOMMODATION_OPENED = "COURSE_GRADE_ACCOMMODATION_OPENED";
    public static final String CALLBACK_COURSE_GRADE_ACCOMMODATION_CLOSED = "COURSE_GRADE_ACCOMMODATION_CLOSED";
    public static final String CALLBACK_COURSE_GRADE_OVERALL_GRADE_SETUP_OPENED = "COURSE_GRADE_OVERALL_GRADE_SETUP_OPENED";
    public static final String CALLBACK_COURSE_GRADE_VIEW_INDIVIDUAL_GRADE_OPENED = "COURSE_GRADE_VIEW_INDIVIDUAL_GRADE_OPENED";
    public static final String CALLBACK_COURSE_GRADE_VIEW_INDIVIDUAL_GRADE_CLOSED = "COURSE_GRADE_VIEW_INDIVIDUAL_GRADE_CLOSED";
    public static final String CALLBACK_COURSE_GRADE_CLOSED = "COURSE_GRADE_CLOSED";
    public static final String CALLBACK_COURSE_GRADE_OPENED = "COURSE_GRADE_OPENED";
    public static final String CALLBACK_BROWSER_SETTING_OPENED = "BROWSER_SETTING_OPENED";
    public static final String CALLBACK_BROWSER_SETTING_CLOSED = "BROWSER_SETTING_CLOSED";
    public static final String CALLBACK_SCORM_FILE_UPLOADED_OPENED = "SCORM_FILE_UPLOADED_OPENED";
    public static final String CALLBACK_SCORM_SETTINGS_OPENED = "SCORM_SETTINGS_OPENED";
    public static final String CALLBACK_SCORM_SETTINGS_OR_FILE_UPLOADER_OPENED = "SCORM_SETTINGS_OR_FILE_UPLOADER_OPENED";
    public static final String CALLBACK_SCORM_SUBMISSIONS_OPENED = "SCORM_SUBMISSIONS_OPENED";
    public static final String CALLBACK_PER_ASSESSMENT_SETTINGS_OPENED = "PER_ASSESSMENT_SETTINGS_OPENED";
    public static final String CALLBACK_PER_ASSESSMENT_GROUP_SETTINGS_OPENED = "PER_ASSESSMENT_GROUP_SETTINGS_OPENED";
    public static final String CALLBACK_SCORM_ANALYSIS_REPORT_OPENED = "SCORM_ANALYSIS_REPORT_OPENED";
    public static final String CALLBACK_QUESTION_ANALYTICS_SCORM_REPORT_OPENED = "QUESTION_ANALYTICS_SCORM_REPORT_OPENED";
    public static final String CALLBACK_QUESTION_ANALYTICS_SCORM_REPORT_CLOSED = "QUESTION_ANALYTICS_SCORM_REPORT_CLOSED";
    public static final String CALLBACK_PER_ASSESSMENT_SETTINGS_CLOSED = "PER_ASSESSMENT_SETTINGS_CLOSED";
    public static final String CALLBACK_SCORM_SETTINGS_CLOSED = "SCORM_SETTINGS_CLOSED";
    public static final String CALLBACK_PROGRESS_TRACKER_OPENED = "PROGRESS_TRACKER_OPENED";
    public static final String CALLBACK_PROGRESS_TRACKER_CLOSED = "PROGRESS_TRACKER_CLOSED";
    public static final String CALLBACK_QUESTION_ANALYSIS_OPENED = "QUESTION_ANALYSIS_OPENED";
    public static final String CALLBACK_QUESTION_ANALYSIS_CLOSED = "QUESTION_ANALYSIS_CLOSED";
    public static final String CALLBACK_QUESTION_ANALYSIS_REPORT_OPENED = "QUESTION_ANALYSIS_REPORT_OPENED";
    public static final String CALLBACK_PREVIEW_SCORM_OPENED = "PREVIEW_SCORM_OPENED";
    public static final String CALLBACK_ROSTER_OPENED = "ROSTER_OPENED";
    public static final String CALLBACK_ROSTER_CLOSED = "ROSTER_CLOSED";
    public static final String CALLBACK_QUESTION_BANKS_OPENED = "QUESTION_BANKS_OPENED";
    public static final String CALLBACK_QUESTION_BANKS_CLOSED = "QUESTION_BANKS_CLOSED";
    public static final String CALLBACK_JOURNAL_OPENED = "JOURNAL_OPENED";
    public static final String CALLBACK_JOURNAL_CLOSED = "JOURNAL_CLOSED";
    public static final String CALLBACK_JOURNAL_SETTINGS_OPENED = "JOURNAL_SETTINGS_OPENED";
    public static final String CALLBACK_JOURNAL_SETTINGS_CLOSED = "JOURNAL_SETTINGS_CLOSED";
    public static final String CALLBACK_JOURNAL_DETAILS_OPENED = "JOURNAL_DETAILS_OPENED";
    public static final String CALLBACK_JOURNAL_DETAILS_CLOSED = "JORNRAL_DETAILS_CLOSED";
    /**
     * This value and others like NEW_JOURNAL_TITLE_UPDATED, NEW_MESSAGE_CREATED,
     * NEW_DISCUSSION_CREATED and LOGOUT_CLICKED end in other words than OPENED or CLOSED, so they
     * need their own equals checks.
     */
    public static final String CALLBACK_JOURNAL_SAVE_PROMPT = "JOURNAL_SAVE_PROMPT";
    public static final String CALLBACK_NEW_JOURNAL_TITLE_UPDATED = "NEW_JOURNAL_TITLE_UPDATED";
    public static final String CALLBACK_JOURNAL_PARTICIPATION_DETAIL_OPENED = "JOURNAL_PARTICIPATION_DETAIL_OPENED";
    public static final String CALLBACK_JOURNAL_PARTICIPATION_DETAIL_CLOSED = "JOURNAL_PARTICIPATION_DETAIL_CLOSED";
    public static final String CALLBACK_CREATE_JOURNAL_CONTENT_OPENED = "CREATE_JOURNAL_CONTENT_OPENED";
    public static final String CALLBACK_QUESTION_GOAL_ALIGNMENT_INST_OPENED = "QUESTION_GOAL_ALIGNMENT_INST_OPENED";
    public static final String CALLBACK_COLLAB_ROOM_SETTINGS_OPENED = "COLLAB_ROOM_SETTINGS_OPENED";
    public static final String CALLBACK_COLLAB_ROOM_VIEW_REPORT_OPENED = "COLLAB_ROOM_VIEW_REPORT_OPENED";
    public static final String CALLBACK_COLLAB_SESSION_OPENED = "COLLAB_SESSION_OPENED";
    public static final String CALLBACK_COLLAB_RECORDING_OPENED = "COLLAB_RECORDING_OPENED";
    public static final String CALLBACK_COLLAB_OPENED = "COLLAB_OPENED";
    public static final String CALLBACK_GROUP_SET_DETAIL_CLOSED = "GROUP_SET_DETAIL_CLOSED";
    public static final String CALLBACK_GROUP_SET_DETAIL_OPENED = "GROUP_SET_DETAIL_OPENED";
    public static final String CALLBACK_GROUP_SET_LIST_OPENED = "GROUP_SET_LIST_OPENED";
    public static final String CALLBACK_GRADEBOOK_UPLOAD_OPENED = "GRADEBOOK_UPLOAD_OPENED";
    public static final String CALLBACK_GRADEBOOK_DOWNLOAD_SETTINGS_OPENED = "GRADEBOOK_DOWNLOAD_SETTINGS_OPENED";
    public static final String CALLBACK_GRADEBOOK_SUBMISSION_RECEIPT_OPENED = "GRADEBOOK_SUBMISSION_RECEIPT_OPENED";
    public static final String CALLBACK_ASSESSMENT_SETTINGS_OPENED = "ASSESSMENT_SETTINGS_OPENED";
    public static final String CALLBACK_ASSESSMENT_SETTINGS_CLOSED = "ASSESSMENT_SETTINGS_CLOSED";
    public static final String CALLBACK_ASSESSMENT_CLOSED = "ASSESSMENT_CLOSED";
    public static final String CALLBACK_ASSESSMENT_OPENED = "ASSESSMENT_OPENED";
    public static final String CALLBACK_GRADE_SETTINGS_OPENED = "GRADE_SETTINGS_OPENED";
    public static final String CALLBACK_ATTENDANCE_CLOSED = "ATTENDANCE_CLOSED";
    public static final String CALLBACK_ATTENDANCE_OPENED = "ATTENDANCE_OPENED";
    public static final String CALLBACK_ATTENDANCE_SETTINGS_CLOSED = "ATTENDANCE_SETTINGS_CLOSED";
    public static final String CALLBACK_ATTENDANCE_SETTINGS_OPENED = "ATTENDANCE_SETTINGS_OPENED";
    public static final String CALLBACK_ATTENDANCE_STUDENT_RECORDS_CLOSED = "ATTENDANCE_STUDENT_RECORDS_CLOSED";
    public static final String CALLBACK_ATTENDANCE_STUDENT_RECORDS_OPENED = "ATTENDANCE_STUDENT_RECORDS_OPENED";
    public static final String CALLBACK_NOTIFICATION_SETTINGS_CONTENT_OPENED = "NOTIFICATION_SETTINGS_CONTENT_OPENED";
    public static final String CALLBACK_LINK_OPENED = "LINK_OPENED";
    public static final String CALLBACK_DOCUMENT_OPENED = "DOCUMENT_OPENED";
    public static final String CALLBACK_ASSESSMENT_STUDENT_RUBRIC_OPENED = "ASSESSMENT_STUDENT_RUBRIC_OPENED";
    public static final String CALLBACK_TOTAL_CALCULATION_SETTINGS_OPENED = "TOTAL_CALCULATION_SETTINGS_OPENED";
    public static final String CALLBACK_TOTAL_CALCULATION_SETTINGS_CLOSED = "TOTAL_CALCULATION_SETTINGS_CLOSED";
    public static final String CALLBACK_OVERALL_GRADE_SETTINGS_OPENED = "OVERALL_GRADE_SETTINGS_OPENED";
    public static final String CALLBACK_OVERALL_GRADE_SETTINGS_CLOSED = "OVERALL_GRADE_SETTINGS_CLOSED";
    public static final String CALLBACK_DOWNLOAD_LINK_OPENED = "DOWNLOAD_LINK_OPENED";
    public static final String CALLBACK_DOWNLOAD_LINK_CLICKED = "DOWNLOAD_LINK_CLICKED";
    public static final String CALLBACK_DESCRIPTION_OPENED = "DESCRIPTION_OPENED";
    public static final String CALLBACK_DESCRIPTION_CLOSED = "DESCRIPTION_CLOSED";
    public static final String CALLBACK_STUDENT_ACTIVITY_OPENED = "STUDENT_ACTIVITY_OPENED";
    public static final String CALLBACK_STUDENTS_TAB_OPENED = "STUDENTS_TAB_OPENED";
    public static final String CALLBACK_STUDENT_PREVIEW_OPENED = "STUDENT_PREVIEW_OPENED";
    public static final String CALLBACK_STUDENT_PREVIEW_CLOSED = "STUDENT_PREVIEW_CLOSED";
    public static final String CALLBACK_HOMEWORK_SUBMISSION_OPENED = "HOMEWORK_SUBMISSION_OPENED";
    public static final String CALLBACK_PRESENTATION_SUBMISSION_OPENED = "PRESENTATION_SUBMISSION_OPENED";
    public static final String CALLBACK_TEST_SUBMISSION_OPENED = "TEST_SUBMISSION_OPENED";
    public static final String CALLBACK_QUIZ_SUBMISSION_OPENED = "QUIZ_SUBMISSION_OPENED";
    public static final String CALLBACK_LTI_LAUNCH_FRAME_OPENED = "LTI_LAUNCH_FRAME_OPENED";
    public static final String CALLBACK_LTI_LAUNCH_LINK_OPENED = "LTI_LAUNCH_LINK_OPENED";
    public static final String CALLBACK_TIMELINE_OPENED = "TIMELINE_OPENED";
    public static final String CALLBACK_SESSION_DEBUG_OPENED = "SESSION_DEBUG_OPENED";
    public static final String CALLBACK_IMPORT_GROUP_MEMBERS_PANEL_OPENED = "IMPORT_GROUP_MEMBERS_PANEL_OPENED";
    public static final String CALLBACK_IMPORT_GROUP_SET_PANEL_OPENED = "IMPORT_GROUP_SET_PANEL_OPENED";
    public static final String CALLBACK_EXPORT_GROUP_MEMBERS_PANEL_OPENED = "EXPORT_GROUP_MEMBERS_PANEL_OPENED";
    public static final String CALLBACK_EXPORT_GROUP_SET_PANEL_OPENED = "EXPORT_GROUP_SET_PANEL_OPENED";
    public static final String CALLBACK_LEARNING_MODULE_OPENED = "LEARNING_MODULE_OPENED";
    public static final String CALLBACK_FOLDER_OPENED = "FOLDER_OPENED";
    public static final String CALLBACK_FILE_OPENED = "FILE_OPENED";
    public static final String CALLBACK_NEW_FOLDER_PANEL_OPENED = "NEW_FOLDER_PANEL_OPENED";
    public static final String CALLBACK_FILE_MANAGEMENT_PANEL_OPENED = "FILE_MANAGEMENT_PANEL_OPENED";
    public static final String CALLBACK_BOOKS_AND_TOOLS_OPENED = "BOOKS_AND_TOOLS_OPENED";
    public static final String CALLBACK_BOOKS_AND_TOOLS_CLOSED = "BOOKS_AND_TOOLS_CLOSED";
    public static final String CALLBACK_GROUP_SPACE_OPENED = "GROUP_SPACE_OPENED";
    public static final String CALLBACK_NEW_MESSAGE_PANEL_OPENED = "NEW_MESSAGE_PANEL_OPENED";
    public static final String CALLBACK_NEW_MESSAGE_PANEL_CLOSED = "NEW_MESSAGE_PANEL_CLOSED";
    public static final String CALLBACK_NEW_MESSAGE_CREATED = "NEW_MESSAGE_CREATED";
    public static final String CALLBACK_GROUP_MEMBERS_LIST_OPENED = "GROUP_MEMBERS_LIST_OPENED";
    public static final String CALLBACK_BLACKBOARD_SUPPORT_OPENED = "BLACKBOARD_SUPPORT_OPENED";
    public static final String CALLBACK_NEW_DISCUSSION_CREATION_PANEL_OPENED = "NEW_DISCUSSION_CREATION_PANEL_OPENED";
    public static final String CALLBACK_NEW_DISCUSSION_CREATED = "NEW_DISCUSSION_CREATED";
    public static final String CALLBACK_DISCUSSION_OPENED = "DISCUSSION_OPENED";
    public static final String CALLBACK_DISCUSSION_BOARD_OPENED = "DISCUSSION_BOARD_OPENED";
    public static final String CALLBACK_DISCUSSION_CLOSED = "DISCUSSION_CLOSED";
    public static final String CALLBACK_DISCUSSION_SETTINGS_OPENED = "DISCUSSION_SETTINGS_OPENED";
    public static final String CALLBACK_DISCUSSION_SETTINGS_CLOSED = "DISCUSSION_SETTINGS_CLOSED";
    public static final String CALLBACK_DISCUSSION_TELEMETRY_OPENED = "DISCUSSION_TELEMETRY_OPENED";
    public static final String CALLBACK_DISCUSSION_PARTICIPANTS_OPENED = "DISCUSSION_PARTICIPANTS_OPENED";
    public static final String CALLBACK_DISCUSSION_PARTICIPANTS_CLOSED = "DISCUSSION_PARTICIPANTS_CLOSED";
    public static final String CALLBACK_DISCUSSION_DETAILS_OPENED = "DISCUSSION_DETAILS_OPENED";
    public static final String CALLBACK_DISCUSSION_DETAILS_CLOSED = "DISCUSSION_DETAILS_CLOSED";
    public static final String CALLBACK_DOCUMENT_SETTINGS_OPENED = "DOCUMENT_SETTINGS_OPENED";
    public static final String CALLBACK_DOCUMENT_SETTINGS_CLOSED = "DOCUMENT_SETTINGS_CLOSED";
    public static final String CALLBACK_ENROL_USERS_OPENED = "ENROL_USERS_OPENED";
    public static final String CALLBACK_ENROL_USERS_CLOSED = "ENROL_USERS_CLOSED";
    public static final String CALLBACK_EDIT_ENROLLMENT_OPENED = "EDIT_ENROLLMENT_OPENED";
    public static final String CALLBACK_EDIT_ENROLLMENT_CLOSED = "EDIT_ENROLLMENT_CLOSED";
    public static final String CALLBACK_LOGOUT_CLICKED = "LOGOUT_CLICKED";
    public static final String CALLBACK_COURSE_GROUP_ENROLL_OPENED = "COURSE_GROUP_ENROLL_OPENED";
    public static final String CALLBACK_OFFLINE_GRADES_OPENED = "OFFLINE_GRADES_OPENED";
    public static final String CALLBACK_DOWNLOAD_TEST_RESULTS_OPENED = "DOWNLOAD_TEST_RESULTS_OPENED";
    public static final String CALLBACK_DOWNLOAD_TEST_RESULTS_CLOSED = "DOWNLOAD_TEST_RESULTS_CLOSED";
    /**
     * Its value, "MODEL_DISMISSED", is the same string as the unprefixed MODEL_DISMISSED below, so
     * either constant matches it.
     */
    public static final String CALLBACK_MODEL_DISMISSED = "MODEL_DISMISSED";
    public static final String CALLBACK_LTI_LAUNCHED = "LTI_LAUNCHED";
    public static final String CALLBACK_GRADES_BULK_DOWNLOAD_OPENED = "GRADES_BULK_DOWNLOAD_OPENED";
    public static final String CALLBACK_GRADES_BULK_DOWNLOAD_CLOSED = "GRADES_BULK_DOWNLOAD_CLOSED";

    /**
     * Two distinct tag strings; they must stay different so that anything keyed by them can tell
     * the file view from the web view.
     */
    public static final String TAG_FILE_VIEW = "tag_file_view";
    public static final String TAG_WEB_VIEW = "tag_web_view";
    /**
     * A snake_case parameter key, matched by exact value like the keys at the top of the class.
     */
    public static final String KEY_LOAD_IN_GLOBAL_WEB_VIEW = "load_in_global_web_view";

    /**
     * This value is a suffix, not a whole event name, because it begins with an underscore.
     * "QUIZ_SUBMISSION_OPENED".endsWith(SUBMISSION_OPENED) is true, while the bare word
     * "SUBMISSION_OPENED" does not equal it.
     */
    public static final String SUBMISSION_OPENED = "_SUBMISSION_OPENED";
    /**
     * Constants from here without the CALLBACK_ prefix mostly repeat a CALLBACK_ value.
     * ASSESSMENT_OPENED and CALLBACK_ASSESSMENT_OPENED are both "ASSESSMENT_OPENED", so an equals
     * check against either succeeds for the same string. Some here, such as
     * ANNOUNCEMENT_LIST_CLOSED or CLASS_SCHEDULE_CLOSED, have no CALLBACK_ twin.
     */
    public static final String ASSESSMENT_OPENED = "ASSESSMENT_OPENED";
    public static final String ASSESSMENT_SETTINGS_OPENED = "ASSESSMENT_SETTINGS_OPENED";
    public static final String ASSESSMENT_SETTINGS_CLOSED = "ASSESSMENT_SETTINGS_CLOSED";
    public static final String PER_ASSESSMENT_SETTINGS_OPENED = "PER_ASSESSMENT_SETTINGS_OPENED";
    public static final String PER_ASSESSMENT_SETTINGS_CLOSED = "PER_ASSESSMENT_SETTINGS_CLOSED";
    public static final String ANNOUNCEMENT_DETAIL_OPENED = "ANNOUNCEMENT_DETAIL_OPENED";
    public static final String ANNOUNCEMENT_DETAIL_CLOSED = "ANNOUNCEMENT_DETAIL_CLOSED";
    public static final String ANNOUNCEMENT_LIST_CLOSED = "ANNOUNCEMENT_LIST_CLOSED";
    public static final String ATTENDANCE_OPENED = "ATTENDANCE_OPENED";
    public static final String ATTENDANCE_CLOSED = "ATTENDANCE_CLOSED";
    public static final String ATTENDANCE_SETTINGS_OPENED = "ATTENDANCE_SETTINGS_OPENED";
    public static final String ATTENDANCE_SETTINGS_CLOSED = "ATTENDANCE_SETTINGS_CLOSED";
    public static final String ATTENDANCE_STUDENT_RECORDS_OPENED = "ATTENDANCE_STUDENT_RECORDS_OPENED";
    public static final String BULK_EDIT_CONTENT_PANEL_OPENED = "BULK_EDIT_CONTENT_PANEL_OPENED";
    public static final String BULK_EDIT_CONTENT_PANEL_CLOSED = "BULK_EDIT_CONTENT_PANEL_CLOSED";
    public static final String CLASS_SCHEDULE_OPENED = "CLASS_SCHEDULE_OPENED";
    public static final String CLASS_SCHEDULE_CLOSED = "CLASS_SCHEDULE_CLOSED";
    public static final String CONTENT_COLLECTION_PANEL_OPENED = "CONTENT_COLLECTION_PANEL_OPENED";
    public static final String CONTENT_COLLECTION_PICKER_OPENED = "CONTENT_COLLECTION_PICKER_OPENED";
    public static final String CONTENT_COLLECTION_SETTINGS_OPENED = "CONTENT_COLLECTION_SETTINGS_OPENED";
    public static final String CONTENT_COLLECTION_SETTINGS_CLOSED = "CONTENT_COLLECTION_SETTINGS_CLOSED";
    public static final String CONTENT_COPY_PANEL_OPENED = "CONTENT_COPY_PANEL_OPENED";
    public static final String CONTENT_COPY_PANEL_CLOSED = "CONTENT_COPY_PANEL_CLOSED";
    public static final String CONTENT_MARKET_OPENED = "CONTENT_MARKET_OPENED";
    public static final String CONTENT_MARKET_CLOSED = "CONTENT_MARKET_CLOSED";
    public static final String COURSE_CALENDAR_OPENED = "COURSE_CALENDAR_OPENED";
    public static final String COURSE_CALENDAR_CLOSED = "COURSE_CALENDAR_CLOSED";
    public static final String COURSE_CONTENT_OPENED = "COURSE_CONTENT_OPENED";
    public static final String COURSE_GRADE_OPENED = "COURSE_GRADE_OPENED";
    public static final String COURSE_GRADE_CLOSED = "COURSE_GRADE_CLOSED";
    public static final String COURSE_GRADE_ADD_ITEM_OPENED = "COURSE_GRADE_ADD_ITEM_OPENED";
    public static final String COURSE_GRADE_VIEW_INDIVIDUAL_GRADE_OPENED = "COURSE_GRADE_VIEW_INDIVIDUAL_GRADE_OPENED";
    public static final String COURSE_GRADE_VIEW_INDIVIDUAL_GRADE_CLOSED = "COURSE_GRADE_VIEW_INDIVIDUAL_GRADE_CLOSED";
    public static final String COURSE_GRADE_ADD_ITEM_CALCULATION_OPENED = "COURSE_GRADE_ADD_ITEM_CALCULATION_OPENED";
    public static final String COURSE_GRADE_ADD_ITEM_CALCULATION_CLOSED = "COURSE_GRADE_ADD_ITEM_CALCULATION_CLOSED";
    public static final String COURSE_GRADE_ADD_ITEM_CLOSES = "COURSE_GRADE_ADD_ITEM_CLOSES";
    public static final String COURSE_GRADE_ACCOMMODATION_OPENED = "COURSE_GRADE_ACCOMMODATION_OPENED";
    public static final String COURSE_GRADE_ACCOMMODATION_CLOSED = "COURSE_GRADE_ACCOMMODATION_CLOSED";
    public static final String COURSE_CONTENT_CLOSED = "COURSE_CONTENT_CLOSED";
    public static final String COURSE_EDIT_BANNER_OPENED = "COURSE_EDIT_BANNER_OPENED";
    public static final String COURSE_EDIT_BANNER_CLOSED = "COURSE_EDIT_BANNER_CLOSED";
    public static final String COURSE_CALENDAR_ADD_OFFICE_HOURS_OPENED = "COURSE_CALENDAR_ADD_OFFICE_HOURS_OPENED";
    public static final String COURSE_CALENDAR_CREATE_NEW_EVENT_OPENED = "COURSE_CALENDAR_CREATE_NEW_EVENT_OPENED";
    public static final String COURSE_CALENDAR_CREATE_NEW_EVENT_CLOSED = "COURSE_CALENDAR_CREATE_NEW_EVENT_CLOSED";
    public static final String COURSE_MESSAGE_LIST_OPENED = "COURSE_MESSAGE_LIST_OPENED";
    public static final String COURSE_MESSAGE_OPENED = "COURSE_MESSAGE_OPENED";
    public static final String COURSE_SETTINGS_PANEL_OPENED = "COURSE_SETTINGS_PANEL_OPENED";
    public static final String CREATE_JOURNAL_CONTENT_OPENED = "CREATE_JOURNAL_CONTENT_OPENED";
    public static final String CREATE_MESSAGE_OPENED = "CREATE_MESSAGE_OPENED";
    public static final String DESCRIPTION_OPENED = "DESCRIPTION_OPENED";
    public static final String DESCRIPTION_CLOSED = "DESCRIPTION_CLOSED";
    public static final String STUDENT_ACTIVITY_OPENED = "STUDENT_ACTIVITY_OPENED";
    public static final String STUDENT_ACTIVITY_CLOSED = "STUDENT_ACTIVITY_CLOSED";
    public static final String DISCUSSION_BOARD_OPENED = "DISCUSSION_BOARD_OPENED";
    public static final String DISCUSSION_OPENED = "DISCUSSION_OPENED";
    public static final String DISCUSSION_SETTINGS_OPENED = "DISCUSSION_SETTINGS_OPENED";
    public static final String DISCUSSION_FOLDER_CREATE_OPENED = "DISCUSSION_FOLDER_CREATE_OPENED";
    public static final String DISCUSSION_FOLDER_CREATE_CLOSED = "DISCUSSION_FOLDER_CREATE_CLOSED";
    public static final String DISCUSSION_TELEMETRY_OPENED = "DISCUSSION_TELEMETRY_OPENED";
    public static final String DISCUSSION_TELEMETRY_CLOSED = "DISCUSSION_TELEMETRY_CLOSED";
    /**
     * The value "DOWNLOAD_OFFLINE_CONTENT" lacks the _CALLBACK ending of the name.
     * FOLDER_OPENED_CALLBACK and LEARNING_MODULE_CALLBACK below likewise equal "FOLDER_OPENED" and
     * "LEARNING_MODULE_OPENED", the same strings as CALLBACK_FOLDER_OPENED and
     * CALLBACK_LEARNING_MODULE_OPENED.
     */
    public static final String DOWNLOAD_OFFLINE_CONTENT_CALLBACK = "DOWNLOAD_OFFLINE_CONTENT";
    public static final String FOLDER_OPENED_CALLBACK = "FOLDER_OPENED";
    public static final String FILE_OPENED = "FILE_OPENED";
    public static final String LEARNING_MODULE_CALLBACK = "LEARNING_MODULE_OPENED";
    /**
     * Plain action words whose values equal their names.
     */
    public static final String DELETE = "DELETE";
    /**
     * ENROLL has two Ls and ENROL_USERS_OPENED one; as literal strings they never compare equal,
     * so each must be matched by its own value.
     */
    public static final String ENROLL = "ENROLL";
    public static final String ENROLLMENT_CLOSED = "ENROLLMENT_CLOSED";
    public static final String ENROL_USERS_OPENED = "ENROL_USERS_OPENED";
    public static final String ENROL_USERS_CLOSED = "ENROL_USERS_CLOSED";
    public static final String EDIT_ENROLLMENT_OPENED = "EDIT_ENROLLMENT_OPENED";
    public static final String EDIT_ENROLLMENT_CLOSED = "EDIT_ENROLLMENT_CLOSED";
    public static final String EXPORTS_PANEL_OPENED = "EXPORTS_PANEL_OPENED";
    public static final String EXPORTS_PANEL_CLOSED = "EXPORTS_PANEL_CLOSED";
    public static final String IMPORT_CONTENT_PANEL_OPENED = "IMPORT_CONTENT_PANEL_OPENED";
    public static final String IMPORT_CONTENT_PANEL_CLOSED = "IMPORT_CONTENT_PANEL_CLOSED";
    public static final String JOURNAL_OPENED = "JOURNAL_OPENED";
    public static final String JOURNAL_CLOSED = "JOURNAL_CLOSED";
    public static final String JOURNAL_SETTINGS_OPENED = "JOURNAL_SETTINGS_OPENED";
    public static final String JOURNAL_SETTINGS_CLOSED = "JOURNAL_SETTINGS_CLOSED";
    public static final String JOURNAL_PARTICIPATION_DETAIL_OPENED = "JOURNAL_PARTICIPATION_DETAIL_OPENED";
    public static final String JOURNAL_PARTICIPATION_DETAIL_CLOSED = "JOURNAL_PARTICIPATION_DETAIL_CLOSED";
    public static final String LINK_OPENED = "LINK_OPENED";
    public static final String DOCUMENT_OPENED = "DOCUMENT_OPENED";
    public static final String MODEL_DISMISSED = "MODEL_DISMISSED";
    public static final String NEW_CONTENT_ITEM_PANEL_OPENED = "NEW_CONTENT_ITEM_PANEL_OPENED";
    public static final String NEW_CONTENT_ITEM_PANEL_CLOSED = "NEW_CONTENT_ITEM_PANEL_CLOSED";
    public static final String NEW_DISCUSSION_CREATION_PANEL_OPENED = "NEW_DISCUSSION_CREATION_PANEL_OPENED";
    public static final String NEW_DISCUSSION_CREATION_PANEL_CLOSED = "NEW_DISCUSSION_CREATION_PANEL_CLOSED";
    public static final String NEW_MESSAGE_PANEL_OPENED = "NEW_MESSAGE_PANEL_OPENED";
    public static final String CREATE_NEW_CONTENT_ITEM_OPENED = "CREATE_NEW_CONTENT_ITEM_OPENED";
    public static final String QUESTION_ANALYSIS_REPORT_OPENED = "QUESTION_ANALYSIS_REPORT_OPENED";
    public static final String QUESTION_ANALYSIS_REPORT_CLOSED = "QUESTION_ANALYSIS_REPORT_CLOSED";
    public static final String QUESTION_ANALYTICS_SCORM_REPORT_OPENED = "QUESTION_ANALYTICS_SCORM_REPORT_OPENED";
    public static final String QUESTION_BANKS_OPENED = "QUESTION_BANKS_OPENED";
    public static final String QUESTION_BANKS_CLOSED = "QUESTION_BANKS_CLOSED";
    public static final String ROSTER_OPENED = "ROSTER_OPENED";
    public static final String ROSTER_CLOSED = "ROSTER_CLOSED";
    public static final String COURSE_DETAIL_OPENED = "COURSE_DETAIL_OPENED";
    public static final String GROUP_SET_LIST_OPENED = "GROUP_SET_LIST_OPENED";
    public static final String OFFLINE_GRADES_OPENED = "OFFLINE_GRADES_OPENED";
    public static final String BOOKS_AND_TOOLS_OPENED = "BOOKS_AND_TOOLS_OPENED";
    public static final String BOOKS_AND_TOOLS_CLOSED = "BOOKS_AND_TOOLS_CLOSED";
    public static final String PROGRESS_TRACKER_OPENED = "PROGRESS_TRACKER_OPENED";
    public static final String COLLAB_OPENED = "COLLAB_OPENED";
    /**
     * A snake_case parameter key, not an event name, even though it sits among the event
     * constants.
     */
    public static final String KEY_OFFLINE_CONTENT = "offline_content";

    /**
     * If this is passed to startActivityForResult from an androidx FragmentActivity, a request
     * code must fit in the lower 16 bits. 9527 does, and any replacement value must too.
     */
    public static final int REQUEST_CODE_PICK_FILE = 9527;

    /**
     * Key names for a calendar entry, in camelCase. VALUE_ITEM_SOURCE_TYPE is the value paired
     * with KEY_ITEM_SOURCE_TYPE: a dotted type name that is compared as a plain string, not loaded
     * as a class.
     */
    public static final String KEY_CALENDAR_ID = "calendarId";
    public static final String KEY_ITEM_SOURCE_ID = "itemSourceId";
    public static final String KEY_ITEM_SOURCE_TYPE = "itemSourceType";
    public static final String VALUE_ITEM_SOURCE_TYPE =  "blackboard.data.calendar.CalendarEntry";

    /**
     * Bare URI scheme names without ":" or "//". android.net.Uri.getScheme returns the scheme in
     * that same bare form, so the two can be compared directly.
     */
    public static final String KEY_TEAMS_SCHEMA = "msteams";
    public static final String KEY_ZOOM_SCHEMA = "zoomus";
    /**
     * Store links for two apps. Only the second app has both a "market:" link, the scheme the Play
     * Store app handles, and an https link to the same package for a browser; the first app has an
     * https link alone.
     */
    public static final String KEY_TEAMS_PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=com.microsoft.teams";
    public static final String KEY_ZOOM_PLAY_STORE_LINK = "market://details?id=us.zoom.videomeetings";
    public static final String KEY_ZOOM_PLAY_STORE_BROWSER_LINK = "https://play.google.com/store/apps/details?id=us.zoom.videomeetings";
    /**
     * A second component name, different from COMPONENT_NAME above; this class's own getters do
     * not use it.
     */
    public static final String COMPONENT_NAME_FEEDBACK = "feedback";

    /**
     * Two more snake_case keys, matched by exact value.
     */
    public static final String KEY_FROM_COMPONENT = "from_component";
    public static final String KEY_IS_SUBMITTED = "is_submitted";

    /**
     * Picks the activity class from the inherited isTablet check: FileViewComponentActivity when
     * it returns true, FileViewPhoneComponentActivity otherwise. Both must extend
     * BaseComponentActivity to fit the declared return type.
     */
    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        return isTablet() ? FileViewComponentActivity.class : FileViewPhoneComponentActivity.class;
    }

    /**
     * Returns 0. Android never assigns 0 as a valid resource id, so this component supplies no
     * title string resource.
     */
    @Override
    public int getComponentTitleRes() {
        return 0;
    }

    /**
     * Builds a new map from the current path segment on each call. If the params map returns null
     * for an absent key, as java.util.Map does, the entries put after the branches still appear,
     * with null values, because HashMap accepts nulls. A caller using containsKey will see those
     * keys even when the segment lacks them.
     */
    @Nullable
    @Override
    public HashMap<String, String> getKeyParameters() {
        // Each read calls getPathSegment().getParamsMap() again, so all sixteen values come from
        // whatever segment the base class holds at the moment of the call.
        String viewUrl = getPathSegment().getParamsMap().get(KEY_VIEW_URL);
        String extension = getPathSegment().getParamsMap().get(KEY_FILE_EXTENSION);
        String contentType = getPathSegment().getParamsMap().get(KEY_CONTENT_TYPE);
        String fileName = getPathSegment().getParamsMap().get(KEY_FILE_NAME);
        String courseId = getPathSegment().getParamsMap().get(KEY_COURSE_ID);
        String contentId =  getPathSegment().getParamsMap().get(KEY_CONTENT_ID);
        String allyFileId = getPathSegment().getParamsMap().get(KEY_ALLY_FILE_ID);
        String isItem = getPathSegment().getParamsMap().get(KEY_IS_ITEM);
        String isBbPage = getPathSegment().getParamsMap().get(KEY_IS_BBPAGE);
        String fromStream = getPathSegment().getParamsMap().get(KEY_FROM_STREAM);
        String title = getPathSegment().getParamsMap().get(KEY_TITLE);
        String isOrganization = getPathSegment().getParamsMap().get(KEY_IS_ORGANIZATION);
        String loadAlly = getPathSegment().getParamsMap().get(KEY_LOAD_ALLY);
        String downloadAlly =  getPathSegment().getParamsMap().get(KEY_DOWNLOAD_ALLY);
        String isRwdCourse = getPathSegment().getParamsMap().get(KEY_IS_RWD_COURSE);
        String courseName = getPathSegment().getParamsMap().get(KEY_COURSE_NAME);
        // A fresh HashMap per call, so changes a caller makes to the returned map do not carry
        // into the next call.
        HashMap<String, String> map = new HashMap<>();
        // Branches are tried in order, and only the first match copies its keys: first a document
        // with both a view URL and an extension, then any view URL, then a course id plus a
        // content id. parseInt is reached only when the URL and extension are both non-empty. In
        // that case a content type that is null or not an integer string, such as "doc", does not
        // match, so the URL-only branch is taken instead. When none of the three branches
        // matches, the map gets no URL, course, content or content-type entry at all.
        if (!StringUtil.isEmpty(viewUrl) && !StringUtil.isEmpty(extension) && isDocumentType(contentType)) {
            // Document branch: with a non-empty view URL, extension "pdf", and a content type
            // equal to the decimal form of the DOCUMENT value, the URL, extension, content type
            // and file name are all copied.
            map.put(KEY_VIEW_URL, viewUrl);
            map.put(KEY_FILE_EXTENSION, extension);
            map.put(KEY_CONTENT_TYPE, contentType);
            map.put(KEY_FILE_NAME, fileName);
        } else if(!StringUtil.isEmpty(viewUrl)) {
            // URL-only branch: extension and content type are dropped even when present. For
            // example, a URL with extension "pdf" and content type "doc" keeps only the URL plus
            // the keys copied after the branches.
            map.put(KEY_VIEW_URL, viewUrl);
        } else if(!StringUtil.isEmpty(courseId) && !StringUtil.isEmpty(contentId)){
            // Needs both ids non-empty. The content type is copied here without any check, so a
            // non-numeric or null type still passes through under KEY_CONTENT_TYPE.
            map.put(KEY_COURSE_ID, courseId);
            map.put(KEY_CONTENT_ID, contentId);
            map.put(KEY_CONTENT_TYPE, contentType);
            map.put(KEY_FILE_NAME, fileName);
        }
        // Boolean.parseBoolean is true only for "true" in any letter case, so "TRUE" adds the key.
        // Null, "1" or "yes" leave the key out entirely rather than storing "false", and a stored
        // value is always the original string.
        if (Boolean.parseBoolean(isOrganization)) {
            map.put(KEY_IS_ORGANIZATION, isOrganization);
        }
        // These puts run after every branch, including when none matched, and they store null for
        // any absent parameter.
        map.put(KEY_ALLY_FILE_ID, allyFileId);
        map.put(KEY_TITLE, title);
        // Puts the file name again, so it is present with the same value on every path, including
        // the URL-only branch, which did not copy it.
        map.put(KEY_FILE_NAME, fileName);
        map.put(KEY_LOAD_ALLY, loadAlly);
        map.put(KEY_DOWNLOAD_ALLY, downloadAlly);
        map.put(KEY_IS_ITEM, isItem);
        map.put(KEY_IS_BBPAGE, isBbPage);
        map.put(KEY_FROM_STREAM, fromStream);
        map.put(KEY_IS_RWD_COURSE, isRwdCourse);
        map.put(KEY_COURSE_NAME, courseName);
        return map;
    }

    /**
     * Reports whether a content type string names the document type. Integer.parseInt throws
     * NumberFormatException for null, empty text, non-digit text, surrounding spaces and values
     * outside the int range; each of these lands in the catch and yields false. A leading "+" or
     * "-" is accepted.
     */
    private static boolean isDocumentType(String contentType) {
        try {
            // A well-formed number that differs from the DOCUMENT value simply returns false
            // without an exception, so only one integer makes this true.
            return Integer.parseInt(contentType) == ContentType.DOCUMENT.getValue();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Constants and a URI builder for a content settings component named "coursecontentsettings".
     * They are kept apart from the outer file_view keys, though two of the key values are shared
     * with them.
     */
    public static class ContentSettings {

        /**
         * Its value "course_id" is the same as the outer KEY_COURSE_ID, and KEY_IS_ORGANIZATION
         * below equals the outer one. So a map keyed with either class's constant addresses the
         * same entry.
         */
        public static final String COURSE_ID =  "course_id";
        public static final String COURSE_WORK_ID =  "coursework_id";

        public static final String KEY_IS_ORGANIZATION = "is_organization";
        /**
         * Submit and delete result codes are distinct values, so a result check can tell the two
         * outcomes apart; both differ from the outer RESULT_FILE_VIEW of 101.
         */
        public static final int RESULT_CODE_SETTINGS_SUBMIT = 0xF004;

        public static final int RESULT_CODE_SETTINGS_DELETE = 0xF003;

        /**
         * Written in hex like the result codes. It also fits in the lower 16 bits, which matters
         * if it goes through an androidx FragmentActivity request.
         */
        public static final int REQUEST_CODE_SETTINGS = 0x07e8;

        /**
         * Extra names whose values equal their constant names, matched by exact string.
         */
        public static final String EXTRA_BB_ASSIST_SUPPORT = "EXTRA_BB_ASSIST_SUPPORT";

        /**
         * A snake_case key, matched by exact value like the outer parameter keys.
         */
        public static final String DISPLAY_INDEX = "display_index";

        public static final String EXTRA_SETTINGS_SUPPORT = "EXTRA_SETTINGS_SUPPORT";

        /**
         * componentUri stores this flag as the text "true" or "false", never as a boolean.
         */
        public static final String KEY_IS_MEDIA_FORMAT = "is_media_format";

        /**
         * Builds the URI that opens the settings component from four parameters: the course id,
         * the canvasId value under "coursework_id", the media-format flag and the organization
         * flag. The URI layout itself comes from ComponentUriUtil.buildComponentUri.
         */
        public static String componentUri(String courseId, String canvasId, boolean isMediaFormat, String isOrganization) {
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put(ContentSettings.COURSE_ID, courseId);
            parameterMap.put(ContentSettings.COURSE_WORK_ID, canvasId);
            // String.valueOf on a primitive boolean yields exactly "true" or "false", so this
            // entry is never null.
            parameterMap.put(ContentSettings.KEY_IS_MEDIA_FORMAT, String.valueOf(isMediaFormat));
            // isOrganization is stored as given, without parsing, so null or "yes" pass through
            // unchanged. Unlike getKeyParameters, no parseBoolean filter applies here.
            parameterMap.put(ContentSettings.KEY_IS_ORGANIZATION, isOrganization);
            // The target component name is a string literal rather than a named constant; it is
            // the only place in this class that names the target.
            return ComponentUriUtil.buildComponentUri(
                    "coursecontentsettings",
                    parameterMap);
        }
    }

}
