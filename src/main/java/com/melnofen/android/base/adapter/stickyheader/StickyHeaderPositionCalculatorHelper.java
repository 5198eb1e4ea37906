/*
 * Places sticky headers and decides where sections start, working only from the adapter's tags and
 * header cache. hasNewHeader compares a position's tag with the one before it. getHeaderBounds
 * puts a header directly above its item and clamps it to the top of the list. For the top child,
 * it moves the header up when the next section's header comes close, using findChildBelowHeader to
 * find that section.
 */
package com.melnofen.android.base.adapter.stickyheader;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

public class StickyHeaderPositionCalculatorHelper
{
    public final StickyHeaderBaseAdapter adapter;

    public StickyHeaderPositionCalculatorHelper(StickyHeaderBaseAdapter adapter)
    {
        this.adapter = adapter;
    }

    // Returns the first child that is not covered by the given header's section.
    public final View findChildBelowHeader(View headerItemView, RecyclerView recyclerView)
    {
        for (int i = 0; i < recyclerView.getChildCount(); i++)
        {
            View childAt = recyclerView.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            Rect margins = UiUtil.getMargins(headerItemView);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
            // Headers are cached by tag, so a different view means a different section; this call
            // can also create and cache headers as a side effect.
            if (childAdapterPosition == RecyclerView.NO_POSITION || this.adapter.getHeader(recyclerView, childAdapterPosition).mItemView != headerItemView
                    || childAt.getTop() - layoutParams.topMargin > headerItemView.getBottom() + margins.bottom + margins.top)
            {
                return childAt;
            }
        }
        return null;
    }

    public Rect getHeaderBounds(RecyclerView recyclerView, View headerItemView, View view, boolean isTopChild)
    {
        int clipPaddingTop = 0;
        Rect margins = UiUtil.getMargins(headerItemView);
        int left = margins.left;
        // Example: item top 300, header height 60 and bottom margin 4 give a top of 236, so the
        // header sits just above its item.
        int top = view.getTop() - headerItemView.getHeight() - margins.bottom;
        if (recyclerView.getLayoutManager().getClipToPadding())
        {
            clipPaddingTop = recyclerView.getPaddingTop();
        }
        // Clamping pins the header: with clipToPadding, 16 px top padding and an 8 px top margin,
        // the floor is 24, so a computed top of -14 becomes 24.
        int max = Math.max(top, clipPaddingTop + margins.top);
        Rect rect = new Rect(left, max, headerItemView.getWidth() + left, headerItemView.getHeight() + max);
        if (isTopChild)
        {
            StickyHeaderBaseAdapter stickyHeaderBaseAdapter = this.adapter;
            View findChildBelowHeader = findChildBelowHeader(headerItemView, recyclerView);
            int childAdapterPosition = recyclerView.getChildAdapterPosition(findChildBelowHeader);
            // Only a following child past position 0 that starts its own section can push the
            // header.
            if (childAdapterPosition != RecyclerView.NO_POSITION && childAdapterPosition > 0 && hasNewHeader(childAdapterPosition))
            {
                View itemView = stickyHeaderBaseAdapter.getHeader(recyclerView, childAdapterPosition).mItemView;
                Rect margins2 = UiUtil.getMargins(itemView);
                Rect margins3 = UiUtil.getMargins(headerItemView);
                int top2 = findChildBelowHeader.getTop() - margins2.bottom - itemView.getHeight() - margins2.top;
                int paddingTop = recyclerView.getPaddingTop();
                // The header is laid out at 0,0, so its bottom equals its height.
                int bottom = headerItemView.getBottom();
                // Push the current header up when the next section's header reaches it
                if (top2 < paddingTop + bottom + margins3.top + margins3.bottom)
                {
                    View findChildBelowHeader2 = findChildBelowHeader(headerItemView, recyclerView);
                    StickyHeaderBaseAdapter.StickyHeader header = stickyHeaderBaseAdapter.getHeader(recyclerView, recyclerView.getChildAdapterPosition(findChildBelowHeader2));
                    Rect margins4 = UiUtil.getMargins(header.mItemView);
                    Rect margins5 = UiUtil.getMargins(headerItemView);
                    int paddingTop2 = (recyclerView.getLayoutManager().getClipToPadding() ? recyclerView.getPaddingTop() : 0) + margins5.top + margins5.bottom;
                    // Example without clipToPadding and with zero margins: a next child top of 60
                    // and two 40 px headers give -20, which moves the clamped top of 0 up to -20;
                    // with a child top of 100, the earlier check already fails and nothing moves.
                    int top3 = findChildBelowHeader2.getTop() - header.mItemView.getHeight() - margins4.bottom - margins4.top - headerItemView.getHeight() - paddingTop2;
                    if (top3 < paddingTop2)
                    {
                        rect.top = top3 + rect.top;
                    }
                }
            }
        }
        return rect;
    }

    public boolean hasNewHeader(int position)
    {
        // Out-of-range positions and position 0 never start a section, and position 1 always does,
        // whatever its tag. Example: tags 5, 5, 5, 7 give false, true, false, true.
        if (position >= 0 && position < this.adapter.getItemCount())
        {
            boolean startsSection = false;
            long stickyHeaderTag = this.adapter.getStickyHeaderTag(position);
            if (position == 0)
            {
                return false;
            }
            if (position == 1 || stickyHeaderTag != this.adapter.getStickyHeaderTag(position - 1))
            {
                startsSection = true;
            }
            return startsSection;
        }
        return false;
    }
}
