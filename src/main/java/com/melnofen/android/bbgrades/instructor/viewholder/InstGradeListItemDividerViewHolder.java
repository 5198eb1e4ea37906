/*
 * Divider view holder for BbKitCompositeListItemView rows and the base of
 * InstGradeContentItemViewHolder. adjustDividerRect runs only when a bottom divider resource is
 * set and width adjustment is on. It then returns a rectangle that spans the RecyclerView's padded
 * width, sits just under the row's bottom margin, is as tall as the drawable's intrinsic height,
 * and is inset on the leading side by the primary text's offset; otherwise it returns null.
 * showFullDivider and needAdjustWidth switch that inset off and on.
 */
package com.melnofen.android.bbgrades.instructor.viewholder;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitCompositeListItemView;

/**
 * ViewHolder with horizontal list divider and dividers will be adjusted for {@link BbKitCompositeListItemView}
 *
 */
public class InstGradeListItemDividerViewHolder extends DividerViewHolder<BbKitCompositeListItemView> {

    public InstGradeListItemDividerViewHolder(@NonNull View root) {
        super(root);
    }

    @Override
    public Rect adjustDividerRect(BbKitCompositeListItemView view, RecyclerView parent) {
        Rect rect = null;
        if (isDividerAvailable() && adjustWidth) {
            RecyclerView.LayoutParams listItemParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The isDividerAvailable check above ensures a real resource id, not the -1 sentinel,
            // is passed here.
            Drawable drawable = view.getResources().getDrawable(getBottomDividerRes());
            int startPadding = parent.getPaddingStart();
            int endPadding = parent.getWidth() - parent.getPaddingEnd();
            // For example, a row bottom of 300, a bottom margin of 8 and a drawable intrinsic
            // height of 2 give top 308 and bottom 310.
            int top = view.getBottom() + listItemParams.bottomMargin;
            int bottom = top + drawable.getIntrinsicHeight();
            // In right-to-left layouts the inset comes off the end edge, so the divider still
            // begins under the text.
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
     * Starts true, so rows get the text-inset divider unless showFullDivider is called.
     */
    private boolean adjustWidth = true;

    public void showFullDivider() {
        adjustWidth = false;
    }

    public void needAdjustWidth() {
        adjustWidth = true;
    }

    /**
     * Measures the gap from the row's leading edge to the primary text's leading edge in screen
     * coordinates. Right-to-left example: a row spanning 0 to 1080 with text at x=600 and width
     * 408 gives 1080 - 1008 = 72. Left-to-right example: text at x=72 in a row at x=0 gives 72.
     * Returns 0 when the row or its text view is null.
     */
    private int getTextStartOffset(BbKitCompositeListItemView listItem) {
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
