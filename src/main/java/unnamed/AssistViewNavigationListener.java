/*
 * Handles the toolbar's navigation button for the assist view fragment. In the
 * INSTITUTION_VIEW_LINKED_OPENED message mode it steps back through the web view's history and
 * closes the drawer, or finishes the screen once no history is left; in any other mode it falls
 * back to the adapter's default handling.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.assist.fragment.AssistViewFragment;

public final class AssistViewNavigationListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final AssistViewFragment fragment;

    public AssistViewNavigationListener(AssistViewFragment assistViewFragment) {
        this.fragment = assistViewFragment;
    }

    @Override
    public final boolean onNavigationClick() {
        // Calling equals on messageType requires it to be non-null whenever navigation is clicked.
        if (!this.fragment.messageType.equals("INSTITUTION_VIEW_LINKED_OPENED")) {
            return super.onNavigationClick();
        }
        if (this.fragment.mWebView.canGoBack()) {
            this.fragment.mWebView.goBack();
            this.fragment.closeDrawer();
        } else {
            this.fragment.finish();
        }
        return true;
    }
}
