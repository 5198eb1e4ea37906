package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.coursecontent.CourseContentFragment;

/**
 * Toolbar listener whose navigation click closes the course content screen.
 */
public final class CourseContentNavigationListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final CourseContentFragment fragment;

    public CourseContentNavigationListener(CourseContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationClick() {
        // The back event clears the new-content marks before the screen closes.
        fragment.onBackEvent();
        fragment.finish();
        return true;
    }
}
