/*
 * Handles the finish case of a special error by sending the user from the course messages list to
 * the course timeline component and closing the list fragment.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;

public final class CourseMessagesFinishCallback extends SpecialErrorHandler.CallbackAdapter {
    public final CourseMessagesListFragment fragment;

    public CourseMessagesFinishCallback(CourseMessagesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleFinish() {
        // Open the course timeline and close this screen
        String uri = ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true);
        ComponentFragment componentFragment = this.fragment;
        componentFragment.startComponent(uri);
        componentFragment.finish();
        // Returns whatever the adapter's default finish handling returns, after the navigation
        // above has already run.
        return super.handleFinish();
    }
}
