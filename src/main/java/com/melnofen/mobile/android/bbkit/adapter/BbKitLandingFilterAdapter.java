/*
 * RecyclerView adapter that lists plain title strings, each row followed by a divider except the
 * last. Holders keep a reference back to this adapter. Binding reads the title from its list and
 * attaches a ClickActionListener for the row's position, and updateData replaces the whole list.
 */
package com.melnofen.mobile.android.bbkit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickActionListener;
import unnamed.FilterViewHolder2;

public class BbKitLandingFilterAdapter extends RecyclerView.Adapter<FilterViewHolder2>
{
    public final ArrayList<String> items = new ArrayList<>();
    public BbKitClickListener clickListener;

    @Override
    @NonNull
    public FilterViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbkit_landing_filter_option_inflate, parent, false);
        return new FilterViewHolder2(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder2 holder, int position)
    {
        final View divider = holder.dividerView;
        final BbKitLandingFilterAdapter adapter = holder.adapter;
        final String title = adapter.items.get(position);
        // The last item has no divider below it
        if (position == adapter.getItemCount() - 1)
        {
            divider.setVisibility(View.GONE);
        }
        else
        {
            // A recycled row may have been the last one, so the divider is set visible explicitly
            // here.
            divider.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(title);
        holder.itemView.setOnClickListener(new ClickActionListener(holder, position, 0));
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

    public void updateData(List<String> items)
    {
        this.items.clear();
        this.items.addAll(items);
        // A full refresh is needed because new contents change which row is last, and the old last
        // row must be rebound to show its divider again.
        notifyDataSetChanged();
    }
}
