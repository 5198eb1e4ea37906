/*
 * Gives every view it is attached to a labelled click action in its accessibility node, so screen
 * readers announce the fragment's card-edit string for that action.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;

public final class CourseListAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final CourseListNormalFragment fragment;

    public CourseListAccessibilityDelegate(CourseListNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        String string = this.fragment.getString(R.string.bbcourse_card_edit_ax);
        // Action id 16 is AccessibilityNodeInfo.ACTION_CLICK. Adding it with a label attaches the
        // localized string to the click action rather than defining a new action.
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, string));
    }
}
