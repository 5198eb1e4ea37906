package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.adapter.CollabDashboardAdapter;

/**
 * A tap on the empty space above the dashboard's rows goes to the dashboard's listener.
 */
public final class EmptySpaceClickListener implements View.OnClickListener {
    public final CollabDashboardAdapter adapter;

    public EmptySpaceClickListener(CollabDashboardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (CollabDashboardAdapter.getClickListener(adapter) != null) {
            CollabDashboardAdapter.getClickListener(adapter).onDashboardEmptySpaceClicked();
        }
    }
}
