package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.bbcourse.announcementcreate.createcontent.AnnouncementCreateContentFragment;

/**
 * Toolbar of the announcement content page: navigation runs the page's back handling, which
 * sends the written content back and closes the page.
 */
public final class CreateContentToolbarListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final AnnouncementCreateContentFragment fragment;

    public CreateContentToolbarListener(AnnouncementCreateContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationClick() {
        fragment.onBackEvent();
        return true;
    }
}
