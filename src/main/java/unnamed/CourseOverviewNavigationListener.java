/*
 * On the toolbar's navigation click, the course overview fragment runs its back event and then
 * finishes, and the click is reported as handled.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.courseoverview.library.CourseOverviewFragment;

public final class CourseOverviewNavigationListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final CourseOverviewFragment fragment;

    public CourseOverviewNavigationListener(CourseOverviewFragment courseOverviewFragment) {
        this.fragment = courseOverviewFragment;
    }

    @Override
    public final boolean onNavigationClick() {
        // The back event runs before finish, while the fragment is still active.
        this.fragment.onBackEvent();
        this.fragment.finish();
        // Returning true marks the click as consumed.
        return true;
    }
}
