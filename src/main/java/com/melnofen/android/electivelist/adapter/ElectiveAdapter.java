/*
 * Shows elective rows as kit list-item views in a RecyclerView and passes taps on to a listener.
 * The caller supplies rows through updateElectiveDatas. Each bind stamps the view with its adapter
 * position as a tag, and the adapter is the one click listener shared by all rows: it reads that
 * tag back to find the tapped item.
 */
package com.melnofen.android.electivelist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.electivelist.viewdata.ElectiveItemData;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.ArrayList;
import java.util.List;

public class ElectiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The adapter's own copy of the rows; updateElectiveDatas replaces its contents and does not
     * keep the caller's list.
     */
    private List<ElectiveItemData> items = new ArrayList<>();
    private OnItemClickedListener<ElectiveItemData> itemClickListener;

    public ElectiveAdapter(OnItemClickedListener<ElectiveItemData> listener) {
        itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = new BbKitListItemView(parent.getContext());
        return new ElectiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BbKitListItemView itemView = (BbKitListItemView) holder.itemView;
        // The tag is the only link from a clicked view back to its row, so it is set again on
        // every bind, because recycled views still carry the position of their last row.
        itemView.setTag(position);
        itemView.setOnClickListener(this);
        itemView.fillData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        ElectiveItemData data = items.get(position);
        if (itemClickListener != null) {
            itemClickListener.onClicked(v, position, data);
        }
    }

    public void updateElectiveDatas(List<ElectiveItemData> datas) {
        // An empty list leaves the rows already shown in place.
        if (CollectionUtil.isNotEmpty(datas)) {
            items.clear();
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    static class ElectiveViewHolder extends RecyclerView.ViewHolder {

        public ElectiveViewHolder(View itemView) {
            super(itemView);
        }
    }
}
