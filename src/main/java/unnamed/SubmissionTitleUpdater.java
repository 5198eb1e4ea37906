package unnamed;

import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;

/**
 * Shows a web sub page's title (goal alignment, rubric, feedback) as the submission screen's title.
 * Dropped once the fragment has left its activity.
 */
public final class SubmissionTitleUpdater implements Runnable {
    public final AssessmentSubmissionFragment fragment;
    public final String title;

    public SubmissionTitleUpdater(AssessmentSubmissionFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public final void run() {
        if (this.fragment.isAdded()) {
            this.fragment.setTitle(this.title);
        }
    }
}
