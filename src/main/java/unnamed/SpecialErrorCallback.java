/*
 * Closes the course grades fragment when the special-error dialog finishes, then returns what the
 * base adapter's handleFinish returns.
 */
package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.bbcoursegrades.CourseGradesFragment;

/**
 * Closing the special-error dialog also closes the course grades screen.
 */
public final class SpecialErrorCallback extends SpecialErrorHandler.CallbackAdapter {
    public final CourseGradesFragment fragment;

    public SpecialErrorCallback(CourseGradesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleFinish() {
        fragment.finish();
        return super.handleFinish();
    }
}
