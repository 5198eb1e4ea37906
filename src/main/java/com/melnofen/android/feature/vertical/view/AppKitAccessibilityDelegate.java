/*
 * Supplies the text that accessibility services receive for an AppKitIndicatorView. When an event
 * is initialized, it reads the current item of the view's bound ViewPager, maps it through the
 * carousel adapter's real position and real count, and asks the view's style strategy for the
 * description.
 */
package com.melnofen.android.feature.vertical.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.feature.carousel.CarouselViewPagerBaseAdapter;

public final class AppKitAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final AppKitIndicatorView view;

    public AppKitAccessibilityDelegate(AppKitIndicatorView view) {
        this.view = view;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        CarouselViewPagerBaseAdapter adapter = view.adapter;
        ViewPager pager = view.viewPager;
        // Until setUpForAx has bound both adapter and pager, the event keeps only what the
        // superclass filled in.
        if (adapter == null || pager == null) {
            return;
        }
        String content = view.styleStrategy.getAxDescription(view, adapter.getRealPosition(pager.getCurrentItem()), view.adapter.getRealCount());
        event.setContentDescription(content);
    }

}
