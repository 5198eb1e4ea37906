/*
 * Handles the toolbar's navigation tap on the assessment detail screen by running the fragment's
 * back handling and then finishing it.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;

/**
 * The toolbar's navigation button leaves the assessment detail screen.
 */
public final class AssessmentDetailNavigationListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final AssessmentDetailFragment fragment;

    public AssessmentDetailNavigationListener(AssessmentDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationClick() {
        // Back handling runs first, while the fragment is still open; the true result reports the
        // tap as handled.
        fragment.onBackEvent();
        fragment.finish();
        return true;
    }
}
