/*
 * Scrolls the discussions fragment's recycler view smoothly to position 0 when its toolbar is
 * tapped, and reports the tap as handled.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;

/**
 * A tap on the discussions toolbar scrolls the list back to its top.
 */
public final class ToolbarInteractionListener6 extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final CourseDiscussionsFragment fragment;

    public ToolbarInteractionListener6(CourseDiscussionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onToolbarTap(BbToolbar toolbar, ResizeToolbarAdapter adapter) {
        // While the recycler view is null, false reports the tap as unhandled instead of
        // dereferencing it.
        if (fragment.recyclerView == null) {
            return false;
        }
        fragment.recyclerView.smoothScrollToPosition(0);
        return true;
    }
}
