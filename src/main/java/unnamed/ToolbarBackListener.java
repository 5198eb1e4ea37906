/*
 * Toolbar listener for a CourseAnnouncementsFragment. On a navigation click it runs the fragment's
 * onBackEvent, then finishes the fragment, and returns true. Other toolbar callbacks keep the
 * adapter's behavior.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbcourse.announcements.CourseAnnouncementsFragment;

public final class ToolbarBackListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final CourseAnnouncementsFragment fragment;

    public ToolbarBackListener(CourseAnnouncementsFragment courseAnnouncementsFragment) {
        this.fragment = courseAnnouncementsFragment;
    }

    @Override
    public final boolean onNavigationClick() {
        ComponentFragment componentFragment = this.fragment;
        componentFragment.onBackEvent();
        componentFragment.finish();
        return true;
    }
}
