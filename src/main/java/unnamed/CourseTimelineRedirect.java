/*
 * An error-handler callback that, on finish, opens the course timeline component and closes the
 * current fragment, then returns whatever the adapter's default returns.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursediscussionresponsethread.base.ComponentBaseFragment;

public final class CourseTimelineRedirect extends SpecialErrorHandler.CallbackAdapter {
    public final ComponentBaseFragment fragment;

    public CourseTimelineRedirect(ComponentBaseFragment componentBaseFragment) {
        super();
        this.fragment = componentBaseFragment;
    }

    @Override
    public boolean handleFinish() {
        // The timeline is started before finish(), so it is launched from a fragment that has not
        // yet been closed.
        String uri = ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true);
        ComponentFragment componentFragment = this.fragment;
        componentFragment.startComponent(uri);
        componentFragment.finish();
        // The return value is left to the adapter, so this override adds navigation without
        // changing the result.
        return super.handleFinish();
    }
}
