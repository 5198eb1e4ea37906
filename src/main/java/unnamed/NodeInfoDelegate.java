/*
 * Adjusts accessibility node info after the platform defaults are filled in. Type 0 marks the node
 * as able to open a popup. Any other type makes the node non-clickable and removes its click
 * action.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class NodeInfoDelegate extends View.AccessibilityDelegate {
    public final int type;

    public NodeInfoDelegate(int i) {
        this.type = i;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        switch (this.type) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(host, info);
                AccessibilityNodeInfoCompat.wrap(info).setCanOpenPopup(true);
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClickable(false);
                info.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);
                return;
        }
    }
}
