package com.melnofen.android.appkit.navigation;

/**
 * Keys shared by component URI parameters and intent extras. Changing a value breaks URIs and
 * extras that were already written.
 */
public interface CommonConstant {

    String TAG = "Navigation";

    String SCHEME_COMPONENT = "component";

    String SCHEME_BLACKBOARD = "blackboard";

    /**
     * 0xFFFF, the largest value that fits in 16 bits. Being positive, it makes start() launch for
     * a result.
     */
    int REQUEST_CODE_STATE_CHANGED = 0xFFFF;

    int RESULT_STATE_CHANGED = 0x2;

    int BACK_NAVIGATION_REQUEST_CODE = 0x4D2;

    ///////////////////////////////////////////////////////////////////////////
    // Component Parameters
    // could be used in Component URI string.
    ///////////////////////////////////////////////////////////////////////////

    String PARAM_COMPONENT_ID = "component_id";

    /**
     * newIntent stores getComponentName() under this extra key.
     */
    String PARAM_COMPONENT_NAME = "component_name";

    String PARAM_COMPONENT_TITLE_RES = "component_title_res";

    /**
     * newIntent stores the title resource under this key, not under component_title_res.
     */
    String PARAM_COMPONENT_TITLE_RES_AX = "component_title_res_ax";

    String PARAM_IS_ROOT_FRAGMENT = "is_root_fragment";

    /**
     * BaseFragmentComponentImpl.newIntent stores the fragment Class under this key.
     */
    String PARAM_FRAGMENT_CLASS = "fragment_class";

    String PARAM_TOOLBAR_RES = "toolbar_res";

    String PARAM_SHOULD_HANDLE_ORIENTATION_CHANGES = "should_handle_orientation_changes";

    /**
     * Read from path parameters by setState and initState, and written by serialize and newIntent.
     * The value must be the name of a Mode constant.
     */
    String PARAM_PREFERRED_NAVIGATE_MODE = "preferred_navigate_mode";

    String PARAM_PENDING_COMPONENT_REQUEST_CODE = "pending_component_request_code";

    String PARAM_IS_REACT_COMPONENT = "is_react_component";

    String RWD_REGEX_ULTRA_COURSES = "/ultra/courses/";

    //callback type key
    String RWD_CALLBACK_KEY_TYPE = "type";
    //callback status key
    String RWD_CALLBACK_KEY_STATUS = "status";
    //callback value for status success
    String RWD_CALLBACK_VALUE_SUCCESS = "Success";
    //callback value for event load document
    String RWD_CALLBACK_VALUE_LOAD_DOCUMENT = "LOAD_DOCUMENT";
    //callback value for event attempt opened
    String RWD_CALLBACK_VALUE_ATTEMPT_OPENED = "ATTEMPT_OPENED";
    //callback value for event attempt review opened
    String RWD_CALLBACK_VALUE_ATTEMPT_REVIEW_OPENED = "ATTEMPT_REVIEW_OPENED";
    //callback value for event attempt submitted
    String RWD_CALLBACK_VALUE_ATTEMPT_SUBMITTED = "ATTEMPT_SUBMITTED";
    //callback value for event collab recording opened
    String RWD_CALLBACK_VALUE_COLLAB_RECORDING_OPENED = "COLLAB_RECORDING_OPENED";
    //callback value for event attempt feedback opened
    String RWD_CALLBACK_VALUE_ATTEMPT_FEEDBACK_OPENED = "ATTEMPT_FEEDBACK_OPENED";
    //callback value for event attempt feedback closed
    String RWD_CALLBACK_VALUE_ATTEMPT_FEEDBACK_CLOSED = "ATTEMPT_FEEDBACK_CLOSED";
    //callback value for event rubric details opened
    String RWD_CALLBACK_VALUE_ATTEMPT_RUBRIC_OPENED = "ATTEMPT_RUBRIC_OPENED";
    //callback value for event rubric details closed
    String RWD_CALLBACK_VALUE_ATTEMPT_RUBRIC_CLOSED = "ATTEMPT_RUBRIC_CLOSED";
    //callback value for event save and close for assessment
    String RWD_CALLBACK_VALUE_ATTEMPT_SAVE_AND_CLOSED = "ATTEMPT_SAVE_AND_CLOSED";
    //callback value for event assessment preview opened
    String RWD_CALLBACK_VALUE_ASSESSMENT_PREVIEW_OPENED = "ASSESSMENT_PREVIEW_OPENED";
    //callback value for event goal alignment opened
    String RWD_CALLBACK_VALUE_ATTEMPT_GOAL_ALIGNMENT_OPENED = "ATTEMPT_GOAL_ALIGNMENT_OPENED";
    //callback value for event goal alignment closed
    String RWD_CALLBACK_VALUE_ATTEMPT_GOAL_ALIGNMENT_CLOSED = "ATTEMPT_GOAL_ALIGNMENT_CLOSED";
    //callback value for event collab manage session opened
    String RWD_CALLBACK_VALUE_COLLAB_MANAGE_SESSION_OPENED = "COLLAB_MANAGE_SESSION_OPENED";
    //callback value for event document opened
    public static final String RWD_CALLBACK_VALUE_DOCUMENT_OPENED = "DOCUMENT_OPENED";

    // constants for rwd response title
    String RWD_CALLBACK_VALUE_RUBRIC_DETAILS_TITLE = "Rubric Details";
    String RWD_CALLBACK_VALUE_GOALS_STANDARDS_TITLE = "Goals & standards";
    String RWD_CALLBACK_VALUE_FEEDBACK_TITLE = "Feedback";
}
