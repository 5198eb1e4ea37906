/*
 * Shows PlanListItemData rows in a RecyclerView, using one BbKitListItemView per row and reporting
 * taps to an OnItemClickedListener. updatePlanListDatas replaces the backing list and refreshes
 * every row. Binding stores each row's position in the view's tag, and this adapter is the shared
 * click handler. onClick reads that tag back to find the item to pass on, so clicks depend on the
 * positions stored at the last bind.
 */
package com.melnofen.android.planlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.planlist.viewdata.PlanListItemData;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;
import java.util.List;

public class PlanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private OnItemClickedListener<PlanListItemData> itemClickedListener;
    /**
     * Starts empty, so the count is zero until the first non-empty update; this adapter owns the
     * list and copies incoming items into it.
     */
    private List<PlanListItemData> items = new ArrayList<>();

    public PlanListAdapter(OnItemClickedListener<PlanListItemData> listener) {
        itemClickedListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BbKitListItemView itemView = new BbKitListItemView(parent.getContext());

        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BbKitListItemView itemView = (BbKitListItemView) holder.itemView;
        // The position is stored in the tag because the adapter registers itself as one shared
        // listener and needs it to tell rows apart in onClick.
        itemView.setTag(position);
        itemView.setOnClickListener(this);
        itemView.fillData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    /**
     * When CollectionUtil.isEmpty reports the input empty, the old rows stay and no refresh is
     * sent. A non-empty list replaces every row.
     */
    public void updatePlanListDatas(List<PlanListItemData> itemDatas) {
        if (!CollectionUtil.isEmpty(itemDatas)) {
            items.clear();
            items.addAll(itemDatas);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // The tag set in onBindViewHolder gives the index; for example, a tap on the row bound at
        // 2 looks up items.get(2).
        int position = (int) view.getTag();
        PlanListItemData dataItem = items.get(position);
        // Without a listener the tap is ignored.
        if (itemClickedListener != null) {
            itemClickedListener.onItemClicked(view, dataItem, position);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
