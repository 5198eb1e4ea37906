package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearncourses.adapter.apt.AptScheduleOptionItemListAdapter;

/**
 * Holds one class card of a schedule option; the card view itself is bound by the adapter.
 */
public final class AptScheduleOptionItemViewHolder extends RecyclerView.ViewHolder {
    public final AptScheduleOptionItemListAdapter adapter;

    public AptScheduleOptionItemViewHolder(AptScheduleOptionItemListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
