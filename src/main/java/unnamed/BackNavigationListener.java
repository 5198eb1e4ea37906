/*
 * Handles a tap on the toolbar's navigation button by sending the back event to the offline
 * content selection fragment, finishing that fragment, and returning true to mark the click as
 * consumed.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.offlinecontentselect.OfflineContentSelectFragment;

public final class BackNavigationListener extends BbToolbar.ToolbarInteractionListenerAdapter
{
    public final OfflineContentSelectFragment fragment;

    public BackNavigationListener(OfflineContentSelectFragment frag)
    {
        fragment = frag;
    }

    @Override
    public final boolean onNavigationClick()
    {
        fragment.onBackEvent();
        fragment.finish();
        return true;
    }
}
