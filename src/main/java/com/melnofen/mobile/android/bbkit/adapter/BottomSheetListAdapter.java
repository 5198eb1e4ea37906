/*
 * ArrayAdapter of strings for a bottom-sheet list, where each row shows one string and clicking it
 * reports the string and its position to the OnItemClickListener given at construction. getView
 * inflates the adapter's own row layout rather than the resource id 0 passed to the ArrayAdapter
 * constructor, and it keeps the found text view in a holder in the row's tag.
 */
package com.melnofen.mobile.android.bbkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbkit.R;

import java.util.List;

import unnamed.BottomSheetListViewHolder;

public class BottomSheetListAdapter extends ArrayAdapter<String>
{

    public interface OnItemClickListener
    {
        void onItemClick(final String item, final int position);
    }

    public final List<String> items;
    public final OnItemClickListener itemClickListener;

    public BottomSheetListAdapter(final Context context, final List<String> items, final OnItemClickListener onItemClickListener)
    {
        super(context, 0, items);
        this.items = items;
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, giving zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public String getItem(final int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position)
    {
        return position;
    }

    @NonNull
    @Override
    public View getView(final int position,
                        @Nullable final View convertView, @NonNull final ViewGroup parent)
    {
        final View view;
        final BottomSheetListViewHolder holder;
        if(convertView == null)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bbkit_bottom_list_item, parent, false);
            holder = new BottomSheetListViewHolder();
            holder.text = view.findViewById(R.id.bbkit_tv_action_text);
            view.setTag(holder);
        }
        else
        {
            // Recycled rows reuse the holder stored in their tag.
            view = convertView;
            holder = (BottomSheetListViewHolder) view.getTag();
        }
        final String item = getItem(position);
        holder.text.setText(item);

        // The listener is replaced on every call because a recycled view may now stand for another
        // item and position.
        view.setOnClickListener(new BottomSheetItemClickListener(this, item, position));

        return view;
    }

}
