/*
 * Registers the course content screen as a navigable fragment component. It picks the tablet or
 * phone fragment, names the toolbar layout, and defines the string keys callers use to pass
 * arguments. The nested ContentSettings class holds the request code and result codes for the
 * settings screen. It also builds that screen's component URI from string parameters.
 */
package com.melnofen.android.coursecontent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.util.ComponentUriUtil;

import java.util.HashMap;

import unnamed.MapUtil;

public class CourseContentComponent extends BaseFragmentComponentImpl {
    public static final String IS_PARENT_HIDDEN = "is_parent_hidden";

    public static final String COMPONENT_NAME = "course_content";
    public static final String KEY_IS_COURSE_CLOSED = "is_course_closed";
    public static final String KEY_FROM_COMPONENT = "from_component";
    public static final String KEY_CONTENT_ID = "content_id";
    public static final String COURSE_TIMELINE_COMPONENT = "course_timeline";
    public static final String ORGANIZATION_TIMELINE_COMPONENT = "organization_timeline";
    public static final String KEY_TITLE = "title";
    public static final String KEY_COURSE_ID = "course_id";
    public static final String KEY_EXTENSION = "extension";
    public static final String KEY_COURSE_ROLE_MEMBERSHIP = "course_role_membership";
    public static final String KEY_IS_ORGANIZATION = "is_organization";
    public static final String KEY_NEED_LOAD_DETAIL = "need_load_detail";
    public static final String KEY_CONTENT_TYPE = "content_type";

    /**
     * Decides the fragment on each call from isTablet(). Tablets get CourseContentTabletFragment,
     * which extends the phone fragment with orientation-based list margins and a popup offline
     * menu.
     */
    @Override
    @NonNull
    public Class<? extends Fragment> getFragmentClass() {
        if (isTablet()) {
            return CourseContentTabletFragment.class;
        }

        return CourseContentFragment.class;
    }

    @LayoutRes
    @Override
    public int getToolbarLayoutResId() {
        return R.layout.appkit_marquee_toolbar;
    }

    /**
     * Constants for the content settings component. The tablet fragment starts that component
     * through startComponentForResult with REQUEST_CODE_SETTINGS.
     */
    public static class ContentSettings {
        public static final int REQUEST_CODE_SETTINGS = 2025;
        public static final String SETTINGS_CONTENT_ITEM_TYPE = "settings_content_item_type";

        public static final int RESULT_CODE_SETTINGS_DELETE = 61443;
        public static final int RESULT_CODE_SETTINGS_SUBMIT = 61444;

        public static final String KEY_LOAD_DETAIL_STATE = "load_detail_state";
        public static final String KEY_IS_ORGANIZATION = "is_organization";
        public static final String COURSE_ID = "course_id";
        public static final String COURSE_WORK_ID = "coursework_id";


        /**
         * Every argument goes in as a string, so callers convert flags and enum values before
         * calling. MapUtil.of seeds the map with the course and coursework ids, put adds three
         * more entries, and ComponentUriUtil builds the URI for "coursecontentsettings" from the
         * map. Inside this nested class, KEY_IS_ORGANIZATION resolves to ContentSettings's own
         * field rather than the outer one. Both hold the same string "is_organization".
         */
        public static String componentUri(String courseId, String courseWorkId,String loadDetailState, String settingsContentItemType, String isOrganization) {
            HashMap<String, String> params = MapUtil.of(COURSE_ID, courseId, COURSE_WORK_ID, courseWorkId);
            params.put(ContentSettings.KEY_LOAD_DETAIL_STATE, loadDetailState);
            params.put(ContentSettings.SETTINGS_CONTENT_ITEM_TYPE, settingsContentItemType);
            params.put(KEY_IS_ORGANIZATION, isOrganization);
            return ComponentUriUtil.buildComponentUri("coursecontentsettings", params);
        }

    }
}
