/*
 * Accessibility delegate that appends one fixed custom action to a view's node info. The super
 * call runs first, so the default node fields are filled before the action is added and
 * accessibility services can offer it.
 */
package com.melnofen.android.bbcourse.list.adapter;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityActionDelegate extends AccessibilityDelegateCompat {
    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat action;

    public AccessibilityActionDelegate(AccessibilityNodeInfoCompat.AccessibilityActionCompat action) {
        this.action = action;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.addAction(this.action);
    }
}
