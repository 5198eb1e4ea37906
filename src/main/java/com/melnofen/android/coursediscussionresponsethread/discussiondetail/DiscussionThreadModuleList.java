/*
 * Holds shared string keys, component names and two timing values for building and reading the
 * thread screens' navigation parameters; it has no behavior.
 * CourseDiscussionResponseThreadComponent uses COMPONENT_NAME_GRADING_CRITERIA for the grading
 * URI, and KEY_CONTENT_TYPE, KEY_FILE_NAME, KEY_FILE_EXTENSION and KEY_FILE_TITLE for the file
 * view URI.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail;

public class DiscussionThreadModuleList
{
    public static final String COMPONENT_NAME_GRADING_CRITERIA = "grading_criteria";
    public static final String COMPONENT_NAME_ADD_REPLY = "course_discussion_add_reply";
    public static final String COMPONENT_NAME_EDIT_REPLY = "course_discussion_edit_reply";
    /**
     * Same string as CourseDiscussionResponseThreadComponent.FileView.COMPONENT_NAME, so URIs
     * built with either constant target the same component.
     */
    public static final String COMPONENT_NAME_FILE_VIEW = "file_view";
    /**
     * SINGLE_CLICK_DURATION is a long and DELAY_ACTION is an int; this class does not fix their
     * units.
     */
    public static final long SINGLE_CLICK_DURATION = 600;
    public static final int DELAY_ACTION = 1000;
    public static final String KEY_COURSE_ID = "course_id";
    public static final String KEY_DISCUSSION_ID = "discussion_id";
    public static final String KEY_PROFILE_ID = "profile_id";
    public static final String KEY_GRADING_CRITERIA_ID = "grading_criteria_id";
    public static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_IS_GRADED = "is_graded";
    public static final String KEY_IS_GRADED_THREAD = "is_graded_thread";
    public static final String KEY_IS_GRADED_GROUP = "is_graded_group";
    public static final String KEY_JOURNAL_ID = "journal_id";
    public static final String KEY_JOURNAL_PARTICIPANTS = "journal_participants";
    public static final String KEY_TARGET_POST_ID = "target_post_id";
    public static final String LAST_SAVED_POST_INDICATOR_SWITCH_KEY = "last_saved_post_indicator_switch_key";
    public static final String KEY_JOURNAL_ASSIGNED_USER_ID = "journal_assigned_user_id";
    public static final String KEY_ALLOWS_ANONYMOUS = "allows_anonymous";
    public static final String KEY_DISCUSSION_GROUP_ID = "discussion_group_id";
    public static final String KEY_JOURNAL_TEXT = "journal_text";
    public static final String KEY_IS_ORGANIZATION = "is_organization";
    public static final String KEY_PARTICIPANT_LIST = "participant_list";
    public static final String KEY_PARTICIPANT_POSITION = "participant_position";
    /**
     * The double underscore appears only in these constant names; the string values use single
     * underscores.
     */
    public static final String KEY_PARTICIPANTS__OFFSET = "participants_offset";
    public static final String KEY_PARTICIPANTS__STATUS_FILTER_TYPE = "participants_status_filter_type";
    public static final String KEY_GROUP_LIST = "group_list";
    public static final String IS_JOURNAL_PROMPT_EXPANDED = "journal_prompt_expanded";
    public static final String KEY_CONTENT_TYPE = "content_type";
    /**
     * These values equal the matching REQUIRED_PARAMETER_ constants in the component class
     * (assigned_group_id, assigned_group_title, parent_folder_id, thread_id, thread_content_id),
     * so both spellings address the same parameter.
     */
    public static final String KEY_ASSIGNED_GROUP_ID = "assigned_group_id";
    public static final String KEY_ASSIGNED_GROUP_TITLE = "assigned_group_title";
    public static final String KEY_VIEW_URL = "view_url";
    public static final String KEY_FILE_NAME = "file_name";
    public static final String KEY_FILE_EXTENSION = "file_extension";
    /**
     * KEY_FILE_TITLE is "title", the same key the component's createUri uses for the thread title,
     * and KEY_FILE_COURSE_ID repeats KEY_COURSE_ID's "course_id", so one map cannot hold two
     * meanings under either key.
     */
    public static final String KEY_FILE_TITLE = "title";
    public static final String KEY_FILE_COURSE_ID = "course_id";
    public static final String KEY_EDIT_POST_ID = "edit_post_id";
    public static final String KEY_PARENT_FOLDER_ID = "parent_folder_id";
    public static final String KEY_THREAD_ID = "thread_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_THREAD_CONTENT_ID = "thread_content_id";
}
