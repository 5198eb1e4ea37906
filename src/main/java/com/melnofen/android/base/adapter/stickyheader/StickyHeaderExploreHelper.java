/*
 * Exposes each sticky header that the decoration paints as a virtual accessibility node on the
 * host view, so touch exploration can reach headers that are drawn rather than laid out as views.
 * Every method reads the same header map, decoration.adapter.mStickyHeaders, and each header's
 * randomKey serves as its virtual view id; touch points are matched against header bounds, and the
 * populate callbacks map an id back to a header through decoration.getHeader.
 */
package com.melnofen.android.base.adapter.stickyheader;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.List;

public final class StickyHeaderExploreHelper extends ExploreByTouchHelper {

    public final StickyHeaderDecoration decoration;

    public StickyHeaderExploreHelper(StickyHeaderDecoration decoration, StickyHeaderAccessibilityVirtualView accessibilityVirtualView) {
        super(accessibilityVirtualView);
        this.decoration = decoration;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        // Touch coordinates are truncated to int, and Rect.contains includes the left and top
        // edges but excludes the right and bottom. With bounds (0,0,100,48), the point (12.9,
        // 40.2) is tested as (12, 40) and hits. If headers overlap, the first one in the map's
        // iteration order wins.
        for (StickyHeaderBaseAdapter.StickyHeader stickyHeader : decoration.adapter.mStickyHeaders.values()) {
            if (stickyHeader != null) {
                Rect stickyHeaderRect = stickyHeader.bounds;
                if (stickyHeaderRect != null && stickyHeaderRect.contains((int) x, (int) y)) {
                    return stickyHeader.randomKey;
                }
            }
        }
        return ExploreByTouchHelper.INVALID_ID;
    }

    @Override
    public final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        for (StickyHeaderBaseAdapter.StickyHeader stickyHeader : decoration.adapter.mStickyHeaders.values()) {
            virtualViewIds.add(stickyHeader.randomKey);
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // Every action is reported as handled
        return true;
    }

    @Override
    public final void onPopulateEventForVirtualView(int virtualViewId, AccessibilityEvent event) {
        StickyHeaderBaseAdapter.StickyHeader stickyHeader = decoration.getHeader(virtualViewId);
        if (stickyHeader != null) {
            event.setContentDescription(stickyHeader.mContentDescription);
        }
        else {
            // ExploreByTouchHelper expects a description on each event, so an id with no header
            // still gets an empty one.
            event.setContentDescription("");
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        StickyHeaderBaseAdapter.StickyHeader stickyHeader = decoration.getHeader(virtualViewId);
        if (stickyHeader != null) {
            node.setContentDescription(stickyHeader.mContentDescription);
            // The node gets a new Rect rather than the header's own bounds object.
            node.setBoundsInParent(new Rect(stickyHeader.bounds));
            node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        }
        else {
            node.setContentDescription("");
            // A stale id still receives empty bounds and an empty description, so the node is
            // populated in every case.
            node.setBoundsInParent(new Rect());
        }
    }
}
