/*
 * When the error handler finishes, opens the course timeline component, closes the current course
 * messages fragment, and returns whatever the base adapter returns.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursemessages.library.homemessage.CourseMessagesHomeFragment;

public final class CourseTimelineErrorCallback extends SpecialErrorHandler.CallbackAdapter{
    public final CourseMessagesHomeFragment fragment;

    public CourseTimelineErrorCallback(CourseMessagesHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleFinish() {
        // Builds the target URI with no extra parameters (null) and three fixed flags that are
        // interpreted by ComponentUriUtil.
        String componentUri = ComponentUriUtil.buildComponentUri(
                "course_timeline",
                null,
                true,
                false,
                true);

        this.fragment.startComponent(componentUri);
        this.fragment.finish();

        return super.handleFinish();
    }
}
