/*
 * Keeps the header in step with page selection. On each newly selected page it redraws the dot
 * indicator and the arrows, then sends a focus accessibility event from the header title. Scroll
 * progress and scroll state callbacks do nothing.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final VerticalViewPagerIndicatorFragment fragment;

    public PageChangeListener(VerticalViewPagerIndicatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageSelected(int position) {

        // The dots use the adapter's real position of the pager's current item, while the arrows
        // below use the raw position passed in.
        int index = fragment.mAdapter.getRealPosition(fragment.mViewPager.getCurrentItem());
        fragment.mAppKitIndicatorView.showIndicator(index, fragment.mAdapter.getRealCount());
        fragment.updateArrowVisibility(position, fragment.mAdapter.getCount());
        // With no header nothing is announced. When mHearTitleView is null or is not a TextView,
        // the instanceof test fails and the whole header view gets the focus event instead.
        if (fragment.getHeaderView() != null) {
            if (fragment.mHearTitleView instanceof TextView) {
                fragment.mHearTitleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                fragment.mHearTitleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            } else {
                fragment.getHeaderView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                fragment.getHeaderView().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }
    }
}
