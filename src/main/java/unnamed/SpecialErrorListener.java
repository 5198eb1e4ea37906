package unnamed;

import com.melnofen.android.appkit.exception.SpecialErrorHandler;
import com.melnofen.android.courseoverview.library.CourseOverviewFragment;

/**
 * After a special error dialog of the course overview is finished, the overview closes.
 */
public final class SpecialErrorListener extends SpecialErrorHandler.CallbackAdapter {
    public final CourseOverviewFragment fragment;

    public SpecialErrorListener(CourseOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleFinish() {
        fragment.finish();
        return super.handleFinish();
    }
}
