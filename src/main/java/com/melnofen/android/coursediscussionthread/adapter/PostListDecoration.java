/*
 * Reserves vertical space around post list items in a RecyclerView and paints a shadow drawable in
 * the space below certain item types. getDividerForPosition picks each item's divider from the
 * adapter's view type and position. getItemOffsets uses that choice to size the gap below the
 * item, and onDrawOver uses it again to paint into the gap, so the two stay consistent. The first
 * and last items also get extra edge space. The divider map is built once in the constructor and
 * only read afterwards.
 */
package com.melnofen.android.coursediscussionthread.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussionthread.R;
import com.melnofen.android.coursediscussionthread.viewdata.PostListItemType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Draws spacing and dividers between item views, depending on each item's view type.
 */
public class PostListDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pairs the drawable painted below an item with the height in pixels reserved for it; the same
     * height drives both the offset and the drawn bounds.
     */
    public static class VerticalDivider {
        public int height;
        public Drawable drawable;

        public VerticalDivider(Drawable drawable, int height) {
            this.drawable = drawable;
            this.height = height;
        }

        public static Drawable getDrawable(VerticalDivider divider) {
            return divider.drawable;
        }

        public static int getHeight(VerticalDivider divider) {
            return divider.height;
        }
    }

    public enum DividerType {
        DIVIDER_SHADOW_UNDER_SHOW_MORE
    }


    /**
     * Holds one entry after construction, and getDividerForPosition only ever looks up that key.
     */
    public HashMap<DividerType, VerticalDivider> dividers = new HashMap<>();

    public PostListDecoration(Context context) {
        // getDimension returns a float pixel size, which is truncated to int here to match the
        // integer rectangles used for offsets and bounds.
        this.dividers.put(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE, new VerticalDivider(context.getResources().getDrawable(R.drawable.bbcourse_discussion_thread_list_divider_shadow), (int) context.getResources().getDimension(R.dimen.bbcourse_discussion_thread_divider_shadow_height)));
    }

    /**
     * View types are compared with PostListItemType ordinals, so the adapter must report ordinals
     * as its view types. Reply posts get the shadow unless they are the last item: with 5 items, a
     * reply at position 4 fails 4 < 4 and gets null. Grading criteria and comments always get the
     * shadow, and any other type returns null.
     */
    public final VerticalDivider getDividerForPosition(RecyclerView parent, int position) {
        VerticalDivider divider = null;

        int type = parent.getAdapter().getItemViewType(position);

        if (type == PostListItemType.REPLY_POST.ordinal()) {
            if (position < parent.getAdapter().getItemCount() - 1) {
                divider = dividers.get(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE);
            }
        } else if (type == PostListItemType.GRADING_CRITERIA.ordinal()) {
            divider = dividers.get(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE);
        } else if (type == PostListItemType.COMMENT.ordinal()) {
            divider = dividers.get(DividerType.DIVIDER_SHADOW_UNDER_SHOW_MORE);
        } else {
            Logr.debug("No deivder for view type: " + type + ", at position:" + position);
        }

        return divider;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, View itemView, RecyclerView parent, @NotNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(itemView);
        int topOffset = 0;
        int bottomOffset = 0;

        // This edge space goes above the first item and below the last. A single item gets it on
        // both sides.
        int offset = (int) itemView.getResources().getDimension(R.dimen.bbcourse_discussion_thread_top_bottom_shadow_height);

        if (position == 0) {
            topOffset += offset;
        }
        if (position == parent.getAdapter().getItemCount() - 1) {
            bottomOffset += offset;
        }

        // Adding the divider height below the item leaves the exact gap that onDrawOver later
        // paints into.
        VerticalDivider prop = getDividerForPosition(parent, position);
        if (prop != null) {
            bottomOffset += VerticalDivider.getHeight(prop);
        }
        outRect.set(0, topOffset, 0, bottomOffset);
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Dividers span the parent's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Views without an adapter position, such as ones being removed or not yet bound, are
            // skipped.
            if (position == RecyclerView.NO_POSITION)
                continue;
            VerticalDivider prop = getDividerForPosition(parent, position);
            if (prop == null)
                continue;
            int height = VerticalDivider.getHeight(prop);
            if (height == 0)
                continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin, which is where the
            // decoration's bottom offset begins.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + height;
            VerticalDivider.getDrawable(prop).setBounds(left, top, right, bottom);
            VerticalDivider.getDrawable(prop).draw(c);
        }
    }
}
