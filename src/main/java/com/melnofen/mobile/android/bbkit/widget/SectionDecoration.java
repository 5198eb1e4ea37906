/*
 * Draws each visible child's bottom divider on top of the list after the children are drawn. For
 * every child whose holder is a DividerViewHolder with a resource, it loads the drawable and draws
 * it into the holder's rect, or into a full-width band just below the child.
 */
package com.melnofen.mobile.android.bbkit.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List Item分割线
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The fallback band spans the list width inside its left and right padding.
        int recyclerViewLeft = parent.getPaddingLeft();
        int recyclerViewRight = parent.getWidth() - parent.getPaddingRight();

        // Only attached children are visited, so items off screen draw no divider.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            if (holder instanceof DividerViewHolder) {
                DividerViewHolder holderWithDivider = (DividerViewHolder) holder;
                if (!holderWithDivider.isDividerAvailable()) {
                    continue;
                }

                int drawableResId = holderWithDivider.getBottomDividerRes();
                Drawable drawable = parent.getContext().getResources().getDrawable(drawableResId);
                Rect rect = holderWithDivider.adjustDividerRect(view, parent);

                if (drawable != null) {

                    // No offset is reserved for dividers, so the band is painted over whatever
                    // lies directly below the child.
                    if (rect == null) {
                        // Resolve margins; the divider follows the child's translationY
                        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                        int nextItemTop = view.getBottom() + lp.bottomMargin;
                        // Example: bottom 200, bottomMargin 0 and translationY 12.4 give a top of
                        // 212; an intrinsic height of 2 gives a bottom of 214.
                        int parentTop = nextItemTop + Math.round(view.getTranslationY());
                        int parentBottom = parentTop + drawable.getIntrinsicHeight();

                        drawable.setBounds(recyclerViewLeft, parentTop, recyclerViewRight, parentBottom);
                        drawable.draw(c);
                    } else {
                        drawable.setBounds(rect);

                        drawable.draw(c);
                    }
                }
            }
        }
    }
}
