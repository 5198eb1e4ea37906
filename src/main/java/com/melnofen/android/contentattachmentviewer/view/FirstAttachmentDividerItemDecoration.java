/*
 * Draws one full-width divider above the first list item measured in a vertical
 * LinearLayoutManager list. getItemOffsets records that item's adapter position in firstPosition
 * and reserves dividerHeight above it. onDraw then looks up the view at that position and paints
 * the divider into the reserved space.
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
public class FirstAttachmentDividerItemDecoration extends RecyclerView.ItemDecoration {


    public int orientation;
    /**
     * Holds -1 until a BbKitListItemView is measured, then stays fixed, because views at other
     * positions return before reaching the assignment.
     */
    public int firstPosition = -1;
    public final int dividerHeight;
    public final Paint paint;

    public FirstAttachmentDividerItemDecoration(@Px int dividerHeight, @ColorInt int color) {
        this.dividerHeight = dividerHeight;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // This check runs before the layout manager is read, so once firstPosition is set, other
        // positions are skipped while the same position keeps its top offset on every later
        // layout.
        if (dividerHeight <= 0 ||
                firstPosition > -1
                        && position != firstPosition) {
            return;
        }

        // The cast is unchecked, so the list must use a LinearLayoutManager.
        LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
        orientation = lm.getOrientation();

        if (orientation != LinearLayoutManager.VERTICAL) {//only support vertical LinearLayoutManager
            return;
        }

        if (view instanceof BbKitListItemView) {//set top for list item
            firstPosition = position;
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Nothing is drawn before an item has been measured (firstPosition < 0) or for a
        // horizontal list.
        if (dividerHeight <= 0 || firstPosition < 0 || orientation == LinearLayoutManager.HORIZONTAL) {
            return;
        }

        // Uses the physical left and right padding, giving the same span in either layout
        // direction.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The divider sits in the space reserved above the first list item, and is not drawn
        // while that item isn't attached.
        View child = parent.getLayoutManager().findViewByPosition(firstPosition);
        if (child == null) {
            return;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The rectangle fills the reserved gap above the child: with a child top of 120, a top
        // margin of 8 and a height of 2, top = 110 and bottom = 112.
        int top = child.getTop() - params.topMargin - dividerHeight;

        int bottom = top + dividerHeight;
        c.drawRect(left, top, right, bottom, paint);
    }
}
