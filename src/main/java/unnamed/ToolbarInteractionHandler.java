package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.assessmentoverview.mobile.submissiongroup.SubmissionGroupActivity;

/**
 * The toolbar's navigation button goes back from the submission group screen.
 */
public final class ToolbarInteractionHandler extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final SubmissionGroupActivity activity;

    public ToolbarInteractionHandler(SubmissionGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationClick() {
        this.activity.onBackPressed();
        return true;
    }
}
