/*
 * Builds and caches one sticky header view per tag, then measures it and lays it out against the
 * parent RecyclerView so it can be drawn outside the normal row layout. Subclasses supply the tag,
 * the creation and the binding of each header. clearHeader empties the cache so that later calls
 * create fresh views.
 */
package com.melnofen.android.submissiondetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.R;

import java.util.HashMap;

public abstract class AssessmentSubmissionStickyHeaderBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract long getStickyHeaderTag(int position);

    public abstract View onCreateStickyHeaderViewHolder(ViewGroup parent);

    public abstract void onBindStickyHeaderViewHolder(View holder, int position);

    /**
     * Header views keyed by getStickyHeaderTag, kept until clearHeader.
     */
    private final HashMap<Long, View> headers = new HashMap<>();

    public void clearHeader() {
        headers.clear();
    }

    public View getHeader(RecyclerView parent, int position) {
        final long key = getStickyHeaderTag(position);

        View holder = headers.get(key);
        if (holder == null) {
            // A negative tag gets the shared invisible layout instead of a subclass header.
            if (key < 0) {
                holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.shared_sticky_header_invisible_decoration, parent, false);
            }
            else {
                holder = onCreateStickyHeaderViewHolder(parent);
            }
            // getChildMeasureSpec below reads the layout params, so a wrap-content pair is
            // supplied when none exist.
            if (holder.getLayoutParams() == null) {
                holder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            headers.put(key, holder);
        }

        // Cached headers are bound again on every call, so the current state is shown.
        onBindStickyHeaderViewHolder(holder, position);

        // Width is exact and height is unconstrained, and after subtracting the parent's padding
        // the header's own params pick the final specs. The header is then laid out at the origin
        // at its measured size.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        final int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), holder.getLayoutParams().width);
        final int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), holder.getLayoutParams().height);

        holder.measure(childWidth, childHeight);
        holder.layout(0, 0, holder.getMeasuredWidth(), holder.getMeasuredHeight());

        return holder;
    }

}
