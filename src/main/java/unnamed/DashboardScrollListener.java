package unnamed;

import android.support.v7.widget.RecyclerView;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSessionFragment;

/**
 * A scroll of the dashboard moves or minimizes the video to its new top.
 */
public class DashboardScrollListener extends RecyclerView.OnScrollListener {

    private final CollabSessionFragment fragment;

    public DashboardScrollListener(CollabSessionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.updateDashboardTop(fragment.dashboard.getVisibleTop());
    }
}
