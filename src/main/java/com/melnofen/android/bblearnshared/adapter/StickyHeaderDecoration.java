/*
 * Item decoration that draws headers from a StickyHeaderBaseAdapter over the list. getItemOffsets
 * leaves a gap above every item where positionCalculator.hasNewHeader is true. onDrawOver then
 * draws a header for each such item, and also for the first attached child when its tag is
 * non-negative. StickyHeaderPositionCalculatorUtil supplies the header bounds, and the views come
 * from the adapter's cache.
 */
package com.melnofen.android.bblearnshared.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearnshared.util.StickyHeaderPositionCalculatorUtil;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

/**
 * This class draws the sticky header views provided by a StickyHeaderBaseAdapter above the items.
 **/

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public final StickyHeaderBaseAdapter adapter;
    public final StickyHeaderPositionCalculatorUtil positionCalculator;

    public StickyHeaderDecoration(StickyHeaderBaseAdapter adapter) {
        positionCalculator = new StickyHeaderPositionCalculatorUtil(adapter);
        this.adapter = adapter;
    }

    public void drawHeader(RecyclerView parent, Canvas c, View header, Rect offset) {
        // save and restore keep the clip and translation from affecting later drawing on the same
        // canvas.
        c.save();
        if (parent.getLayoutManager().getClipToPadding()) {
            Rect margins = UiUtil.getMargins(header);
            int leftClip = parent.getPaddingLeft();
            int topClip = parent.getPaddingTop();
            // The right edge is pulled in by the header's right margin as well as the padding,
            // e.g. width 1080, padding 16, margin 8 gives 1056.
            int rightClip = parent.getWidth() - parent.getPaddingRight() - margins.right;
            int bottomClip = parent.getHeight() - parent.getPaddingBottom();
            Rect clipRect = new Rect(leftClip, topClip, rightClip, bottomClip);
            c.clipRect(clipRect);
        }
        c.translate(offset.left, offset.top);
        header.draw(c);
        c.restore();
    }

    public View getHeaderView(RecyclerView parent, int position) {
        return adapter.getHeader(parent, position);
    }

    /**
     * Sets the offset for sticky headers.
     *
     * @param outRect  Rect obj to write the computed sizes
     * @param view     View for the current RecyclerView item
     * @param parent   Parent Recyclerview
     * @param state    State class obj of Recyclerview
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int currentPosition = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position and get no offset.
        if (currentPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (positionCalculator.hasNewHeader(currentPosition)) {
            View header = getHeaderView(parent, currentPosition);
            Rect margins = UiUtil.getMargins(header);
            // The gap equals the measured header plus its vertical margins, e.g. 48 + 4 + 4 = 56
            // px.
            outRect.top = header.getHeight() + margins.top + margins.bottom;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent,
                            @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getChildCount() <= 0 || adapter.getItemCount() <= 0) {
            return;
        }

        // Every attached child is checked, not just the first, so headers starting further down
        // the screen are also drawn.
        for (int childIdx = 0; childIdx < parent.getChildCount(); childIdx++) {
            View child = parent.getChildAt(childIdx);

            int firstVisiblePos = parent.getChildAdapterPosition(child);
            if (firstVisiblePos == RecyclerView.NO_POSITION) {
                continue;
            }

            View header;
            Rect headerOffsets;
            // The first child gets a header even when it does not start a new group, unless its
            // tag is negative, which marks the invisible decoration. The same test is passed to
            // getHeaderBounds to mark the pinned top case.
            if ((childIdx <= 0 && adapter.getStickyHeaderTag(firstVisiblePos) >= 0)
                || positionCalculator.hasNewHeader(firstVisiblePos)) {
                header = adapter.getHeader(parent, firstVisiblePos);
                headerOffsets = positionCalculator.getHeaderBounds(parent, header, child,
                                                                   childIdx <= 0 && adapter.getStickyHeaderTag(firstVisiblePos) >= 0);
                drawHeader(parent, c, header, headerOffsets);
            }
        }
    }
}
