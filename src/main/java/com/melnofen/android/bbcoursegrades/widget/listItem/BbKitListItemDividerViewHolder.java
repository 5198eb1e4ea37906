/*
 * View holder for a BbKitListItemView row that computes the rectangle its bottom divider is drawn
 * in. When a divider is available and width adjustment is on, the rectangle spans the
 * RecyclerView's padded width and starts just below the row's bottom margin. It is as tall as the
 * divider drawable's intrinsic height and is inset on the leading side by the primary text's
 * offset, so the line begins under the text. showFullDivider turns the inset off and
 * needAdjustWidth turns it back on; with it off the method returns null.
 */
package com.melnofen.android.bbcoursegrades.widget.listItem;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.melnofen.android.bbcoursegrades.widget.DividerViewHolder;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

/**
 * ViewHolder with horizontal list divider and dividers will be adjusted for {@link BbKitListItemView}
 *
 */
public class BbKitListItemDividerViewHolder extends DividerViewHolder<BbKitListItemView> {

    public BbKitListItemDividerViewHolder(@NonNull View root) {
        super(root);
    }

    @Override
    public Rect adjustDividerRectByView(BbKitListItemView view, RecyclerView parent) {
        Rect rect = null;
        if (isDividerAvailable() && adjustWidth) {
            int startPadding = parent.getPaddingStart();
            // This is a right edge in parent coordinates, not a padding amount: for example, width
            // 1080 with end padding 48 gives 1032.
            int endPadding = parent.getWidth() - parent.getPaddingEnd();

            RecyclerView.LayoutParams listItemParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            Drawable drawable = view.getContext().getResources().getDrawable(getDividerBelowRes());
            int top = view.getBottom() + listItemParams.bottomMargin;
            int bottom = top + drawable.getIntrinsicHeight();
            // In right-to-left layouts the text starts on the right, so the inset is subtracted
            // from the end edge instead of added to the start edge.
            if (BbRtlUtil.isRtl(view.getContext())) {
                endPadding -= getTextStartOffset(view);
            } else {
                startPadding += getTextStartOffset(view);
            }
            rect = new Rect(startPadding, top, endPadding, bottom);
        }
        return rect;
    }

    /**
     * Starts true, so a row gets the inset divider until a bind marks it as the last of its group.
     */
    private boolean adjustWidth = true;

    public void showFullDivider() {
        adjustWidth = false;
    }

    public void needAdjustWidth() {
        adjustWidth = true;
    }

    /**
     * Measures the distance from the row's leading edge to the primary text's leading edge, using
     * screen coordinates so that any intermediate parents cancel out. Left-to-right example: row
     * at x=0 and text at x=72 give 72. Right-to-left example: a row spanning 0 to 1080 with text
     * at x=600 and width 408 ends the text at 1008, giving 1080 - 1008 = 72. Returns 0 when the
     * row or its text view is null.
     */
    private int getTextStartOffset(BbKitListItemView listItem) {
        if (listItem != null) {
            BbKitTextView textView = listItem.getPrimaryTextView();
            if (textView != null) {
                int[] location = new int[2];
                int[] labelLocation = new int[2];
                listItem.getLocationOnScreen(location);
                textView.getLocationOnScreen(labelLocation);
                return BbRtlUtil.isRtl(listItem.getContext())
                        ? location[0] + listItem.getWidth() - (labelLocation[0] + textView.getWidth())
                        : labelLocation[0] - location[0];
            }
        }
        return 0;
    }

}
