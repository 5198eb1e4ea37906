/*
 * Registers the course messages component: it defines the string keys used for intent extras and
 * URI parameters, picks the tablet or phone host activity, and builds component URIs for opening
 * other components such as the file viewer.
 */
package com.melnofen.android.coursemessages.library.host;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.coursemessages.library.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.MapUtil;

public class CourseMessagesComponent extends BaseComponentImpl {
    public static final String COMPONENT_NAME = "course_messages";
    public static final String INBOX_FOLDER_ID = "inbox";

    public final static String EXTRA_USER_ID = "user_id";
    public final static String EXTRA_COURSE_ID = "course_id";
    public final static String EXTRA_COURSE_VIEW_TYPE = "course_view_type";
    public final static String EXTRA_IS_ORGANIZATION = "is_organization";

    public final static String EXTRA_CONVERSATION_ID = "conversation_id";
    /**
     * Same value as the literal "content_id" that CourseMessageActivity reads.
     */
    public final static String EXTRA_MESSAGE_ID = "content_id";
    public final static String EXTRA_FOLDER_ID = "message_folder_id";
    public final static String EXTRA_FOLDER_TYPE = "message_folder_type";
    public final static String EXTRA_PARTICIPANT_ID = "participant_id";
    public static final String EXTRA_PARTICIPANT_NAME="participant_name";
    public final static String EXTRA_CREATE_NEW_MESSAGE = "create_new_message";
    public final static String EXTRA_RECIPIENT_LIST = "recipient_list";
    public final static String EXTRA_DELETE_CONVERSATION = "delete_conversation";
    public final static String EXTRA_COMPOSE_FOCUS_TO = "compose_focus_to";
    public final static String EXTRA_ULTRA_ORIGINAL_COMPOSE = "ultra_original_compose";

    public final static String EXTRA_DRAFT_MESSAGE = "draft_message";
    public final static String EXTRA_RESTORE_DRAFT_MESSAGE = "restore_draft_message";

    /**
     * Read by the host activities as strings and parsed with Boolean.parseBoolean, so only "true",
     * in any case, turns it on.
     */
    public final static String IS_ULTRA = "is_ultra";
    public final static String IS_CLOSED = "is_closed";

    public static String getComponentUri(String componentName, Map<String, String> params) {
        // params must be a HashMap at runtime because of this cast; the URI is always built in
        // pushed mode.
        return ComponentURI.buildUri(componentName, Component.Mode.PUSHED, (HashMap) params);
    }

    public static String onAttachmentClick(String fileName, String courseId, String contentId, String viewUrl) {
        // The file_view URI carries four parameters: title set to the file name, course_id,
        // content_id and view_url.
        HashMap map = MapUtil.newHashMap("title", fileName, EXTRA_COURSE_ID, courseId);
        map.put(EXTRA_MESSAGE_ID, contentId);
        map.put("view_url", viewUrl);
        String attachmentClickUri = getComponentUri("file_view", map);

        return attachmentClickUri;
    }

    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        // Tablet devices get CourseMessageTabletActivity, which extends the phone activity; all
        // other devices get CourseMessageActivity.
        return isTablet() ? CourseMessageTabletActivity.class : CourseMessageActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbcourse_messages_user_role_instructor;
    }

    public static final String RESULT_KEY_MESSAGE_LIST_CALLBACK = "result_key_message_list_callback";

    public static final String COMPONENT_NAME_FEEDBACK = "feedback";


}
