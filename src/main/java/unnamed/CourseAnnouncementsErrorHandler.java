/*
 * Error callback that, when told to finish, opens the course_timeline component and then closes
 * the announcements fragment. It returns the superclass result.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsFragment;

public final class CourseAnnouncementsErrorHandler extends SpecialErrorHandler.CallbackAdapter {

    public final CourseAnnouncementsFragment fragment;

    public CourseAnnouncementsErrorHandler(CourseAnnouncementsFragment courseAnnouncementsFragment) {
        this.fragment = courseAnnouncementsFragment;
    }

    @Override
    public final boolean handleFinish() {
        String buildComponentUri = ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true);
        CourseAnnouncementsFragment courseAnnouncementsFragment = this.fragment;
        // Started before finish is called, so the launch still goes through the open fragment.
        courseAnnouncementsFragment.startComponent(buildComponentUri);
        courseAnnouncementsFragment.finish();
        return super.handleFinish();
    }
}
