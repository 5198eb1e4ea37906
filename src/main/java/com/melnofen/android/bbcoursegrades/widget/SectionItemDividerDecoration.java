/*
 * RecyclerView decoration that reserves space for, and paints, a divider below each row whose
 * holder is a DividerViewHolder with a divider set. getItemOffsets adds bottom space equal to the
 * drawable's intrinsic height. onDrawOver then draws the drawable into that space after the
 * children, using either the holder's custom rect or the padded width under the child.
 */
package com.melnofen.android.bbcoursegrades.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SectionItemDividerDecoration extends RecyclerView.ItemDecoration {
    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);

        // Other holders get the default offsets. A divider holder without a resource leaves
        // outRect unchanged.
        if(viewHolder instanceof DividerViewHolder){
            DividerViewHolder divider = (DividerViewHolder)viewHolder;
            if(divider.isDividerAvailable()) {
                int dividerBelow = divider.getDividerBelowRes();
                Drawable separator = view.getContext().getResources().getDrawable(dividerBelow);
                // Only the bottom edge grows, so rows are pushed apart by exactly the drawable's
                // height; for example, a 1px line adds 1px.
                if(separator != null)
                    outRect.set(0, 0, 0, separator.getIntrinsicHeight());
            }
        }
        else{
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The default horizontal extent is the parent's inner width, computed once and used for
        // every child.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);

            if(holder instanceof DividerViewHolder){
                DividerViewHolder viewHolder = (DividerViewHolder)holder;
                if(viewHolder.isDividerAvailable()) {
                    int dividerBelow = viewHolder.getDividerBelowRes();
                    Drawable separator = parent.getContext().getResources().getDrawable(dividerBelow);
                    Rect rect = viewHolder.adjustDividerRectByView(child, parent);
                    if(rect != null){
                        separator.setBounds(rect);
                        separator.draw(c);
                    }
                    else{
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)child.getLayoutParams();
                        // The top starts at the child's bottom plus its bottom margin and its
                        // current Y translation, so the line follows animated rows. For example,
                        // bottom 200, margin 8 and translation 3.6 give round(3.6) = 4 and a top
                        // of 212.
                        final int top = child.getBottom() + lp.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                        final int bottom = top + separator.getIntrinsicHeight();
                        separator.setBounds(left, top, right, bottom);
                        separator.draw(c);
                    }
                }
            }
        }
    }
}
