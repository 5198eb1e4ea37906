/*
 * Handles a retry from the offline message view by showing the fragment's loading indicator and
 * then reloading the page in the fragment's web view through JavaScript.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;

public final class AssessmentRetryAction implements OfflineMsgViewer.RetryAction {
    public final AssessmentSubmissionFragment fragment;

    public AssessmentRetryAction(AssessmentSubmissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // com.melnofen.android.base.mvp.OfflineMsgViewer.RetryAction
    public final void retry() {
        final AssessmentSubmissionFragment fragment = this.fragment;

        // The loading indicator goes up before the reload starts so it is visible while the page
        // comes back; no result callback is passed, so the script's return value is ignored.
        fragment.showLoading();
        fragment.webView.evaluateJavascript("window.location.reload( true )", null);
    }
}
