/*
 * RecyclerView adapter that shows filter models as rows with a title and an optional icon. It owns
 * its item list, which updateData replaces wholesale. Each bound row gets a
 * BbKitFilterClickListener built from its holder and position, and the click listener set here
 * sits in a public field.
 */
package com.melnofen.mobile.android.bbkit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.BbKitFilterClickListener;
import unnamed.BbKitFilterViewHolder;

public class BbKitFilterAdapter extends RecyclerView.Adapter<BbKitFilterViewHolder>
{
    /**
     * Filled only through updateData; holders reach it through their adapter reference.
     */
    public final ArrayList<BbKitFilterModel> items = new ArrayList<>();
    public BbKitClickListener clickListener;

    @Override
    @NonNull
    public BbKitFilterViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType)
    {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbkit_filter_option_inflate, parent, false);
        // The holder keeps a reference to this adapter, which onBindViewHolder uses to look up the
        // row's model.
        return new BbKitFilterViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BbKitFilterViewHolder holder, final int position)
    {
        final BbKitFilterModel filterModel = holder.adapter.items.get(position);
        holder.titleView.setText(filterModel.getFilterTitle());
        // A non-positive id clears the icon view's image.
        if(filterModel.getDrawableId() > 0)
        {
            holder.iconView.setImageResource(filterModel.getDrawableId());
        }
        else
        {
            holder.iconView.setImageResource(0);
        }
        // A fresh listener is attached on every bind because a recycled row may now stand for a
        // different position.
        holder.itemView.setOnClickListener(new BbKitFilterClickListener(holder, position, 1));
    }

    @Override
    public int getItemCount()
    {
        return CollectionUtil.size(items);
    }

    public void setClickListener(final BbKitClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    /**
     * Copies the given models into the adapter's own list, so later changes to the caller's list
     * show only after the next call; notifyDataSetChanged then rebinds every row.
     */
    public void updateData(final List<BbKitFilterModel> filterModels)
    {
        items.clear();
        items.addAll(filterModels);
        notifyDataSetChanged();
    }
}
