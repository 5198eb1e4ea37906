/*
 * On a special-error finish, leaves the course message list for the course_timeline component. It
 * builds that component's URI, starts it from the fragment, finishes the fragment, then returns
 * the base adapter's handleFinish result.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageLandingListFragment;

public final class CourseMessageLandingErrorCallback extends SpecialErrorHandler.CallbackAdapter {
    public final CourseMessageLandingListFragment fragment;

    public CourseMessageLandingErrorCallback(CourseMessageLandingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleFinish() {
        String componentUri = ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true);
        this.fragment.startComponent(componentUri);
        this.fragment.finish();
        return super.handleFinish();
    }
}
