/*
 * Error-handler callback that, on finish, opens the course timeline component and finishes the
 * course message details fragment, then returns the adapter's default result.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;

public final class FinishToTimelineHandler extends SpecialErrorHandler.CallbackAdapter {
    public final CourseMessageDetailsUltraFragment fragment;

    public FinishToTimelineHandler(CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment) {
        this.fragment = courseMessageDetailsUltraFragment;
    }

    @Override
    public final boolean handleFinish() {
        // The timeline component is started before the fragment finishes. Because the return value
        // comes from the superclass, this override changes only the side effects.
        this.fragment.startComponent(ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true));
        this.fragment.finish();
        return super.handleFinish();
    }
}
