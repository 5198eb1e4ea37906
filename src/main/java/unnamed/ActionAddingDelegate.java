/*
 * Adds one custom-labeled click action to the accessibility info of any view that uses this
 * delegate; the label is read from resources once, in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class ActionAddingDelegate extends AccessibilityDelegateCompat {
  public final AccessibilityNodeInfoCompat.AccessibilityActionCompat action;

  public ActionAddingDelegate(Context context, int resId) {
    action = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, context.getString(resId));
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
    // The superclass runs first, so the default node info is filled in before the action is added
    // on top of it.
    super.onInitializeAccessibilityNodeInfo(view, info);
    info.addAction(action);
  }
}
