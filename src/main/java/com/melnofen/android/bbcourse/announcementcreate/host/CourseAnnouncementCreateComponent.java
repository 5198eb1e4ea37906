/*
 * Registers the announcement create screen as a navigation component: its name, the activity that
 * hosts it and the title resource it shows.
 */
package com.melnofen.android.bbcourse.announcementcreate.host;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.bbcourse.announcementcreate.R;

/**
 * Activity component that creates, previews and edits an announcement
 * ("course_announcement_create").
 */
public class CourseAnnouncementCreateComponent extends BaseComponentImpl {
    /**
     * The key used to look up this component; changing it breaks lookups that use the old name.
     */
    public static final String COMPONENT_NAME = "course_announcement_create";

    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        // The activity that opens for this component.
        return CourseAnnouncementCreateActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbcourse_announcement_create_fragment_title;
    }
}
