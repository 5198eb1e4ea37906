/*
 * Adds bottom padding below the last row of a BaseMessageListAdapter list, sized from a dimension
 * resource read through the adapter's context.
 */
package com.melnofen.android.coursemessages.library.list.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final BaseMessageListAdapter adapter;

    public BottomSpacingDecoration(BaseMessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void getItemOffsets(Rect outRect,
                                     View view,
                                     RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Only the final adapter position gets space; with 10 items, position 9 is padded and
        // positions 0 to 8 keep their offsets unchanged.
        if (pos == adapter.getItemCount() - 1) {
            outRect.bottom = adapter.mContext.getResources().getDimensionPixelSize(R.dimen.course_message_decoration_bottom);
        }
    }
}
