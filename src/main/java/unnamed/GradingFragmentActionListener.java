/*
 * Calls the grading main fragment's dispatchPendingCallback each time a sub-fragment of the
 * parallel fragment is dismissed. Showing a sub-fragment triggers nothing.
 */
package unnamed;

import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingMainFragment;
import com.melnofen.mobile.android.bbkit.fragment.BbKitParallelFragment;

public final class GradingFragmentActionListener implements BbKitParallelFragment.OnFragmentActionListener {
    public final AssessmentGradingMainFragment fragment;

    public GradingFragmentActionListener(AssessmentGradingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubFragmentDismissed() {
        fragment.dispatchPendingCallback();
    }

    @Override
    public final void onSubFragmentShown() {

    }
}
