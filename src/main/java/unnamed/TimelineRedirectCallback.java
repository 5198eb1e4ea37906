/*
 * Error-handler callback that, on finish, opens a timeline component and then finishes the course
 * content fragment. It opens the organization timeline when the fragment's organization flag is
 * set and the course timeline otherwise.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursecontent.CourseContentFragment;

public final class TimelineRedirectCallback extends SpecialErrorHandler.CallbackAdapter {
    public final CourseContentFragment fragment;

    public TimelineRedirectCallback(CourseContentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean handleFinish() {
        CourseContentFragment fragment = this.fragment;
        boolean z = fragment.organization;
        // The timeline is started before the fragment finishes, and the adapter's handleFinish
        // result is returned unchanged.
        fragment.startComponent(ComponentUriUtil.buildComponentUri(z ? "organization_timeline" : "course_timeline", null, true, false, true));
        fragment.finish();
        return super.handleFinish();
    }
}
