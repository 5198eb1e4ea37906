/*
 * Retry action for the offline message of AssessmentGradesActivity that shows the message again,
 * with a fresh retry action and the activity's offline bar, while the device is still not
 * connected.
 */
package unnamed;

import com.melnofen.android.assessmentdetail.activity.AssessmentGradesActivity;
import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class AssessmentGradesRetryAction implements OfflineMsgViewer.RetryAction {
    
    public final AssessmentGradesActivity activity;
    
    public AssessmentGradesRetryAction(final AssessmentGradesActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void retry() {
        // When connected, retry does nothing itself.
        if (!this.activity.isConnectedToInternet()) {
            this.activity.showOfflineMsg(null, new AssessmentGradesRetryAction(this.activity), this.activity.offlineBar);
        }
    }
}
