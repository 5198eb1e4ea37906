/*
 * Item decoration that paints a bottom divider over each visible child whose view holder is a
 * DividerViewHolder with a divider available. The holder supplies the drawable resource and may
 * give exact bounds through adjustDividerRect. When it returns null, the divider spans the list's
 * padded width and sits just under the child, following the child's bottom margin and vertical
 * translation. Drawing in onDrawOver puts the divider on top of the children.
 */
package com.melnofen.android.bbgrades.instructor.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.melnofen.android.bbgrades.instructor.viewholder.DividerViewHolder;

public class SectionDecoration extends RecyclerView.ItemDecoration {
    public SectionDecoration() {
        super();
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Computed once per pass and shared by every child that uses the default bounds.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            if (holder instanceof DividerViewHolder) {
                DividerViewHolder dividerHolder = (DividerViewHolder)holder;
                if (dividerHolder.isDividerAvailable()) {
                    int dividerId = dividerHolder.getBottomDividerRes();
                    // Resolved per child on each draw pass, so each holder can name a different
                    // drawable.
                    Drawable divider = parent.getContext().getResources().getDrawable(dividerId);
                    Rect adjustRect = dividerHolder.adjustDividerRect(child, parent);

                    if (divider != null) {
                        if (adjustRect != null) {
                            divider.setBounds(adjustRect);
                            divider.draw(c);
                        } else {
                            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                                    .getLayoutParams();

                            // Example: child bottom 200, bottom margin 8 and translationY 3.6 give
                            // top 200 + 8 + 4 = 212; a drawable 2 pixels high then gives bottom
                            // 214.
                            final int top = child.getBottom() + params.bottomMargin
                                    + Math.round(ViewCompat.getTranslationY(child));
                            final int bottom = top + divider.getIntrinsicHeight();

                            divider.setBounds(left, top, right, bottom);
                            divider.draw(c);
                        }
                    }
                }
            }
        }
    }

}
