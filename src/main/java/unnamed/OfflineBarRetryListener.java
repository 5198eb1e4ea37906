/*
 * Retry action for the progress tracker's offline bar. It is built with the state of the request
 * that failed and, on retry, hides the bar before repeating one of the presenter's two requests.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.progresstracker.ProgressTrackerFragment;

/**
 * Retry of the progress tracker's offline bar: repeats the switch update that failed, or else
 * loads the tracker details again.
 */
public final class OfflineBarRetryListener implements OfflineMsgViewer.RetryAction {
    public final ProgressTrackerFragment fragment;
    /**
     * Chooses which request the retry repeats: true repeats the tracking switch update, false
     * reloads the details.
     */
    public final boolean isCheckingForTracking;
    /**
     * The switch value held when the update failed. The retry sends its negation, so false sends
     * true.
     */
    public final boolean checked;

    public OfflineBarRetryListener(ProgressTrackerFragment fragment, boolean isCheckingForTracking, boolean checked) {
        this.fragment = fragment;
        this.isCheckingForTracking = isCheckingForTracking;
        this.checked = checked;
    }

    @Override
    public final void retry() {
        // With no presenter nothing is retried, and the offline bar stays shown.
        if (fragment.mPresenter == null) {
            return;
        }
        fragment.hideOfflinebar();
        if (isCheckingForTracking) {
            fragment.mPresenter.updateProgressTrackerSwitch(fragment.courseId, !checked, fragment.isOrganization);
        } else {
            fragment.mPresenter.checkProgressTrackerDetails(fragment.courseId, true, fragment.isOrganization);
        }
    }
}
