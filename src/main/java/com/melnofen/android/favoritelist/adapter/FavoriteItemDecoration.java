/*
 * Draws a divider under each visible row of a RecyclerView. getItemOffsets reserves a strip of
 * divider height below every item, and onDrawOver paints the divider drawable into that strip
 * after the children are drawn. Both read the height from the same dimension resource, so the
 * reserved gap and the painted divider stay the same size.
 */
package com.melnofen.android.favoritelist.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnofen.android.favoritelist.R;

public class FavoriteItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int startPadding = parent.getPaddingStart();
        // Right edge in parent coordinates: with width 400 and end padding 16 the divider ends at
        // x 384.
        int endPadding = parent.getWidth() - parent.getPaddingEnd();
        int count = parent.getChildCount();
        View child;
        RecyclerView.LayoutParams layoutParams;
        for (int i = 0; i < count; i++) {
            child = parent.getChildAt(i);
            layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = parent.getChildAdapterPosition(child);
            Drawable divider = getDivider(parent, position);
            if(divider != null) {
                // Starts below the child's bottom margin, inside the strip reserved by
                // getItemOffsets.
                int startY = child.getBottom() + layoutParams.bottomMargin;
                int endY = startY + getDividerHeight(parent);
                divider.setBounds(startPadding, startY, endPadding, endY);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, getDividerHeight(parent));
    }

    private
    @Nullable
    Drawable getDivider(@NonNull RecyclerView parent, int childPosition) {
        return parent.getResources().getDrawable(R.drawable.bbplanner_favorite_list_item_divider_with_start_padding);
    }

    private int getDividerHeight(RecyclerView parent) {
        return parent.getResources().getDimensionPixelSize(R.dimen.bbplanner_favorite_list_item_divider_height);
    }
}
