/*
 * Applies window insets to a bottom sheet view. It reads the system-bar and mandatory gesture
 * insets, then, depending on flags on the BottomSheetBehavior, adds them to the view's initial
 * padding or copies them into its margins. The top system-bar inset is stored on the behavior on
 * every call, but the gesture bottom inset only when hasGestureInset is set. The insets are
 * returned unchanged, so later listeners still see them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean hasGestureInset;
    public BottomSheetInsetsListener(final BottomSheetBehavior behavior, final boolean hasGestureInset) {
        this.behavior = behavior;
        this.hasGestureInset = hasGestureInset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets, final ViewUtils.RelativePadding initialPadding) {
        final Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        final Insets mandatoryGestureInsets = insets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        final BottomSheetBehavior behavior = this.behavior;
        behavior.C = systemBarInsets.top;
        // In RTL layouts, relative start and end map to right and left, so left padding is built
        // from end and right padding from start; e.g. start 8, end 16, RTL and a left inset of 0
        // give left padding 16.
        final boolean isRtl = ViewUtils.isLayoutRtl(view);
        // The current padding is the default, so any side whose flag is off keeps its value.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (behavior.u) {
            behavior.B = insets.getSystemWindowInsetBottom();
            // Built from the initial padding, not the current padding, so repeated inset
            // dispatches don't stack up; e.g. initial 24 plus inset 48 gives 72 each time.
            paddingBottom = initialPadding.bottom + behavior.B;
        }
        if (behavior.v) {
            paddingLeft = (isRtl ? initialPadding.end : initialPadding.start) + systemBarInsets.left;
        }
        if (behavior.w) {
            paddingRight = (isRtl ? initialPadding.start : initialPadding.end) + systemBarInsets.right;
        }
        // The layout params must be MarginLayoutParams, or this cast throws ClassCastException.
        final ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
        boolean shouldRemeasure = false;
        if (behavior.y && mlp.leftMargin != systemBarInsets.left) {
            mlp.leftMargin = systemBarInsets.left;
            shouldRemeasure = true;
        }
        if (behavior.z && mlp.rightMargin != systemBarInsets.right) {
            mlp.rightMargin = systemBarInsets.right;
            shouldRemeasure = true;
        }
        if (behavior.A && mlp.topMargin != systemBarInsets.top) {
            mlp.topMargin = systemBarInsets.top;
            shouldRemeasure = true;
        }
        // setLayoutParams requests a new layout, so it runs only when a margin actually changed.
        if (shouldRemeasure) {
            view.setLayoutParams(mlp);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.hasGestureInset) {
            behavior.s = mandatoryGestureInsets.bottom;
        }
        // behavior.s(false) runs when either the bottom inset or the gesture inset was just
        // written to the behavior.
        if (behavior.u || this.hasGestureInset) {
            behavior.s(false);
        }
        return insets;
    }
}
