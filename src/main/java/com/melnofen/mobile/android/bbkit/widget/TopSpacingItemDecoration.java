/*
 * Adds a fixed top offset to the first adapter item only, pushing the list content down; other
 * items keep no offset.
 */
package com.melnofen.mobile.android.bbkit.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 添加List顶部间距
 */
public class TopSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int topSpacing;

    public TopSpacingItemDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so every item other than position 0 gets no offset.
        super.getItemOffsets(outRect, view, parent, state);
        // Views being removed report NO_POSITION (-1) and so get no spacing.
        int position = parent.getChildAdapterPosition(view);

        if (position == 0) {
            // The value is used as-is in pixels, since item offsets are measured in pixels.
            outRect.top = topSpacing;
        }
    }
}
