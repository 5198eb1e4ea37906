package unnamed;

import android.view.View;

import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bblearncourses.fragment.documentpicker.CoursePickerFragment;

/**
 * Once the course picker's loading view has slid away: a loaded list shows its empty view when it
 * has no course; a failed load shows the failed page when there is nothing to list, otherwise the
 * bottom error bar over the courses already shown.
 */
public final class LoadingFinishedListener implements BbBottomSlidingLoadingView.LoadingFinishedListener {
    public final CoursePickerFragment fragment;

    public LoadingFinishedListener(CoursePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingFinished(boolean successful) {
        if (!fragment.isAdded()) {
            return;
        }
        if (successful) {
            fragment.emptyView.setVisibility(fragment.courses.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (fragment.courses.isEmpty()) {
            fragment.failedPage.slideIn();
        } else {
            fragment.showErrorView();
        }
    }
}
