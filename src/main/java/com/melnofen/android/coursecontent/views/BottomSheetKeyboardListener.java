package com.melnofen.android.coursecontent.views;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
* This lister listens for keyboard events on fragment
 * Notify fragment when keyboard visible is changed
*/
public final class BottomSheetKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reads the fragment's view and keyboardVisible flag directly, and writes the flag.
     */
    public final BbBaseBottomSheetFragment fragment;

    public BottomSheetKeyboardListener(BbBaseBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on every layout pass, so it compares with the stored flag and reports only changes.
     */
    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        fragment.mBottomSheetView.getWindowVisibleDisplayFrame(r);
        int screenHeight = fragment.mBottomSheetView.getRootView().getHeight();
        // r.bottom is the position above soft keypad or device button.
        // if keypad is shown, the r.bottom is smaller than that before.
        int keypadHeight = screenHeight - r.bottom;

        // The keyboard counts as open when the hidden part is over 15% of the root height. For
        // example, with a 2000 px root and r.bottom at 1500, the 500 px is above the 300 px
        // cutoff.
        if (keypadHeight > screenHeight * 0.15) {
            // keyboard is opened
            if (!fragment.keyboardVisible) {
                fragment.keyboardVisible = true;
                fragment.onKeyboardVisibilityChanged(true);
            }
        } else {
            if (fragment.keyboardVisible) {
                fragment.keyboardVisible = false;
                fragment.onKeyboardVisibilityChanged(false);
            }
        }
    }

}
