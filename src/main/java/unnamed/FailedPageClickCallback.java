package unnamed;

import com.melnofen.android.bbkit.view.BbLoadingFailedPage;
import com.melnofen.android.bblearncourses.fragment.documentpicker.CoursePickerFragment;

/**
 * A tap on the course picker's failed-loading page loads the courses again.
 */
public final class FailedPageClickCallback implements BbLoadingFailedPage.FailedPageClickedCallback {
    public final CoursePickerFragment fragment;

    public FailedPageClickCallback(CoursePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doOnPageClicked() {
        fragment.fetchData();
    }
}
