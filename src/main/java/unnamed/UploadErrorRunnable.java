package unnamed;

import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;

/**
 * Shows an upload's error on the detail screen, once the screen's view has laid out.
 */
public final class UploadErrorRunnable implements Runnable {
    public final AssessmentDetailFragment fragment;
    public final CharSequence errorMessage;

    public UploadErrorRunnable(AssessmentDetailFragment fragment, CharSequence errorMessage) {
        this.fragment = fragment;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        // Dropped when the fragment left its activity meanwhile.
        if (fragment.isAdded()) {
            fragment.showError(errorMessage);
        }
    }
}
