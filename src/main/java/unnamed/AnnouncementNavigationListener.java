/*
 * Forwards a toolbar navigation click to the announcement fragment's back handling.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;

public final class AnnouncementNavigationListener extends BbToolbar.ToolbarInteractionListenerAdapter
{
    public final CourseAnnouncementNewFragment fragment;
    
    public AnnouncementNavigationListener(final CourseAnnouncementNewFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public boolean onNavigationClick() {
        this.fragment.onBackEvent();
        // The result is true on every click, whatever onBackEvent does with the event.
        return true;
    }
}
