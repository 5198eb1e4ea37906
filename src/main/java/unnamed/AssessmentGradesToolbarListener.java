/*
 * Maps the toolbar's navigation tap onto the activity's back behaviour.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.assessmentdetail.activity.AssessmentGradesActivity;

/**
 * The toolbar's navigation button goes back from the attempts screen.
 */
public final class AssessmentGradesToolbarListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final AssessmentGradesActivity activity;

    public AssessmentGradesToolbarListener(AssessmentGradesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationClick() {
        // onBackPressed makes the tap act like the device Back key, including any override in the
        // activity; true reports the tap handled.
        this.activity.onBackPressed();
        return true;
    }
}
