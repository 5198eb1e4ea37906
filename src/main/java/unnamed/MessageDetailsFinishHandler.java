/*
 * When the error handler asks to finish, opens the course timeline component from the message
 * details fragment, finishes the fragment, and returns whatever the base adapter's handleFinish
 * returns. The component is started before the fragment is finished.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;

public final class MessageDetailsFinishHandler extends SpecialErrorHandler.CallbackAdapter {
    public final CourseMessageDetailsFragment fragment;

    public MessageDetailsFinishHandler(CourseMessageDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean handleFinish() {
        this.fragment.startComponent(ComponentUriUtil.buildComponentUri("course_timeline", null, true, false, true));
        this.fragment.finish();
        return super.handleFinish();
    }
}
