/*
 * Base RecyclerView adapter that builds, measures, lays out and caches one header view per tag
 * from getStickyHeaderTag, for StickyHeaderDecoration to draw. All positions that share a tag
 * share one cached header view. A negative tag gets an inflated invisible decoration layout
 * instead of a subclass holder. Cached views are never rebound, so clearHeader must run whenever
 * header content changes.
 */
package com.melnofen.android.bblearnshared.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearnshared.R;

import java.util.HashMap;

import unnamed.ItemViewHolder;

abstract public class StickyHeaderBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Keyed by header tag, not position; entries are removed only by clearHeader.
     */
    public final HashMap<Long, View> headerViews = new HashMap<>();

    abstract public RecyclerView.ViewHolder onCreateStickyHeaderViewHolder(ViewGroup parent);

    abstract public void onBindStickyHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    abstract public long getStickyHeaderTag(int position);

    public void clearHeader(){
        headerViews.clear();
    }

    public View getHeader(RecyclerView parent, int position) {
        long tag = getStickyHeaderTag(position);

        // On a cache hit the view is returned without rebinding, so it keeps the data bound for
        // the first position that created it.
        View headerView = headerViews.get(tag);
        if (headerView != null) {
            return headerView;
        }

        final RecyclerView.ViewHolder holder;
        if (tag < 0) {
            // Handle invisible decoration item
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.shared_sticky_header_invisible_decoration, parent, false);
            holder = new ItemViewHolder(view);
        } else {
            holder = onCreateStickyHeaderViewHolder(parent);
            onBindStickyHeaderViewHolder(holder, position);
        }

        // Measure & layout the header.
        final View header = holder.itemView;
        // The two getChildMeasureSpec calls read width and height from these params, so null
        // params would throw.
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // With the default WRAP_CONTENT width, getChildMeasureSpec turns this into AT_MOST the
        // parent width minus padding, e.g. 1080 with 16 + 16 padding gives AT_MOST 1048.
        // UNSPECIFIED height lets the header take its natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                header.getLayoutParams().height);

        header.measure(childWidth, childHeight);
        // The header is laid out at the origin because it is never attached to the RecyclerView;
        // drawHeader translates the canvas to place it.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        headerViews.put(tag, header);

        return header;
    }
}
