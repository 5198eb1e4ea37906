/*
 * Draws a divider line under each row of a RecyclerView. getItemOffsets reserves space below each
 * row equal to the divider height, and onDrawOver paints the divider drawable into that space,
 * spanning the list's width minus its left and right padding. Both methods look the divider up
 * through getDividerForPosition, which currently returns the single normal-item divider for every
 * position.
 */
package com.melnofen.android.plannerbase.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnofen.android.plannerbase.R;

import java.util.HashMap;

public class FavoriteListDecoration extends RecyclerView.ItemDecoration {

    enum DividerType {
        DIVIDER_FOR_NORMAL_ITEM
    }

    /**
     * Keyed by divider type and filled once in the constructor; the drawable and height come from
     * app resources.
     */
    private HashMap<DividerType, VerticalDivider> dividers = new HashMap<>();

    public FavoriteListDecoration(Context context) {
        dividers.put(DividerType.DIVIDER_FOR_NORMAL_ITEM,
                new VerticalDivider(context.getResources().getDrawable(R.drawable.bbplanner_base_favorite_list_divider_line_with_start_padding),
                        (int) context.getResources().getDimension(R.dimen.bbplanner_base_favorite_list_divider_line_height)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        VerticalDivider divider = getDividerForPosition(parent, position);
        // Only the bottom edge is offset; for example a 2px divider gives the rect (0, 0, 0, 2),
        // which pushes the next row down by 2px.
        outRect.set(0, 0, 0, divider != null ? divider.height : 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Dividers are inset by the RecyclerView's horizontal padding but ignore each child's own
        // margins.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for(int i = 0; i < childCount; i++){
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            VerticalDivider divider = getDividerForPosition(parent, position);
            if(divider != null && divider.height != 0){
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starts at the child's bottom plus its bottom margin, so the divider fills the
                // space reserved by getItemOffsets; a bottom of 200, margin 0 and height 2 give
                // the bounds 200 to 202.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.height;

                divider.drawable.setBounds(left, top, right, bottom);
                divider.drawable.draw(c);
            }
        }
    }

    /**
     * Ignores both arguments and always returns the normal-item divider.
     */
    private VerticalDivider getDividerForPosition(RecyclerView parent, int position){
        return dividers.get(DividerType.DIVIDER_FOR_NORMAL_ITEM);
    }

    public static class VerticalDivider {
        private Drawable drawable;
        private int height;

        public VerticalDivider(Drawable drawable, int height) {
            this.drawable = drawable;
            this.height = height;
        }
    }

}
