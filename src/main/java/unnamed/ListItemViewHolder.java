/*
 * RecyclerView holder for one list row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor never sets this view, so whoever creates the holder must assign it before
     * binding.
     */
    public BbKitListItemView listItemView;

    public ListItemViewHolder(View view) {
        super(view);
    }
}
