/*
 * Shows drop-down options in a RecyclerView as single text rows whose colors mark whether each is
 * selected. updateData replaces the adapter's own copy of the list and rebinds every row. Each
 * bind gives its row a fresh click listener that holds the holder and its position.
 */
package com.melnofen.android.bbcoursecalendar.addevent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BbKitFilterClickListener;
import unnamed.FilterViewHolder3;

public class BbKitCalendarDropDownAdapter extends RecyclerView.Adapter<FilterViewHolder3> {
    /**
     * The adapter owns this list. updateData clears and refills it, so the caller's list object is
     * not kept, though the model objects inside it are shared.
     */
    public final ArrayList<BbKitPopupDropDownModel> items = new ArrayList<>();
    public final Context context;
    public BbKitClickListener clickListener;

    public BbKitCalendarDropDownAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(items);
    }

    public void setClickListener(BbKitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder3 holder, int position) {
        BbKitPopupDropDownModel filterModel = items.get(position);
        BbKitTextView txtTitle = holder.titleView;
        txtTitle.setText(filterModel.getmTitle());
        // Both branches set both colors because a recycled row keeps the colors from its last
        // binding. A selected row is white text on dark grey, and an unselected row is the
        // inverse.
        if (filterModel.isSelected()) {
            txtTitle.setBackgroundColor(context.getResources().getColor(R.color.bbkit_dark_grey));
            txtTitle.setTextColor(context.getResources().getColor(R.color.bbkit_white));
        } else {
            txtTitle.setBackgroundColor(context.getResources().getColor(R.color.bbkit_white));
            txtTitle.setTextColor(context.getResources().getColor(R.color.bbkit_dark_grey));
        }
        // A new listener is built on every bind so it carries this row's current position.
        holder.itemView.setOnClickListener(new BbKitFilterClickListener(holder, position, 0));
    }

    @NonNull
    @Override
    public FilterViewHolder3 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.melnofen.android.bbcoursecalendar.R.layout.bbkit_calendar_dropdown_inflate, parent, false);
        return new FilterViewHolder3(this, view);
    }

    public void updateData(List<BbKitPopupDropDownModel> filterList) {
        items.clear();
        items.addAll(filterList);
        notifyDataSetChanged();
    }
}
