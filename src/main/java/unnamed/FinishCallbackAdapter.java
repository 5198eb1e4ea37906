/*
 * Handles the finish step of the special error flow for the course discussions screen by opening
 * the course timeline and then closing the screen.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;

public final class FinishCallbackAdapter extends SpecialErrorHandler.CallbackAdapter {
    public final CourseDiscussionsFragment fragment;

    public FinishCallbackAdapter(CourseDiscussionsFragment courseDiscussionsFragment) {
        this.fragment = courseDiscussionsFragment;
    }

    @Override
    public final boolean handleFinish() {
        // The timeline component is started before finish() so the user lands on it when this
        // screen closes.
        this.fragment.startComponent(ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true));
        this.fragment.finish();
        // The superclass result is returned, so navigation does not change what the error handler
        // is told.
        return super.handleFinish();
    }
}
