/*
 * Detects the soft keyboard on each global layout pass by comparing the root view's height with
 * the bottom of the visible window frame. It reports each change to the owning bottom-sheet
 * fragment. Mode 0 treats the fragment as BbBaseBottomSheetFragment and any other mode as
 * BbProfileBottomSheetFragment. Both branches run the same logic on that fragment's view and
 * keyboardVisible flag.
 */
package com.melnofen.android.bottomsheet;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    // 0 for BbBaseBottomSheetFragment, anything else for BbProfileBottomSheetFragment
    public final int mode;
    /**
     * Must be the class the mode selects; a mismatch throws ClassCastException on the first layout
     * pass.
     */
    public final BottomSheetDialogFragment fragment;

    public KeyboardVisibilityListener(BottomSheetDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0: {
                Rect r = new Rect();
                ((BbBaseBottomSheetFragment) fragment).mBottomSheetView.getWindowVisibleDisplayFrame(r);

                int height = ((BbBaseBottomSheetFragment) fragment).mBottomSheetView.getRootView().getHeight();
                // Height hidden below the visible frame, e.g. a 2000 px root with the frame bottom
                // at 1200 gives 800.
                int heightDifference = height - r.bottom;
                double keyboardToHeightRatio = 0.15;

                // The keyboard counts as shown when the hidden part exceeds 15% of root height:
                // with 2000 px, 800 > 300 means shown and 200 means hidden.
                if (heightDifference > height * keyboardToHeightRatio) {
                    // The flag makes the callback fire only on transitions, not on every layout
                    // pass.
                    if (!((BbBaseBottomSheetFragment) fragment).keyboardVisible) {
                        ((BbBaseBottomSheetFragment) fragment).keyboardVisible = true;
                        ((BbBaseBottomSheetFragment) fragment).onKeyboardVisibilityChanged(true);
                    }
                } else {
                    if (((BbBaseBottomSheetFragment) fragment).keyboardVisible) {
                        ((BbBaseBottomSheetFragment) fragment).keyboardVisible = false;
                        ((BbBaseBottomSheetFragment) fragment).onKeyboardVisibilityChanged(false);
                    }
                }
                return;
            }
            default: {
                Rect r = new Rect();
                ((BbProfileBottomSheetFragment) fragment).mBottomSheetView.getWindowVisibleDisplayFrame(r);

                int height = ((BbProfileBottomSheetFragment) fragment).mBottomSheetView.getRootView().getHeight();
                int heightDifference = height - r.bottom;
                double keyboardToHeightRatio = 0.15;

                // Same 15% threshold and transition check as mode 0, applied to the profile
                // fragment's fields.
                if (heightDifference > height * keyboardToHeightRatio) {
                    if (!((BbProfileBottomSheetFragment) fragment).keyboardVisible) {
                        ((BbProfileBottomSheetFragment) fragment).keyboardVisible = true;
                        ((BbProfileBottomSheetFragment) fragment).onKeyboardVisibilityChanged(true);
                    }
                } else {
                    if (((BbProfileBottomSheetFragment) fragment).keyboardVisible) {
                        ((BbProfileBottomSheetFragment) fragment).keyboardVisible = false;
                        ((BbProfileBottomSheetFragment) fragment).onKeyboardVisibilityChanged(false);
                    }
                }
                return;
            }
        }
    }
}
