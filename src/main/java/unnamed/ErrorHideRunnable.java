package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsFragment;

/**
 * Hides the adding-file indicator once its error has been shown for a while.
 */
public final class ErrorHideRunnable implements Runnable {
    public final AssessmentsSubmissionResultsFragment fragment;

    public ErrorHideRunnable(AssessmentsSubmissionResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            AssessmentsSubmissionResultsFragment.accessHideAddingFileIndicatorView(fragment);
        }
    }
}
