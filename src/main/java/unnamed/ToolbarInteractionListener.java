package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;

/**
 * Toolbar listener of a list screen: a tap on the toolbar scrolls the screen's list back to its
 * top. Screens without a list here leave the tap unhandled.
 */
public final class ToolbarInteractionListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final Object fragment;

    public ToolbarInteractionListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter) {
        if (fragment instanceof CourseDiscussionGroupFragment) {
            CourseDiscussionGroupFragment groupFragment = (CourseDiscussionGroupFragment) fragment;
            if (groupFragment.discussionList != null) {
                groupFragment.discussionList.smoothScrollToPosition(0);
                return true;
            }
        }
        return false;
    }
}
