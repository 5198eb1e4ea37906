/*
 * Keeps the fragment and the switch state given when the snackbar was built, and replays the
 * update when its action is tapped. Dismissal does nothing.
 */
package unnamed;

import com.melnofen.android.coursecontent.progresstracker.ProgressTrackerFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * Retry action of the progress tracker's error snackbar: sends the switch change that failed again.
 */
public final class SnackBarRetryListener implements BbKitSnackBar.ClickHandler {
    public final ProgressTrackerFragment fragment;
    public final boolean checked;

    public SnackBarRetryListener(ProgressTrackerFragment fragment, boolean checked) {
        this.fragment = fragment;
        this.checked = checked;
    }

    @Override
    public final void onActionButtonClicked() {
        if (fragment.mPresenter != null) {
            // Sends the opposite of the stored value: checked true sends false. Nothing is sent
            // once the presenter is null.
            fragment.mPresenter.updateProgressTrackerSwitch(fragment.courseId, !checked, fragment.isOrganization);
        }
    }

    @Override
    public final void onSnackBarDismiss() {
    }
}
