/*
 * Shows a list of FavoriteItemData rows in a RecyclerView and reports taps to one
 * OnItemClickListener. setFavoriteItemDatas replaces the adapter's own list and refreshes all
 * rows. onBindViewHolder fills each row and tags its view with the bound position, and onClick,
 * shared by every row, reads that tag back to find the item in the list.
 */
package com.melnofen.android.favoritelist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.favoritelist.R;
import com.melnofen.android.favoritelist.viewdata.FavoriteItemData;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<FavoriteItemData> items;
    private OnItemClickListener onItemClickListener;

    public FavoriteListAdapter() {
        items = new ArrayList<>();
    }

    /**
     * A null or empty input leaves the list empty; otherwise entries are copied into the adapter's
     * list, so later changes to the passed list don't show until this is called again.
     */
    public void setFavoriteItemDatas(List<FavoriteItemData> favoriteItemDatas) {
        items.clear();
        if (CollectionUtil.isNotEmpty(favoriteItemDatas)) {
            items.addAll(favoriteItemDatas);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbplanner_favorite_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            FavoriteItemData itemData = items.get(position);
            itemViewHolder.listItemView.fillData(itemData);
            itemViewHolder.listItemView.setClickable(itemData.isClickable());
            itemViewHolder.timeStampView.setText(itemData.getTimeStamp());
            itemViewHolder.timeStampView.setContentDescription(itemData.getAxTimeStamp());
            // GONE rather than INVISIBLE, so a hidden time stamp takes no space in the row.
            itemViewHolder.timeStampView.setVisibility(itemData.isShowTimeStamp() ? View.VISIBLE : View.GONE);

            itemViewHolder.itemView.setOnClickListener(this);
            // The tag is the position at bind time; onClick uses it as the index into items.
            itemViewHolder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // Views without an Integer tag are ignored, and with no listener set a tap does nothing.
        if (view.getTag() instanceof Integer) {
            int position = (int) view.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClicked(view, items.get(position), position);
            }
        }
    }

    /**
     * Looks up the list item and time stamp views once per inflated row, so binding does no
     * lookups.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        BbKitListItemView listItemView;
        BbKitTextView timeStampView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            listItemView = (BbKitListItemView) itemView.findViewById(R.id.list_item_view);
            timeStampView = (BbKitTextView) itemView.findViewById(R.id.tv_time_stamp);
        }
    }
}
