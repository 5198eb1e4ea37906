package unnamed;

import com.melnofen.android.bblearnshared.collaborate.view.CollabDashboardView;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * The dashboard's layout: a new visible top from a manual scroll moves the video; a new size applies the dashboard's state again.
 */
public class LayoutChangedListener implements CollabDashboardView.OnLayoutChangedListener {

    private final CollabSessionFragment fragment;

    public LayoutChangedListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibleTopChanged(int visibleHeight) {
        if (!fragment.dashboard.getLayoutManager().isSmoothScrolling()) {
            fragment.updateDashboardTop(visibleHeight);
        }
    }

    @Override
    public void onViewSizeChanged(int width, int height) {
        fragment.setDashboardState(fragment.dashboardState, true);
    }
}
