/*
 * Declares the course announcements navigation component. It opens CourseAnnouncementsFragment,
 * titled by a string resource, and defines the keys callers use to pass a course ID, a role
 * membership and a title or view URL in. It also defines the result code and content ID key for
 * passing results out, plus the name of the file-view component it can launch.
 */
package com.melnofen.android.bbcourse.announcements;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class CourseAnnouncementsComponent extends BaseFragmentComponentImpl {
	public static final String COMPONENT_NAME = "course_announcements";

	// IN
	public static final String KEY_COURSE_ID = "course_id";
	public static final String PARAM_COURSE_ROLE_MEMBERSHIP = "course_role_membership";

	// general
	public static final String KEY_TITLE = "title";
	public static final String URL_VIEW_KEY = "view_url";

	// OUT
	public static final int RESULT_COURSE_CONTENT_RESULT = 101;
	public static final String KEY_CONTENT_ID = "content_id";

	// components to launch
	public static final String COMPONENT_CONTENT_BROWSER_NAME = "file_view";

	@Override
	@NonNull
	public Class<? extends ComponentFragment> getFragmentClass() {
		return CourseAnnouncementsFragment.class;
	}

	@Override
	public int getComponentTitleRes() {
		return R.string.bbcourse_announcements_fragment_title;
	}
}
