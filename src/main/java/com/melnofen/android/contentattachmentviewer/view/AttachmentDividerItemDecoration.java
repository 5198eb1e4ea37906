/*
 * Draws two-coloured dividers between list items in a RecyclerView that uses a vertical
 * LinearLayoutManager. getItemOffsets reserves dividerHeight pixels above list items and records
 * the orientation, which onDraw reads later. onDraw paints a divider under each BbKitListItemView
 * child except the last one attached. firstColor covers the stretch from the item's leading edge
 * to where its primary text starts, and secondColor covers the rest, mirrored in right-to-left
 * layouts. A zero or negative dividerHeight reserves and draws nothing.
 */
package com.melnofen.android.contentattachmentviewer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AttachmentDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Written by getItemOffsets, and onDraw draws only while it holds VERTICAL. Its default of 0
     * equals LinearLayoutManager.HORIZONTAL, so nothing is drawn until offsets have been computed
     * once.
     */
    public int orientation;

    /**
     * Set once, to the adapter position of the first list item measured. Later items at other
     * positions return early, so it never changes after that.
     */
    public int lastPosition = -1;

    public final int dividerHeight;
    public final int firstColor;
    public final int secondColor;
    public final Paint paint;
    public final Context context;

    /**
     * Reused buffers for getLocationOnScreen, so onDraw allocates no arrays per child; index 0
     * holds the x coordinate.
     */
    public final int[] itemLocation = new int[2];
    public final int[] textLocation = new int[2];

    public AttachmentDividerItemDecoration(@NonNull Context context,
                                         @Px int dividerHeight,
                                         @ColorInt int firstColor,
                                         @ColorInt int secondColor) {
        this.context = context;
        this.dividerHeight = dividerHeight;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Either a right-to-left context or a forced RTL setting counts, and both are read again at
     * every call.
     */
    public final boolean isRtlLayout() {
        return BbRtlUtil.isRtl(context) || BbRtlUtil.isForceRtl(context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A non-positive height leaves outRect exactly as the superclass set it.
        if (dividerHeight <= 0) {
            return;
        }

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
            orientation = lm.getOrientation();
            if (orientation != LinearLayoutManager.VERTICAL) {//only support vertical LinearLayoutManager
                return;
            }
        } else {
            return;
        }

        // Views that are not BbKitListItemView keep the superclass offsets and never touch
        // lastPosition.
        if (view instanceof BbKitListItemView) {
            int position = parent.getChildAdapterPosition(view);
            // The first position seen gets no top divider; every other position does
            if (lastPosition >= 0 && position != lastPosition) {//set top for list item
                outRect.top = dividerHeight;
                return;
            }

            lastPosition = position;
            outRect.top = 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (dividerHeight <= 0) {
            return;
        }

        if (orientation == LinearLayoutManager.VERTICAL) {
            // In RTL the end padding lies on the left, so left and right are always the physical
            // inner edges of the parent.
            int left = isRtlLayout() ? parent.getPaddingEnd() : parent.getPaddingStart();
            int right = parent.getWidth() - (isRtlLayout() ? parent.getPaddingStart() : parent.getPaddingEnd());
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount - 1; i++) {//no divider below the last child
                View child = parent.getChildAt(i);
                if (child instanceof BbKitListItemView) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The divider starts right below the child's bottom margin, which lines up
                    // with the top offset reserved above the next item.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + dividerHeight;
                    BbKitListItemView itemView = ((BbKitListItemView) child);
                    int firstWidth;
                    View textView = itemView.getPrimaryTextView();
                    // With no primary text view, firstWidth is 0 and the whole divider is painted
                    // in secondColor.
                    if (textView == null) {
                        firstWidth = 0;
                    } else {
                        itemView.getLocationOnScreen(itemLocation);
                        textView.getLocationOnScreen(textLocation);
                        // firstWidth is the gap between the item's leading edge and the text's
                        // leading edge. In LTR, an item at x=0 with text at x=72 gives 72 - 0 =
                        // 72. In RTL, an item at x=0 and 400 wide has its right edge at 400; text
                        // at x=200 and 128 wide ends at 328, so firstWidth is 400 - 328 = 72.
                        int start = isRtlLayout() ? (itemLocation[0] + itemView.getWidth()) : textLocation[0];
                        int end = isRtlLayout() ? (textLocation[0] + textView.getWidth()) : itemLocation[0];
                        firstWidth = start - end;
                    }

                    // The firstColor strip is drawn at the right end in RTL and at the left end
                    // otherwise, always firstWidth pixels wide.
                    if (isRtlLayout()) {
                        paint.setColor(secondColor);
                        c.drawRect(left, top, right - firstWidth, bottom, paint);
                        paint.setColor(firstColor);
                        c.drawRect(right - firstWidth, top, right, bottom, paint);
                    } else {
                        paint.setColor(firstColor);
                        c.drawRect(left, top, left + firstWidth, bottom, paint);
                        paint.setColor(secondColor);
                        c.drawRect(left + firstWidth, top, right, bottom, paint);
                    }
                }
            }
        }
    }
}
