/*
 * Reserves and draws a full-width divider below the last adapter item of a vertical
 * LinearLayoutManager list. getItemOffsets matches the view at position itemCount - 1, records the
 * orientation and gives that view a bottom offset. onDraw checks the recorded orientation before
 * painting under the parent's last attached child.
 */
package com.melnofen.android.contentattachmentviewer.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LastAttachmentDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Stays 0, which equals LinearLayoutManager.HORIZONTAL, until the last item has been measured,
     * so onDraw draws nothing before then.
     */
    public int orientation;
    public final int dividerHeight;
    public final Paint paint;

    public LastAttachmentDividerItemDecoration(@Px int dividerHeight, @ColorInt int color) {
        this.dividerHeight = dividerHeight;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int size = state.getItemCount();
        // For example, with 5 items only the view at position 4 gets past this check.
        if (position != (size - 1)) {
            return;
        }

        // The cast is unchecked, so the list must use a LinearLayoutManager.
        LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
        orientation = lm.getOrientation();

        if (orientation != LinearLayoutManager.VERTICAL) {//only support vertical LinearLayoutManager
            return;
        }

        if (view instanceof BbKitListItemView) {//set bottom for list item
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation != LinearLayoutManager.VERTICAL) {
            return;
        }

        int childCount = parent.getChildCount();
        if (childCount < 1) {
            return;
        }

        // Takes whichever child is attached last in the parent, and draws only if it is a
        // BbKitListItemView.
        View child = parent.getChildAt(childCount - 1);
        if (child instanceof BbKitListItemView) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = parent.getPaddingStart();
            int right = parent.getWidth() - parent.getPaddingEnd();
            // Fills the space left by outRect.bottom: a child bottom of 600 with no margin and a
            // height of 2 gives a rectangle from 600 to 602.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
