/*
 * Makes the pager describe itself to accessibility services as a ViewPager and supports the
 * scroll-forward and scroll-backward actions. Every callback reads the fragment's mAdapter and
 * mViewPager, so the delegate works only once the pager exists. Node info offers a scroll action
 * only when the pager can move that way, and performing that action steps one page.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityEventCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityRecordCompat;
import androidx.viewpager.widget.ViewPager;

public final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final VerticalViewPagerIndicatorFragment fragment;

    public PagerAccessibilityDelegate(VerticalViewPagerIndicatorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        event.setClassName(ViewPager.class.getName());
        AccessibilityRecordCompat recordCompat = AccessibilityEventCompat.asRecord(event);
        // The pager counts as scrollable only with more than one adapter item, so a null adapter
        // or a single page reports false.
        recordCompat.setScrollable(fragment.mAdapter != null && fragment.mAdapter.getCount() > 1);
        // Scroll events carry the real item count and use the real index of the current page as
        // both the start and the end index, so each event describes exactly one visible item.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED && fragment.mAdapter != null) {
            recordCompat.setItemCount(fragment.mAdapter.getRealCount());
            recordCompat.setFromIndex(fragment.mAdapter.getRealPosition(fragment.mViewPager.getCurrentItem()));
            recordCompat.setToIndex(fragment.mAdapter.getRealPosition(fragment.mViewPager.getCurrentItem()));
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ViewPager.class.getName());
        info.setScrollable(fragment.mAdapter != null && fragment.mAdapter.getCount() > 1);
        // This uses the pager's horizontal scroll check: direction 1 means towards the next item
        // and -1 towards the previous one.
        if (fragment.mViewPager.canScrollHorizontally(1)) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        if (fragment.mViewPager.canScrollHorizontally(-1)) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        boolean handled = false;
        // The base delegate gets the first chance to handle the action. Only unhandled actions
        // fall through to the page-stepping switch, and any other action returns false.
        if (super.performAccessibilityAction(host, action, args)) {
            handled = true;
        } else {
            switch (action) {
                case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD: {
                    if (fragment.mViewPager.canScrollHorizontally(-1)) {
                        // Steps back by one page, for example from item 3 to item 2; the guard
                        // above stops it from going below the first item.
                        fragment.mViewPager.setCurrentItem(fragment.mViewPager.getCurrentItem() - 1);
                        handled = true;
                    }
                    break;
                }
                case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD: {
                    if (fragment.mViewPager.canScrollHorizontally(1)) {
                        fragment.mViewPager.setCurrentItem(fragment.mViewPager.getCurrentItem() + 1);
                        handled = true;
                    }
                    break;
                }
            }
        }

        return handled;
    }
}
