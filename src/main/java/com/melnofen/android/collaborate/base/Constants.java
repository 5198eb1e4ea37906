/*
 * Holds shared bundle keys, request codes and a permission group for the collaborate screens, plus
 * a helper that builds a help-component URI tagged with this component.
 */
package com.melnofen.android.collaborate.base;

import android.Manifest;
import android.support.annotation.RestrictTo;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import java.util.HashMap;

public class Constants {
    /**
     * Groups camera, audio recording and external-storage write permissions into one array so they
     * can be handled as a set.
     */
    public static String[] PERMISSION_COLLAB = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int COLLAB_DOCUMENT_PICKER_REQUEST_CODE = 100;
    public static final int COLLAB_DOCUMENT_PICKER_RESULT_CODE = 1;
    public static final int COLLAB_LOCAL_FILE_PICKER_REQUEST_CODE = 3377;
    public static final int COLLAB_LOGIN_REQUEST_CODE = 1001;
    public static final String EXTRA_COURSE_CONTENT = "course_content";
    public static final String EXTRA_COURSE_PICKER_SUPPORTED_DOCUMENT_TYPES = "extraCoursePickerSupportedDocumentTypes";

    public static final String ACTION_COLLAB = "com.melnofen.android.action.COLLAB";

    /**
     * EXTRA_TITLE and EXTRA_COLLAB_KEY_TITLE share the string "title", so in one bundle they
     * address the same entry.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DOCUMENT_BEAN = "extra_document_bean";
    public static final String EXTRA_COURSE_BEAN = "extra_course_bean";
    public static final String EXTRA_COURSE_ID = "course_id";

    public static final String EXTRA_FEEDBACK = "feedback";

    public static final String KEY_TYPE = "type";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_HOST = "host";
    public static final String KEY_INVITE_TOKEN = "inviteToken";

    public static final String KEY_COMPONENT_NAME = "component_name";
    public static final String KEY_COMPONENT_ID = "component_id";

    //extra_params
    public static final String EXTRA_COLLAB_KEY_LOGIN = "login";
    public static final String EXTRA_COLLAB_KEY_SESSION_INFO = "sessionInfo";
    public static final String EXTRA_COLLAB_KEY_EXTENSION = "extension";
    public static final String EXTRA_VIEW_URL = "view_url";
    public static final String EXTRA_COLLAB_KEY_TITLE = "title";
    public static final String EXTRA_COLLAB_KEY_SESSION_NAME = "sessionName";
    public static final String EXTRA_COLLAB_KEY_USER_NAME = "userName";
    public static final String EXTRA_COLLAB_KEY_AVATAR = "avatar";
    public static final String EXTRA_COLLAB_KEY_COURSE_ID = "courseId";
    public static final String EXTRA_COURSE_NAME = "courseName";
    public static final String EXTRA_FILE_NAME = "fileName";
    public static final String EXTRA_DOC_URL = "docUrl";
    public static final String EXTRA_FILE_VIEW = "file_view";


    public static final String INTENT_VERB_START_COLLABORATE = "openCollaborateSession";

    public static final int ACTIVITY_RESULT_LOCAL_FILE_PICKER_REQUESTED = 777456;

    // KEY PARAMETERS

    public static final String KEY_LOGIN_PARAM_SPLASH = "splash_animation";

    public static final String KEY_LOGIN_PARAM_FROM = "from";

    /**
     * Has the same value as EXTRA_COLLAB_KEY_LOGIN, although one names a component and the other a
     * parameter key.
     */
    public static final String COMPONENT_LOGIN = "login";

    /**
     * Restricted to use from within this library; lint flags uses from outside it.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class Help {
        public static final String COMPONENT_NAME = "help";

        /**
         * Builds a URI for the help component with the single parameter {type=collab}; the literal
         * "help" equals COMPONENT_NAME above.
         */
        public static String toComponentUri() {
            HashMap<String, String> parameters = new HashMap<>();
            parameters.put(Constants.KEY_TYPE, CollabComponent.COMPONENT_NAME);
            return ComponentURI.createComponentUri("help", parameters);
        }
    }
}
