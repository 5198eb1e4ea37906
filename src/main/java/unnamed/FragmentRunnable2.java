/*
 * Runs one of four fragment actions, chosen by mode. Mode 1 slides the adding-file indicator back
 * to zero translation. Mode 2 finishes loading and makes the web view opaque. Mode 0 and every
 * other mode hide the web view and start an upload through the presenter. The two upload paths
 * differ only in the first doUpload flag: true for mode 0 and false otherwise.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionPresenter;

public final class FragmentRunnable2 implements Runnable {
    public final int mode;
    public final AssessmentSubmissionFragment fragment;

    public FragmentRunnable2(AssessmentSubmissionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                // setDuration takes milliseconds, so the slide lasts 200 ms.
                this.fragment.addingFileIndicator.animate().translationY(0.0f).setDuration(200L).start();
                return;
            case 0:
                AssessmentSubmissionFragment assessmentSubmissionFragment = this.fragment;
                // The web view is hidden before the upload starts.
                assessmentSubmissionFragment.webView.setVisibility(View.GONE);
                ((AssessmentSubmissionPresenter) assessmentSubmissionFragment.mPresenter).doUpload(true, true);
                return;
            case 2:
                AssessmentSubmissionFragment loadedFragment = this.fragment;
                loadedFragment.loadingFinished();
                loadedFragment.webView.setAlpha(1.0f);
                return;
            default:
                // This is the same as mode 0, except that doUpload receives false as its first
                // argument.
                AssessmentSubmissionFragment uploadFragment = this.fragment;
                uploadFragment.webView.setVisibility(View.GONE);
                ((AssessmentSubmissionPresenter) uploadFragment.mPresenter).doUpload(false, true);
                return;
        }
    }
}
