/*
 * Tells accessibility services whether a slide-in bar can be activated to dismiss it, based on the
 * bar's touchDismissable parameter.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class SlideInBarAccessibilityDelegate extends View.AccessibilityDelegate {

    public final BbKitSlideInBar bar;
    public final String contentDescription;

    public SlideInBarAccessibilityDelegate(BbKitSlideInBar bar, String contentDescription) {
        this.bar = bar;
        this.contentDescription = contentDescription;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // The superclass fills in the default node first, so the changes below override it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (bar.mParams.touchDismissable) {
            // Labels the click action with the given description so services announce what
            // activating the bar does.
            AccessibilityNodeInfo.AccessibilityAction action = new AccessibilityNodeInfo.AccessibilityAction(
                    AccessibilityNodeInfo.ACTION_CLICK,
                    contentDescription);
            info.addAction(action);
        } else {
            // A bar that can't be dismissed by touch is marked unclickable and loses the click
            // action, so no activation is offered.
            info.setClickable(false);
            info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
        }
    }
}
