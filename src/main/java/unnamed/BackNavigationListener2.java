/*
 * Forwards the toolbar's navigation click to the fragment's onBackEvent and returns true, so the
 * click counts as handled.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;

public final class BackNavigationListener2 extends BbToolbar.ToolbarInteractionListenerAdapter {

    public final AssessmentSubmissionFragment fragment;

    public BackNavigationListener2(AssessmentSubmissionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationClick() {
        fragment.onBackEvent();
        return true;
    }
}
