/*
 * View holder for BbKitListItemView that computes a divider rectangle inset to where the primary
 * text starts, unless showFullDivider was called. SectionDecoration draws into the returned rect,
 * or falls back to a full-width divider when it gets null.
 */
package com.melnofen.mobile.android.bbkit.widget;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public class BbKitListItemDividerViewHolder extends DividerViewHolder<BbKitListItemView> {

    /**
     * Defaults to inset; only a bind of the last item in a group switches it off.
     */
    public boolean adjustDividerWidth = true;

    public BbKitListItemDividerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void needAdjustWidth() {
        adjustDividerWidth = true;
    }

    public void showFullDivider() {
        adjustDividerWidth = false;
    }

    @Override
    public Rect adjustDividerRect(BbKitListItemView holderView, RecyclerView recyclerView) {
        // Null (no divider resource, or full width requested) lets SectionDecoration draw its
        // default band, which also follows translationY, unlike this rect.
        Rect rect = null;
        if (isDividerAvailable() && adjustDividerWidth) {
            // Resolve margins
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holderView.getLayoutParams();
            // The drawable is loaded here only to read its intrinsic height.
            Drawable drawable = holderView.getResources().getDrawable(getBottomDividerRes());

            // Resolve boundary
            int left = recyclerView.getPaddingStart();
            int right = recyclerView.getWidth() - recyclerView.getPaddingEnd();
            // The band starts just below the child's bottom margin and is one drawable height
            // tall.
            int top = holderView.getBottom() + lp.bottomMargin;
            int bottom = top + drawable.getIntrinsicHeight();
            // In RTL the text sits at the right, so the inset is cut from the right edge instead
            // of the left.
            if (BbRtlUtil.isRtl(holderView.getContext())) {
                right -= getTextOffset(holderView);
            } else {
                left += getTextOffset(holderView);
            }
            rect = new Rect(left, top, right, bottom);
        }

        return rect;
    }

    public static int getTextOffset(BbKitListItemView holderView) {
        View primaryTextView = holderView.getPrimaryTextView();
        if (primaryTextView == null) {
            // if no text view, no offset
            return 0;
        }

        // Screen positions are compared because the text view may be nested; their difference
        // gives the text's offset within the item.
        int[] listItemPosition = new int[2];
        int[] textPosition = new int[2];

        // 获取view在整个屏幕中的位置
        holderView.getLocationOnScreen(listItemPosition);
        primaryTextView.getLocationOnScreen(textPosition);

        int offset;
        if (BbRtlUtil.isRtl(holderView.getContext())) {
            // Example: item at x=0 with width 1080, text at x=320 with width 600, gives 1080 - 920
            // = 160 px from the item's right edge.
            offset = (listItemPosition[0] + holderView.getWidth()) - (textPosition[0] + primaryTextView.getWidth());
        } else {
            // Example: item at x=0 and text at x=160 give an inset of 160.
            offset = textPosition[0] - listItemPosition[0];
        }
        return offset;
    }
}
