package unnamed;

import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;

/**
 * A web sub page was closed: back no longer steps through the web history, and the submission's
 * own title comes back.
 */
public final class SubPageClosedRunnable implements Runnable {
    public final AssessmentSubmissionFragment fragment;

    public SubPageClosedRunnable(AssessmentSubmissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.subPageShown = false;
        if (this.fragment.isAdded()) {
            this.fragment.updateHeaderTitle();
        }
    }
}
