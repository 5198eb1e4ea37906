/*
 * Accessibility delegate that adds one fixed custom action to the view's node info every time that
 * node info is built.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityActionDelegate2 extends AccessibilityDelegateCompat {
    public final AccessibilityNodeInfoCompat.AccessibilityActionCompat action;

    public AccessibilityActionDelegate2(AccessibilityNodeInfoCompat.AccessibilityActionCompat accessibilityActionCompat) {
        this.action = accessibilityActionCompat;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        // The action is added after the superclass has filled in the default node info, so it sits
        // alongside those defaults.
        accessibilityNodeInfoCompat.addAction(this.action);
    }
}
