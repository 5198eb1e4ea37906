/*
 * Error-handler callback that, when asked to finish, starts the course timeline component from the
 * discussion group fragment, then finishes that fragment and returns the adapter's default result.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;

public final class NavigateToTimelineOnFinish extends SpecialErrorHandler.CallbackAdapter {
    public final CourseDiscussionGroupFragment fragment;

    public NavigateToTimelineOnFinish(CourseDiscussionGroupFragment courseDiscussionGroupFragment) {
        this.fragment = courseDiscussionGroupFragment;
    }

    @Override
    public final boolean handleFinish() {
        // The URI names the "course_timeline" component with a null second argument, and the three
        // boolean flags are passed to buildComponentUri exactly as written.
        String buildComponentUri = ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true);
        CourseDiscussionGroupFragment courseDiscussionGroupFragment = this.fragment;
        // The timeline is started before the fragment is finished.
        courseDiscussionGroupFragment.startComponent(buildComponentUri);
        courseDiscussionGroupFragment.finish();
        return super.handleFinish();
    }
}
