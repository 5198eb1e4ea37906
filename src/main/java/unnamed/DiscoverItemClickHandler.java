/*
 * One handler per row view. On a click it reads the row's current data from the item view and
 * hands it to the adapter's listener.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bbplanner.discover.adapter.DiscoverAdapter;
import com.melnofen.android.bbplanner.discover.data.DiscoverType;
import com.melnofen.android.bbplanner.discover.view.DiscoverItemViewBase;

/**
 * Row click of a planner discover list: the row's data goes to the list's item click listener.
 */
public final class DiscoverItemClickHandler implements View.OnClickListener {
    public final DiscoverAdapter adapter;
    public final DiscoverType discoverType;
    public final DiscoverItemViewBase itemView;

    public DiscoverItemClickHandler(DiscoverAdapter adapter, DiscoverType discoverType, DiscoverItemViewBase itemView) {
        this.adapter = adapter;
        this.discoverType = discoverType;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        // Nothing happens without a listener or before the row has data. Because data is read at
        // click time, a rebound row reports its new data.
        if (adapter.mDiscoverItemClickListener != null && itemView.getData() != null) {
            adapter.mDiscoverItemClickListener.onItemClicked(itemView.getData());
        }
    }
}
