/*
 * Backs a RecyclerView with a list of strings: updateData copies the given strings into the
 * adapter's own list and asks for a full rebind. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder writes the string at each position into that holder's title view.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterViewHolder;

public class BbKitScrollablePopupDropDownAdapter extends RecyclerView.Adapter<FilterViewHolder>  {

    public final ArrayList<String>  items = new ArrayList<>();

    public BbKitScrollablePopupDropDownAdapter(Context context) {
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        final String filter = items.get(position);
        holder.titleView.setText(filter);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches rows itself;
        // the parent is passed only so the row gets its layout params.
        final View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.bbkit_scrollable_popup_dropdown_inflate, parent, false);
        return new FilterViewHolder(this, itemView);

    }

    public void updateData(List<String> newItems ){
        // Clearing and refilling keeps the same final list instance that the adapter reads from.
        // notifyDataSetChanged is used because no finer-grained change is reported.
        final ArrayList<String> filters = items;
        filters.clear();
        filters.addAll(newItems);
        notifyDataSetChanged();
    }
}
