/*
 * Registers the discussion response thread screen as a navigable component and builds the URI
 * strings that lead to it and to the screens it opens. createUri packs a thread's ids and flags
 * into a URI under COMPONENT_NAME. When that URI is opened, getKeyParameters reads the same keys
 * back from the path segment, and the screen opens as a modal. The nested ContentSettings and
 * FileView classes build pushed URIs for the settings screen and the file viewer, and
 * buildGradingDetailComponentUri targets the grading criteria component. The key strings are the
 * contract between the code that writes these URIs and the code that reads them, so a key renamed
 * on one side must change on the other.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.MapUtil;

public class CourseDiscussionResponseThreadComponent extends BaseFragmentComponentImpl
{
    public static final String COMPONENT_NAME = "course_discussion_response_thread";

    public static final String KEY_NAVIGATE_TO_THREAD = "navigate_to_thread";
    public static final String KEY_IS_RESPONSE_ITEM   = "is_response_item";

    /**
     * KEY_PARAMETER_IS_PERMISSION_SETTINGS and KEY_IS_PERMISSION_SETTINGS hold the same string, as
     * do KEY_PARAMETER_IS_EDIT_DISCUSSION_FORUM and KEY_COURSE_IS_EDIT_DISCUSSION_FORUM, so either
     * name of a pair reads and writes the same map entry.
     */
    public static final String KEY_PARAMETER_IS_PERMISSION_SETTINGS      = "is_permission_settings";
    public static final String KEY_PARAMETER_IS_EDIT_DISCUSSION_FORUM    = "is_edit_discussion_forum";
    public static final String KEY_COURSE_ROLE_MEMBERSHIP                = "course_role_membership";
    public static final String KEY_COURSE_CONTENT_DISCUSSION             = "course_content_discussion";
    public static final String KEY_COURSE_IS_EDIT_DISCUSSION_FORUM       = "is_edit_discussion_forum";
    public static final String KEY_CONTENT_TYPE                          = "content_type";
    public static final String KEY_IS_CREATE_DISCUSSION                  = "is_create_discussion";
    public static final String KEY_IS_PERMISSION_SETTINGS                = "is_permission_settings";
    // 必传参数
    public static final String REQUIRED_PARAMETER_TITLE                        = "title";
    // 路由/创建传递过来
    public static final String REQUIRED_PARAMETER_COURSE_ID                    = "course_id";
    /**
     * These strings are URI parameter names; createUri writes several of them and getKeyParameters
     * reads a subset back, so their values must stay identical on both sides.
     */
    public static final String REQUIRED_PARAMETER_GROUP_ID                     = "group_id";
    public static final String REQUIRED_PARAMETER_ASSIGNED_GROUP_ID            = "assigned_group_id";
    public static final String REQUIRED_PARAMETER_ASSIGNED_GROUP_TITLE         = "assigned_group_title";
    public static final String REQUIRED_PARAMETER_THREAD_ID                    = "thread_id";
    public static final String REQUIRED_PARAMETER_THREAD_CONTENT_ID            = "thread_content_id";
    public static final String REQUIRED_PARAMETER_POST_ID                      = "post_id";
    public static final String REQUIRED_PARAMETER_PARENT_FOLDER_ID             = "parent_folder_id";
    public static final String REQUIRED_PARAMETER_IS_GRADED_THREAD             = "is_graded_thread";
    public static final String REQUIRED_PARAMETER_IS_GRADED_GROUP              = "is_graded_group";
    public static final String REQUIRED_PARAMETER_NEEDS_RELOAD_DATA            = "needs_reload_data";
    public static final String REQUIRED_PARAMETER_DELETE_DATA                  = "delete_data";
    public static final String REQUIRED_PARAMETER_THREAD_EDIT_CONTENT          = "edit_content_org_value";
    public static final String REQUIRED_PARAMETER_IS_DRAFT_SUPPORTED           = "is_draft_support";
    public static final String REQUIRED_PARAMETER_IS_DRAFT                     = "is_draft";
    public static final String REQUIRED_PARAMETER_IS_PRESERVE_GRADE            = "is_preserve_grade";
    public static final String REQUIRED_PARAMETER_IS_ORGANIZATION              = "is_organization";
    public static final String REQUIRED_PARAMETER_IS_LEAF_POST                 = "is_leaf_post";
    public static final String REQUIRED_PARAMETER_ALLOW_ORIGINAL_ATTACHMENT    = "allow_org_attachment";
    public static final String REQUIRED_PARAMETER_IS_GROUP                     = "is_group";
    public static final String REQUIRED_PARAMETER_IS_NEXT_PAGE                 = "is_next_page";
    public static final String REQUIRED_PARAMETER_SHOULD_RELOAD                = "reload_data";

    public static final String COURSE_TIMELINE_COMPONENT = "course_timeline";
    /**
     * Date and time patterns: "M/d/yy" gives an unpadded month and day with a two-digit year, and
     * "h:mm a" gives a 12-hour hour, two-digit minutes and an AM/PM marker.
     */
    public static final String DUE_DATE_FORMAT = "M/d/yy";
    public static final String DUE_DATE_TIME_FORMAT = "h:mm a";

    @Override
    public int getComponentTitleRes()
    {
        return R.string.bbcourse_discussions_response_thread_user_role_instructor;
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass()
    {
        return CourseDiscussionResponseThreadFragment.class;
    }

    /**
     * Rebuilds the identifying parameters from the current path segment's parameter map by copying
     * the course, group, parent folder, thread, thread content, graded-thread, graded-group and
     * post entries; whatever the map returns for an absent key is stored as is. The title and
     * needs_reload_data entries that createUri writes are not copied.
     */
    @Override
    public HashMap<String, String> getKeyParameters()
    {
        final String courseId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_COURSE_ID);
        final String groupId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_GROUP_ID);
        final String parentFolderId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_PARENT_FOLDER_ID);
        final String threadId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_THREAD_ID);
        final String threadContentId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_THREAD_CONTENT_ID);
        final String isGradedThread = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_IS_GRADED_THREAD);
        final String isGradedGroup = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_IS_GRADED_GROUP);
        final String post_id = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_POST_ID);
        final String isOrganization = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_IS_ORGANIZATION);
        HashMap<String, String> params = MapUtil.of(REQUIRED_PARAMETER_COURSE_ID, courseId, REQUIRED_PARAMETER_GROUP_ID, groupId);
        params.put(REQUIRED_PARAMETER_PARENT_FOLDER_ID, parentFolderId);
        params.put(REQUIRED_PARAMETER_THREAD_ID, threadId);
        params.put(REQUIRED_PARAMETER_THREAD_CONTENT_ID, threadContentId);
        params.put(REQUIRED_PARAMETER_IS_GRADED_THREAD, isGradedThread);
        params.put(REQUIRED_PARAMETER_IS_GRADED_GROUP, isGradedGroup);
        params.put(REQUIRED_PARAMETER_POST_ID, post_id);
        // is_organization is added only when it is present and parses to true: "true" in any
        // letter case is kept, while "false", "yes" or an empty value leaves the key out. A
        // non-organization thread and one with no flag therefore produce the same map.
        if(!StringUtil.isEmpty(isOrganization) && Boolean.parseBoolean(isOrganization))
        {
            params.put(REQUIRED_PARAMETER_IS_ORGANIZATION, isOrganization);
        }
        return params;
    }

    /**
     * Builds the URI that opens this component. The booleans are written as "true" or "false"
     * through String.valueOf, so is_organization is always present here, even when false, unlike
     * in getKeyParameters. Null id strings go into the map unchanged.
     */
    public static String createUri(String courseId, String groupId, String parentFolderId, String threadId, String threadContentId, boolean isGradedThread, boolean isGradedGroup, String title, String post_id, boolean needsReloadData, boolean isOrganization)
    {
        HashMap<String, String> params = MapUtil.of(REQUIRED_PARAMETER_COURSE_ID, courseId, REQUIRED_PARAMETER_GROUP_ID, groupId);
        params.put(REQUIRED_PARAMETER_PARENT_FOLDER_ID, parentFolderId);
        params.put(REQUIRED_PARAMETER_THREAD_ID, threadId);
        params.put(REQUIRED_PARAMETER_THREAD_CONTENT_ID, threadContentId);
        params.put(REQUIRED_PARAMETER_IS_GRADED_THREAD, String.valueOf(isGradedThread));
        params.put(REQUIRED_PARAMETER_IS_GRADED_GROUP, String.valueOf(isGradedGroup));
        params.put(REQUIRED_PARAMETER_TITLE, title);
        params.put(REQUIRED_PARAMETER_POST_ID, post_id);
        params.put(REQUIRED_PARAMETER_NEEDS_RELOAD_DATA, String.valueOf(needsReloadData));
        params.put(REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(isOrganization));
        return ComponentUriUtil.buildComponentUri(COMPONENT_NAME, params);
    }

    /**
     * Builds a URI for the grading criteria component from the caller's parameters, passing the
     * map through without adding any keys.
     */
    public static String buildGradingDetailComponentUri(Map<String, String> parameters){
        return ComponentUriUtil.buildComponentUri(DiscussionThreadModuleList.COMPONENT_NAME_GRADING_CRITERIA, parameters);
    }

    @Override
    public Component.Mode getPreferredNavigateMode()
    {
        // This component opens as a modal, whereas the settings and file view URIs built below
        // request PUSHED mode explicitly.
        return Component.Mode.MODAL;
    }

    /**
     * Constants and a URI builder for the content settings screen; the request code and the two
     * result codes give the exchange with that screen fixed integer values.
     */
    public static class ContentSettings
    {
        public static final String SETTINGS_CONTENT_ITEM_TYPE = "settings_content_item_type";
        public static final int REQUEST_CODE_SETTINGS = 2024;
        /**
         * Both result codes share the high bits 15 << 12 = 61440 and differ only in the low bits:
         * submit is 61440 | 4 = 61444 and delete is 61440 | 3 = 61443.
         */
        public static final int RESULT_CODE_SETTINGS_SUBMIT = 15 << 12 | 4;
        public static final int RESULT_CODE_SETTINGS_DELETE = 15 << 12 | 3;

        /**
         * Builds a pushed URI for the component named "coursecontentsettings" that carries the
         * course, coursework, thread, discussion content and assigned group ids and marks the item
         * as ULTRA_DISCUSSION_THREAD. The keys "coursework_id" and "discussion_content_id" are
         * written as literals, so any change to them must be matched by hand wherever they are
         * read.
         */
        public static String componentUri(String courseId, String contentId, String discussionId, boolean isEditDiscussionForum, String discussionContentId, boolean isGradeDiscussionForum, String assignedGroupIds)
        {
            HashMap<String, String> params = MapUtil.of(REQUIRED_PARAMETER_COURSE_ID, courseId,
                                                        "coursework_id", contentId);
            params.put(REQUIRED_PARAMETER_IS_ORGANIZATION, String.valueOf(isEditDiscussionForum));
            params.put(REQUIRED_PARAMETER_THREAD_ID, discussionId);
            params.put("discussion_content_id", discussionContentId);
            params.put(REQUIRED_PARAMETER_ASSIGNED_GROUP_ID, assignedGroupIds);

            // The item type is stored as its String.valueOf text, so the parameter carries that
            // value's string form.
            params.put(SETTINGS_CONTENT_ITEM_TYPE, String.valueOf(ContentItemType.ULTRA_DISCUSSION_THREAD));
            params.put(KEY_COURSE_CONTENT_DISCUSSION, String.valueOf(isGradeDiscussionForum));
            return ComponentURI.buildUri("coursecontentsettings", Component.Mode.PUSHED, params);
        }
    }

    /**
     * Constants and two URI builders for the file viewer, both requesting PUSHED mode.
     * componentUri takes a ready view URL, while generateUri derives every field from a
     * DocumentAttribute.
     */
    public static class FileView
    {
        public static final String COMPONENT_NAME = "file_view";
        public static final String COURSE_ID = "course_id";
        public static final String GROUP_ID = "group_id";
        public static final String PARENT_FOLDER_ID = "parent_folder_id";
        public static final String CONTENT_ID = "content_id";
        public static final String PARAM_VIEW_URL = "view_url";
        public static final String DISCUSSION_CONTENT = "discussion_content";
        public static final String PARAM_IS_ORGANIZATION = "is_organization";

        /**
         * Computed once, when the class is initialised, from ContentType.DOCUMENT, and sent as the
         * content type by generateUri.
         */
        public static final String documentContentType = String.valueOf(ContentType.DOCUMENT.getValue());

        public static String componentUri(@NonNull String viewUrl, String courseId, String discussionId, boolean isGradeDiscussionForum)
        {
            HashMap<String, String> params = MapUtil.of(COURSE_ID, courseId,
                    CONTENT_ID, discussionId);
            params.put(PARAM_VIEW_URL, viewUrl);
            params.put(PARAM_IS_ORGANIZATION, String.valueOf(isGradeDiscussionForum));
            return ComponentURI.buildUri(COMPONENT_NAME, Component.Mode.PUSHED, params);
        }

        /**
         * Builds the URI with the path segment builder instead of a map and substitutes "" for
         * every null field, so no parameter carries null; for example, a document with a file name
         * but no title yields an empty title parameter. The extension comes from
         * FileUtil.getFileExtension on the file name, which is called once for the null check and
         * again for the value.
         */
        @NonNull
        public static String generateUri(String courseId, boolean isGradeDiscussionForum, @NonNull DocumentAttribute documentAttribute)
        {
            return ComponentURI.obtain().append(ComponentURI.PathSegment.obtain(COMPONENT_NAME)
                    .parameter(COURSE_ID, null == courseId ? "" : courseId)
                    .parameter(CONTENT_ID, (null == documentAttribute.getContentId() ? "" : documentAttribute.getContentId()))
                    .parameter(DiscussionThreadModuleList.KEY_CONTENT_TYPE, documentContentType)
                    .parameter(PARAM_VIEW_URL, null == documentAttribute.getFileUrl() ? "" : documentAttribute.getFileUrl())
                    .parameter(DiscussionThreadModuleList.KEY_FILE_NAME, null == documentAttribute.getFileName() ? "" : documentAttribute.getFileName())
                    .parameter(DiscussionThreadModuleList.KEY_FILE_EXTENSION, null == FileUtil.getFileExtension(documentAttribute.getFileName()) ? "" : FileUtil.getFileExtension(documentAttribute.getFileName()))
                    .parameter(DiscussionThreadModuleList.KEY_FILE_TITLE, null == documentAttribute.getTitle() ? "" : documentAttribute.getTitle())
                    .parameter(PARAM_IS_ORGANIZATION, String.valueOf(isGradeDiscussionForum))
                    .build()).build();
        }
    }
}
