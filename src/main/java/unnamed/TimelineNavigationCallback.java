/*
 * Error-handler callback that, when handling finishes, opens the organization timeline or the
 * course timeline depending on isOrganization. It then closes the sessions fragment and returns
 * the superclass result.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragment;

public final class TimelineNavigationCallback extends SpecialErrorHandler.CallbackAdapter {
    public final CourseCollabSessionsFragment fragment;
    public final boolean isOrganization;

    public TimelineNavigationCallback(CourseCollabSessionsFragment fragment, boolean isOrganization) {
        this.fragment = fragment;
        this.isOrganization = isOrganization;
    }

    @Override
    public final boolean handleFinish() {
        ComponentFragment componentFragment = fragment;
        // The timeline is launched before finish is called, so the new component is requested
        // while the fragment is still active.
        componentFragment.startComponent(ComponentUriUtil.buildComponentUri(
                isOrganization ? "organization_timeline" : "course_timeline", null, true, false, true));
        componentFragment.finish();
        // The adapter's default result is returned unchanged, so this override only adds
        // navigation.
        return super.handleFinish();
    }
}
