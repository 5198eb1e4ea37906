/*
 * Registers the stream screen as a navigation component and holds the string constants that serve
 * as component names and argument keys. The only method, getFragmentClass, returns the
 * StreamFragmentWithLoading class rather than an instance, so the BaseFragmentComponentImpl
 * machinery decides when to create the fragment. All other members are public static final string
 * literals, and several share their exact text with constants in StreamModuleList.
 */
package com.melnofen.android.bblearnstream;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading;

/**
 * A stream component can be used to display student activity stream.
 */
public class StreamComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "stream";
    /**
     * The value mixes lower and upper case ("View"), and string keys match case-sensitively, so
     * callers should use this constant rather than retyping the text.
     */
    public static final String COMPONENT_RWD_FILE_VIEW_NAME = "course_rwd_file_View";
    public static final String KEY_CONTENT_ID = "content_id";
    public static final String KEY_COURSE_ID = "course_id";
    public static final String KEY_CONTENT_TYPE = "content_type";
    /**
     * KEY_TITLE and COMPONENT_PARAMETER_TITLE both hold "title", so either constant reads or
     * writes the same argument entry.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_VIEW_URL = "view_url";
    public static final String KEY_FILENAME = "file_name";
    public static final String KEY_COURSE_NAME = "course_name";
    public static final String KEY_LOAD_IN_GLOBAL_WEB_VIEW = "load_in_global_web_view";
    public static final String RWD_BACK_TITLE = "rwd_back_title";
    public static final String COMPONENT_PARAMETER_THREAD_ID = "thread_id";
    public static final String COMPONENT_PARAMETER_GROUP_ID = "group_id";
    /**
     * Same text as StreamModuleList.COMPONENT_COURSE_CONTENT, so both constants name the same
     * component string.
     */
    public static final String COMPONENT_COURSE_CONTENT = "course_content";
    public static final String COMPONENT_JOURNAL = "coursejournal";
    public static final String COMPONENT_FILE_VIEW = "file_view";
    public static final String COMPONENT_SYSTEM_ADMIN = "stream_system_admin";
    public static final String COMPONENT_NAME_COURSE_GRADES = "course_grades";
    public static final String COMPONENT_MULTI_ATTACHMENT = "content_attachment_viewer";
    public static final String COMPONENT_NAME_DISCUSSION_GROUP = "course_discussion_group";
    public static final String COMPONENT_NAME_FEEDBACK = "feedback";
    public static final String COMPONENT_NAME_DISCUSSION_THREAD = "course_discussion_response_thread";
    public static final String COMPONENT_PARAMETER_IS_GRADED_GROUP = "is_graded_group";
    public static final String COMPONENT_PARAMETER_IS_GRADED_THREAD = "is_graded_thread";
    public static final String COMPONENT_PARAMETER_THREAD_CONTENT_ID = "thread_content_id";
    public static final String COMPONENT_PARAMETER_PARENT_FOLDER_ID = "parent_folder_id";
    public static final String COMPONENT_PARAMETER_IS_ORGANIZATION = "is_organization";

    /**
     * Same value as StreamModuleList.PARAM_COURSE_WORK_ID, so an id stored under one key is found
     * under the other.
     */
    public static final String COURSEWORK_ID = "coursework_id";
    public static final String COMPONENT_PARAMETER_TITLE = "title";

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        // Returning a Class keeps construction with the caller, and the result is a fixed class
        // literal, so it is never null, as @NonNull promises.
        return StreamFragmentWithLoading.class;
    }
}
