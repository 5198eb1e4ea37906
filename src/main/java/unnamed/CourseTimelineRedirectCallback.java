/*
 * When the special-error handler finishes, starts the course timeline component and closes the
 * calendar fragment. It then returns whatever the base adapter's handleFinish returns.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bbcoursecalendar.CourseCalendarFragment;

/**
 * Opens the course timeline and closes the calendar when the error handler finishes.
 */
public final class CourseTimelineRedirectCallback extends SpecialErrorHandler.CallbackAdapter {
    public final CourseCalendarFragment fragment;

    public CourseTimelineRedirectCallback(CourseCalendarFragment courseCalendarFragment) {
        fragment = courseCalendarFragment;
    }

    @Override
    public final boolean handleFinish() {
        String uri = ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true);
        fragment.startComponent(uri);
        fragment.finish();
        return super.handleFinish();
    }
}
