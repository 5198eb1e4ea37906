/*
 * Click handler for the course timeline's first-use dialog. Both the continue button and back mark
 * the dialog as shown through the fragment's presenter.
 */
package unnamed;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragmentPresenter;
import com.melnofen.mobile.android.bbkit.view.BbKitFtueDialog;

/**
 * The first-use slider of the course timeline: continuing or going back both close it for good.
 */
public final class FtueSliderListener implements BbKitFtueDialog.ClickHandler {
    public final CourseTimelineComponentFragment fragment;

    public FtueSliderListener(CourseTimelineComponentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's mPresenter is cast to CourseTimelineComponentFragmentPresenter, so the
     * fragment must hold that presenter type.
     */
    @Override
    public void onContinueButtonPressed() {
        ((CourseTimelineComponentFragmentPresenter) fragment.mPresenter).setFtueDialogShowed(true);
    }

    /**
     * Back records the same shown flag as continue, so leaving the dialog either way counts as
     * having seen it.
     */
    @Override
    public void onBackPressed() {
        ((CourseTimelineComponentFragmentPresenter) fragment.mPresenter).setFtueDialogShowed(true);
    }
}
