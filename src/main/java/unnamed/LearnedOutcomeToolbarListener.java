/*
 * Forwards the toolbar's navigation click to the activity's back handling.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.assessmentdetail.activity.LearnedOutcomeActivity;

/**
 * The toolbar's navigation button goes back from the learned outcomes screen.
 */
public final class LearnedOutcomeToolbarListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final LearnedOutcomeActivity activity;

    public LearnedOutcomeToolbarListener(LearnedOutcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationClick() {
        this.activity.onBackPressed();
        // Returning true reports the click as handled.
        return true;
    }
}
