/*
 * Registers the course discussion group screen with the app's component navigation. Static
 * builders turn ids and flags into component URI strings. The navigator resolves such a URI to
 * this component, which shows CourseDiscussionGroupFragment modally under a marquee toolbar. The
 * parameter key constants are shared between URI building and getKeyParameters, which reads the
 * same keys back from the path segment. Two nested holders build URIs for the content settings and
 * file view components.
 */
package com.melnofen.android.coursediscussiongroup;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

import unnamed.MapUtil;

public class CourseDiscussionGroupComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "course_discussion_group";
    public static final String COURSE_TIMELINE_COMPONENT = "course_timeline";
    public static final String REQUIRED_PARAMETER_COURSE_ID = "course_id";
    public static final String REQUIRED_PARAMETER_GROUP_ID = "group_id";
    public static final String REQUIRED_PARAMETER_PARENT_FOLDER_ID = "parent_folder_id";
    public static final String REQUIRED_PARAMETER_IS_GRADED_GROUP = "is_graded_group";
    public static final String REQUIRED_PARAMETER_TITLE = "title";
    public static final String OPTIONAL_PARAMETER_IS_ORGANIZATION = "is_organization";
    public static final String KEY_COURSE_ROLE_MEMBERSHIP = "course_role_membership";

    /**
     * Builds the URI with four query values. String.valueOf writes isGradedGroup as the string
     * "true" or "false". The title and is_organization keys are not set here.
     */
    public static String createUri(String courseId, String groupId, String parentFolderId, boolean isGradedGroup) {
        HashMap<String, String> params = MapUtil.mapOf(REQUIRED_PARAMETER_COURSE_ID, courseId,
                REQUIRED_PARAMETER_GROUP_ID, groupId);
        params.put(REQUIRED_PARAMETER_PARENT_FOLDER_ID, parentFolderId);
        params.put(REQUIRED_PARAMETER_IS_GRADED_GROUP, String.valueOf(isGradedGroup));
        return ComponentUriUtil.buildComponentUri(COMPONENT_NAME, params);
    }


    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return CourseDiscussionGroupFragment.class;
    }

    /**
     * Collects course_id and group_id from the path segment, and adds is_organization only when
     * its value parses as true. Example: {course_id=c1, group_id=g1, is_organization=TRUE} yields
     * all three entries, with the original "TRUE" string kept. With is_organization=false, or with
     * no such key, only the two ids are returned.
     */
    @Override
    public HashMap<String, String> getKeyParameters() {
        String courseId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_COURSE_ID);
        String groupId = getPathSegment().getParamsMap().get(REQUIRED_PARAMETER_GROUP_ID);
        String isOrganization = getPathSegment().getParamsMap().get(OPTIONAL_PARAMETER_IS_ORGANIZATION);
        HashMap<String, String> keyParams = MapUtil.mapOf(REQUIRED_PARAMETER_COURSE_ID, courseId,
                REQUIRED_PARAMETER_GROUP_ID, groupId);
        // Boolean.parseBoolean accepts "true" in any letter case, and treats every other string as
        // false.
        if(!StringUtil.isEmpty(isOrganization) && Boolean.parseBoolean(isOrganization)) {
            keyParams.put(OPTIONAL_PARAMETER_IS_ORGANIZATION, isOrganization);
        }
        return keyParams;
    }

    @Override
    public int getToolbarLayoutResId() {
        return com.melnofen.android.appkit.R.layout.appkit_marquee_toolbar;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }

    public static class ContentSettings {

        public static final String KEY_IS_ORGANIZATION = "is_organization";
        public static final String COURSE_WORK_ID = "coursework_id";
        public static final String COURSE_ID = "course_id";
        public static final String KEY_LOAD_DETAIL_STATE = "load_detail_state";
        public static final String SETTINGS_CONTENT_ITEM_TYPE = "settings_content_item_type";

        public static final int RESULT_CODE_SETTINGS_DELETE = 61443;
        public static final int RESULT_CODE_SETTINGS_SUBMIT = 61444;

        /**
         * All five arguments are put into the map as given. isOrganization arrives as a string,
         * not a boolean, so the caller decides its exact text.
         */
        public static String componentUri(String courseId, String courseWorkId, String loadDetailState, String type, String isOrganization) {
            HashMap<String, String> params = MapUtil.mapOf(COURSE_ID, courseId, COURSE_WORK_ID, courseWorkId);
            params.put(KEY_LOAD_DETAIL_STATE, loadDetailState);
            params.put(SETTINGS_CONTENT_ITEM_TYPE, type);
            params.put(KEY_IS_ORGANIZATION, isOrganization);
            return ComponentUriUtil.buildComponentUri("coursecontentsettings", params);
        }
    }

    public static class FileView {
        /**
         * Unlike the other builders, this one calls ComponentURI.buildUri with
         * Component.Mode.PUSHED, so the file view is requested as a pushed screen. isOrganization
         * is written as "true" or "false".
         */
        public static String componentUri(@NonNull String viewUrl, String courseId, String contentId, boolean isOrganization) {
            HashMap<String, String> params = MapUtil.mapOf("course_id", courseId, "content_id", contentId);
            params.put("view_url", viewUrl);
            params.put("is_organization", String.valueOf(isOrganization));
            return ComponentURI.buildUri("file_view", Component.Mode.PUSHED, params);
        }
    }
}
