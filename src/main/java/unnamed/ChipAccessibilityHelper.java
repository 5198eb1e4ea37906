/*
 * Exposes a chip to accessibility services as two virtual views, id 0 for the chip body and id 1
 * for its close icon, through ExploreByTouchHelper's callbacks. Hit testing, the visible-view list
 * and node population all query the same chip. A click action on either id goes to the chip's
 * performClick or performCloseIconClick, and keyboard focus on id 1 is written back into the chip.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.google.android.material.R;
import com.google.android.material.chip.Chip;

import java.util.List;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    /**
     * chip3 becomes the host view registered with ExploreByTouchHelper, while every query and
     * action below goes to chip2, so accessibility events are tied to chip3 but their state comes
     * from chip2.
     */
    public ChipAccessibilityHelper(Chip chip2, Chip chip3) {
        super(chip3);
        this.chip = chip2;
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper
    public final int getVirtualViewAt(float f, float f2) {
        int i = Chip.C;
        Chip chip2 = this.chip;
        // Returns 1 only when chip2.c() is true and the point lies inside the area Chip.a gives
        // for this chip; every other point maps to 0, so this never returns an invalid id.
        return (!chip2.c() || !Chip.a(chip2).contains(f, f2)) ? 0 : 1;
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper
    public final void getVisibleVirtualViews(List<Integer> list) {
        // Id 0 is always listed; id 1 is added only when c() holds, the close icon is visible and
        // field m is non-null.
        list.add(0);
        int i = Chip.C;
        Chip chip2 = this.chip;
        if (chip2.c() && chip2.isCloseIconVisible() && chip2.m != null) {
            list.add(1);
        }
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper
    public final boolean onPerformActionForVirtualView(int i, int i2, Bundle bundle) {
        Chip chip2;
        // Only action id 16 is handled; any other action, or an id other than 0 or 1, returns
        // false so the event is reported as not handled.
        if (i2 != 16) {
            return false;
        }
        Chip chip3 = this.chip;
        if (i == 0) {
            return chip3.performClick();
        }
        if (i != 1) {
            return false;
        }
        chip2 = chip3;
        return chip2.performCloseIconClick();
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper, androidx.core.view.AccessibilityDelegateCompat
    public final void onPopulateNodeForHost(AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        Chip chip2 = this.chip;
        accessibilityNodeInfoCompat.setCheckable(chip2.isCheckable());
        accessibilityNodeInfoCompat.setClickable(chip2.isClickable());
        accessibilityNodeInfoCompat.setClassName(chip2.getAccessibilityClassName());
        accessibilityNodeInfoCompat.setText(chip2.getText());
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        if (i == 1) {
            Chip chip2 = this.chip;
            CharSequence closeIconContentDescription = chip2.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfoCompat.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip2.getText();
                Context context = chip2.getContext();
                int i2 = R.string.mtrl_chip_close_icon_content_description;
                Object[] objArr = new Object[1];
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                objArr[0] = text;
                // With no chip text, an empty string fills the format argument, and trim drops any
                // whitespace left at either end of the result.
                accessibilityNodeInfoCompat.setContentDescription(context.getString(i2, objArr).trim());
            }
            accessibilityNodeInfoCompat.setBoundsInParent(Chip.b(chip2));
            accessibilityNodeInfoCompat.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
            accessibilityNodeInfoCompat.setEnabled(chip2.isEnabled());
            return;
        }
        // Id 0 and any other id get an empty description and the fixed Chip.D bounds, since
        // ExploreByTouchHelper rejects a virtual node that has neither text nor a description, or
        // has no parent bounds.
        accessibilityNodeInfoCompat.setContentDescription("");
        accessibilityNodeInfoCompat.setBoundsInParent(Chip.D);
    }

    @Override // androidx.customview.widget.ExploreByTouchHelper
    public final void onVirtualViewKeyboardFocusChanged(int i, boolean z) {
        if (i == 1) {
            Chip chip2 = this.chip;
            // Only the close icon's focus is tracked: the flag goes into field s and
            // refreshDrawableState redraws the chip.
            chip2.s = z;
            chip2.refreshDrawableState();
        }
    }
}
