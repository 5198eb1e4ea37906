/*
 * Toolbar listener for the assessment feedback fragment; of the adapter base's callbacks it
 * overrides only the navigation click.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.assessmentfeedback.AssessmentFeedbackFragment;

/**
 * The toolbar's navigation button closes the keyboard and leaves the feedback screen.
 */
public final class FeedbackToolbarInteractionListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final AssessmentFeedbackFragment fragment;

    public FeedbackToolbarInteractionListener(AssessmentFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationClick() {
        // The keyboard is hidden before finish is called, while the fragment is still showing.
        this.fragment.hideKeyboard();
        this.fragment.finish();
        // Returns true for every navigation click.
        return true;
    }
}
