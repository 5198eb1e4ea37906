/*
 * RecyclerView adapter base that builds, measures and caches one detached header view per
 * sticky-header tag returned by the subclass. getHeader looks the tag up in the cache. On a miss,
 * a negative tag gets an inflated placeholder layout while any other tag asks the subclass to
 * create and bind a header. The view is then measured against the parent and laid out at the
 * origin so it can be drawn onto a canvas. clearHeader empties the cache, and the three-argument
 * getHeader does so on request so headers are rebuilt.
 */
package com.melnofen.android.base.adapter.stickyheader;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.R;

import java.util.HashMap;
import java.util.Random;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public abstract class StickyHeaderBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    // Keyed by tag, so positions sharing a tag share one header, bound only with the first
    // position that missed.
    public final HashMap<Long, StickyHeader> mStickyHeaders = new HashMap<>();

    public class StickyHeader
    {
        /**
         * Set by StickyHeaderDecoration on each draw pass and left at zero when the header was not
         * drawn.
         */
        public final Rect bounds;
        public String mContentDescription;
        public View mItemView;
        /**
         * Lookup key for StickyHeaderDecoration.getHeader(int), taken as Math.abs of a random int.
         */
        public final int randomKey;

        public StickyHeader(View itemView)
        {
            this.mItemView = itemView;
            this.mContentDescription = "";
            this.bounds = new Rect();
            this.randomKey = Math.abs(new Random(System.nanoTime()).nextInt());
        }
    }

    public StickyHeader getHeader(RecyclerView parent, int adapterPosition, boolean forceClearHeader)
    {
        if (forceClearHeader)
        {
            clearHeader();
        }
        return getHeader(parent, adapterPosition);
    }

    public StickyHeader getHeader(RecyclerView parent, int adapterPosition)
    {
        long stickyHeaderTag = getStickyHeaderTag(adapterPosition);
        StickyHeader header = this.mStickyHeaders.get(stickyHeaderTag);
        if (null == header)
        {
            if (stickyHeaderTag < 0)
            {
                // No bind call is made for this placeholder.
                header = new StickyHeader(LayoutInflater.from(parent.getContext()).inflate(R.layout.shared_sticky_header_invisible_decoration, parent, false));
            }
            else
            {
                header = onCreateStickyHeader(parent);
                onBindStickyHeader(header, adapterPosition);
            }
            View view = header.mItemView;
            // The measurement below reads width and height from these params, so a view without
            // any gets wrap-content.
            if (view.getLayoutParams() == null)
            {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The width is EXACTLY the parent's and the height UNSPECIFIED, so the width is bounded
            // by the parent while the height is free. For example, a parent 1080 wide with 16 px side
            // padding gives a wrap-content header AT_MOST 1048.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            int horizontalPadding = parent.getPaddingLeft() + parent.getPaddingRight();
            int childMeasureSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec, horizontalPadding, view.getLayoutParams().width);
            int verticalPadding = parent.getPaddingTop() + parent.getPaddingBottom();
            view.measure(childMeasureSpec, ViewGroup.getChildMeasureSpec(heightMeasureSpec, verticalPadding, view.getLayoutParams().height));
            // Laying out at 0,0 gives the view its size; the decoration moves the canvas to the
            // real bounds when drawing.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // Headers are cached only after measurement, so every cached header has a size.
            this.mStickyHeaders.put(stickyHeaderTag, header);
        }
        return header;
    }

    public void clearHeader()
    {
        this.mStickyHeaders.clear();
    }

    public abstract long getStickyHeaderTag(int adapterPosition);

    public abstract void onBindStickyHeader(StickyHeader stickyHeader, int adapterPosition);

    public abstract StickyHeader onCreateStickyHeader(ViewGroup parent);
}
