/*
 * Sizes the session dashboard's top space from the video area. This runs once the first layout has
 * given the video container a width. It then hides the dashboard and applies the orientation
 * layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.collaborate.session.dashboard.CollabDashboardFragment.DashboardState;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The session screen's first layout: the dashboard's empty top space is set under the 16:9 video, the dashboard starts hidden and the layout follows the orientation.
 */
public class SessionGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final CollabSessionFragment fragment;
    private final View view;

    public SessionGlobalLayoutListener(CollabSessionFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so the sizing runs once and not on every later layout
        // pass.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // This is the height of a 16:9 frame at the container's width. A width of 1080 gives 1080
        // / 1.7777 = 607 after truncation.
        int videoHeight = (int) (fragment.videoFeedContainer.getWidth() / (16f / 9f));
        if (DeviceUtil.isPortrait(fragment.getActivity())) {
            fragment.mDashboardAdapter.setEmptyTopSpaceHeight(videoHeight - 2);
        } else {
            // In landscape the code uses half the video height, less the header and sub-header
            // heights. With 607, a header of 100 and a sub-header of 50, this is 303 - 150 = 153.
            fragment.mDashboardAdapter.setEmptyTopSpaceHeight(videoHeight / 2 - fragment.header.getHeight() - fragment.mMenuSubHeader.getHeight());
        }
        fragment.setDashboardState(DashboardState.HIDDEN, true);
        fragment.updateLayoutForOrientation();
    }
}
