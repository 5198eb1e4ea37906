/*
 * Handles the toolbar's navigation click on a course grades fragment by running its back-event
 * handling and then finishing it.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.bbcoursegrades.CourseGradesFragment;

public final class CourseGradesToolbarListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final CourseGradesFragment fragment;

    public CourseGradesToolbarListener(CourseGradesFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationClick() {
        fragment.onBackEvent();
        fragment.finish();
        // Returning true reports the click as consumed.
        return true;
    }
}
