package com.melnofen.android.bblearnshared.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearnshared.adapter.StickyHeaderBaseAdapter;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

/**
 * Computes where a sticky header is drawn in a RecyclerView and how far the following header
 * pushes it up.
 */
public class StickyHeaderPositionCalculatorUtil {

    public final StickyHeaderBaseAdapter adapter;

    public StickyHeaderPositionCalculatorUtil(StickyHeaderBaseAdapter adapter){
        this.adapter = adapter;
    }



    /**
     * Scans visible children from the top. It returns the first child that has no adapter
     * position, belongs to a different header, or lies fully below the current header. Children
     * under the current header that still overlap it are skipped. Returns null when every child is
     * skipped.
     */
    public final View findNextHeaderChild(View currentHeader , RecyclerView parent){
        for (int i = 0; i < parent.getChildCount(); i++){
            View child = parent.getChildAt(i);
            // Every child of a RecyclerView carries RecyclerView.LayoutParams, so this cast holds.
            ViewGroup.MarginLayoutParams columnPramas =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect rect = UiUtil.getMargins(currentHeader);
            final int childAdapterPosition = parent.getChildAdapterPosition(child);
            // A child being removed or animated reports NO_POSITION and is returned as is.
            if(childAdapterPosition == RecyclerView.NO_POSITION){
                return child;
            }else{
                View header = adapter.getHeader(parent,childAdapterPosition);
                if(header == currentHeader){
                    // Example: child top 200, top margin 10, header bottom 150, header margins 8
                    // and 8. Then 190 > 166, so the child is returned.
                    if((child.getTop() - columnPramas.topMargin
                            > currentHeader.getBottom() + rect.bottom + rect.top)){
                        return child;
                    }else{
                        continue;
                    }
                }
            }
            return child;
        }
        return null;
    }


    /**
     * Returns the bounds for the given sticky header - the specific left, top, right,
     * and bottom pixel locations - given the other information about the current state
     * of the RecyclerView.
     *
     *
     * @param parent The RecyclerView containing the sticky headers.
     * @param currentHeader The current sticky header View for which we will compute the bounds.
     * @param child The child view the header is placed above.
     * @param shouldUpdateHeaderBoundsWithOffset Whether to offset the header when the next
     *                                           header pushes it up.
     * @return The Rect bounds for the given sticky header View.
     */
    public Rect getHeaderBounds(RecyclerView parent, View currentHeader, View child, boolean shouldUpdateHeaderBoundsWithOffset) {
        int left = 0;
        int top = 0;
        Rect rect = UiUtil.getMargins(currentHeader);
        left += rect.left;
        // push current header view up
        top += child.getTop() - currentHeader.getHeight() - rect.bottom;
        // keep the header below the top padding (when clipping to padding) and its top margin
        top = Math.max(top, (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0) + rect.top);

        // Example: child top 300, header height 60, bottom margin 4 gives top 236. If the child
        // scrolls to top 40, then 40 - 60 - 4 = -24, clamped to padding 20 + top margin 4 = 24.
        // The bounds are then 24..84.
        int right = left + currentHeader.getWidth();
        int bottom = top + currentHeader.getHeight();

        Rect result = new Rect(left, top, right, bottom);

        if(shouldUpdateHeaderBoundsWithOffset){
            View nextHeader = findNextHeaderChild(currentHeader,parent);
            int nextHeaderPosition = parent.getChildAdapterPosition(nextHeader);

            // Calculate next header position offset when there are two headers next to each other
            if(nextHeaderPosition != RecyclerView.NO_POSITION && nextHeaderPosition > 0 &&
                    hasNewHeader(nextHeaderPosition)) {
                // Position 0 is excluded, so the first item never pushes the current header.
                View nextHeaderView = adapter.getHeader(parent,nextHeaderPosition);
                Rect nextHeaderMargins = UiUtil.getMargins(nextHeaderView);
                Rect currentHeaderMargins = UiUtil.getMargins(currentHeader);
                int nextHeaderTop = nextHeader.getTop() - nextHeaderMargins.bottom
                        - nextHeaderView.getHeight() - nextHeaderMargins.top;
                int topBoundary = parent.getPaddingTop() + currentHeader.getBottom() + currentHeaderMargins.top + currentHeaderMargins.bottom;

                // Re-calculate offset of current header view to next header view.
                if (nextHeaderTop < topBoundary) {
                    // findNextHeaderChild keeps no state, so this repeat lookup returns the same
                    // child as above.
                    View findNextHeaderChild = findNextHeaderChild(currentHeader,parent);
                    View followingHeaderView = adapter.getHeader(parent,parent.getChildAdapterPosition(findNextHeaderChild));
                    Rect followingHeaderMargins = UiUtil.getMargins(followingHeaderView);
                    Rect currentMargins = UiUtil.getMargins(currentHeader);
                    int headerTopSpace = 0;
                    if(parent.getLayoutManager().getClipToPadding()){
                        headerTopSpace += parent.getPaddingTop();
                    }
                    headerTopSpace = headerTopSpace + currentMargins.top + currentMargins.bottom;
                    int topEdge = findNextHeaderChild.getTop() - followingHeaderView.getHeight()
                            - followingHeaderMargins.bottom - followingHeaderMargins.top - currentHeader.getHeight() - headerTopSpace;

                    // Only the top edge is shifted; right and bottom keep their earlier values.
                    if(topEdge < headerTopSpace){
                        result.top += topEdge;
                    }
                }
            }
        }
        return result;
    }

    /**
     * True for position 0 and wherever the sticky tag differs from the previous item's.
     * Out-of-range positions give false. Example: tags [1, 1, 2] give true, false, true.
     */
    public boolean hasNewHeader(int childAdapterPosition) {
        if (childAdapterPosition < 0 || childAdapterPosition >= adapter.getItemCount()) {
            return false;
        }
        long childHeaderId = adapter.getStickyHeaderTag(childAdapterPosition);
        if (childAdapterPosition == 0) {
            return true;
        }
        long previousHeaderId = adapter.getStickyHeaderTag(childAdapterPosition - 1);
        return childHeaderId != previousHeaderId;
    }

}
