/*
 * An accessibility delegate that marks a view as labelled by the edit text of the controller's
 * TextInputLayout. The label is set each time node info is built, after the default initialisation
 * has run.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabeledByDelegate extends View.AccessibilityDelegate {
    public final IndicatorViewController controller;

    public LabeledByDelegate(IndicatorViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        EditText editText = this.controller.textInputLayout.getEditText();
        // The layout may have no edit text yet; in that case the node keeps only the default info.
        if (editText != null) {
            accessibilityNodeInfo.setLabeledBy(editText);
        }
    }
}
