/*
 * Plugs the course discussions screen into the appkit navigation by extending
 * BaseFragmentComponentImpl. It picks the fragment class by device type, builds the key parameters
 * from the current path segment's params, and names the marquee toolbar layout. The key map always
 * holds the course id and holds the organization flag only when that flag reads as true.
 */
package com.melnofen.android.coursediscussions;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

public class CourseDiscussionsComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "course_discussions";

    public static final String KEY_IS_ORGANIZATION = "is_organization";

    public static final String KEY_COURSE_ID = "course_id";

    public static final String KEY_COURSE_ROLE_MEMBERSHIP = "course_role_membership";

    public static final String COURSE_TIMELINE_COMPONENT = "course_timeline";

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        // Tablets get CourseDiscussionsTabletFragment; every other device gets
        // CourseDiscussionsFragment.
        if (isTablet()) {
            return CourseDiscussionsTabletFragment.class;
        }
        return CourseDiscussionsFragment.class;
    }

    @Override
    public HashMap<String, String> getKeyParameters() {
        // The course id goes into the key map even when the path params lack it, in which case a
        // null value is stored under course_id.
        String courseId = getPathSegment().getParamsMap().get(CourseDiscussionsComponent.KEY_COURSE_ID);
        String isOrganization = getPathSegment().getParamsMap().get(CourseDiscussionsComponent.KEY_IS_ORGANIZATION);
        HashMap<String, String> keyParams = new HashMap<>();
        keyParams.put(CourseDiscussionsComponent.KEY_COURSE_ID, courseId);
        // Boolean.parseBoolean ignores case, so "true" or "TRUE" adds the flag, while "false",
        // "yes" or a missing value leaves the key out entirely instead of storing false.
        if (!StringUtil.isEmpty(isOrganization) && Boolean.parseBoolean(isOrganization)) {
            keyParams.put(CourseDiscussionsComponent.KEY_IS_ORGANIZATION, isOrganization);
        }
        return keyParams;
    }
    @LayoutRes
    @Override
    public int getToolbarLayoutResId() {
        // The toolbar comes from the appkit resources, not from this module.
        return R.layout.appkit_marquee_toolbar;
    }
}
