/*
 * Routes toolbar clicks on the course announcement confirm screen to its fragment. The navigation
 * button runs the fragment's back handling, and the menu button opens its popup menu.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.bbcourse.announcementcreate.confirm.CourseAnnouncementConfirmFragment;

public final class AnnouncementToolbarListener extends BbToolbar.ToolbarInteractionListenerAdapter{
    public final CourseAnnouncementConfirmFragment fragment;

    public AnnouncementToolbarListener(CourseAnnouncementConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationClick() {
        fragment.onBackEvent();
        // Returning true reports the click as handled.
        return true;
    }

    @Override
    public boolean onMenuClick() {
        fragment.popupMenu();
        return true;
    }
}
