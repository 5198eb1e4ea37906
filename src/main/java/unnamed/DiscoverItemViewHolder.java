package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbplanner.discover.view.DiscoverItemViewBase;
import com.melnofen.android.bbplanner.discover.data.DiscoverBaseData;

/**
 * Row of a planner discover list; binding hands the row's data to its item view.
 */
public final class DiscoverItemViewHolder extends RecyclerView.ViewHolder {
    public final DiscoverItemViewBase itemViewBase;

    public DiscoverItemViewHolder(DiscoverItemViewBase itemView) {
        super(itemView);
        this.itemViewBase = itemView;
    }

    public final void bind(DiscoverBaseData data) {
        itemViewBase.updateView(data);
    }
}
