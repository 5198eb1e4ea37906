/*
 * Reserves room below each row and draws that row's divider there, using the DividerInfo stored on
 * its holder. Offsets are computed during layout, before drawing, so the height that
 * getItemOffsets measures and stores is the one onDraw later uses for the drawable's bounds.
 */
package com.melnofen.android.bbcourse.detail.widget.groupadapter.divider;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SectionDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Resources resources;
    public SectionDividerItemDecoration(@NonNull Resources resources) {
        this.resources = resources;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Every child of the RecyclerView must have a BaseDividerViewHolder, or this cast throws.
        BaseDividerViewHolder baseHolder = (BaseDividerViewHolder) holder;
        BaseDividerViewHolder.DividerInfo dividerInfo = baseHolder.getDividerInfo();
        if (dividerInfo != null) {
            // With an unmeasured height, the drawable's intrinsic height is taken and stored on
            // the info, so later layout passes for the same bind skip this load.
            if (!dividerInfo.isValidHeight()) {
                Drawable drawable = resources.getDrawable(dividerInfo.getDrawableRes());
                dividerInfo.setDrawable(drawable);
                dividerInfo.setHeight(drawable.getIntrinsicHeight());
            }
            // Only the bottom edge is offset, so the divider sits in a gap under the row, and a
            // row with null info gets no gap at all.
            outRect.set(0, 0, 0, dividerInfo.getHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The divider spans the parent's width minus its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            BaseDividerViewHolder dividerViewHolder = (BaseDividerViewHolder) parent.getChildViewHolder(child);
            BaseDividerViewHolder.DividerInfo info = dividerViewHolder.getDividerInfo();
            if (info != null) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider starts below the child's bottom margin. For example, a bottom of 200
                // with a margin of 8 and a height of 2 gives bounds from 208 to 210.
                final int top = child.getBottom() + params.bottomMargin;
                Drawable drawable = parent.getContext().getResources().getDrawable(info.getDrawableRes());
                drawable.setBounds(left, top, right, top + info.getHeight());
                drawable.draw(c);
            }
        }
    }
}
