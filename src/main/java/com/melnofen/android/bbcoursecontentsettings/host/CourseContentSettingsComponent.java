package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;

/**
 * Settings of one content item (folder, document, discussion, journal, ...), registered under
 * "coursecontentsettings". Its parameters (course_id, coursework_id, load_detail_state,
 * settings_content_item_type, is_organization, ...) reach the host activity as intent extras.
 */
public class CourseContentSettingsComponent extends BaseComponentImpl {
    public static final String COMPONENT_NAME = "coursecontentsettings";

    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        return CourseContentSettingsHostActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return 0;
    }
}
