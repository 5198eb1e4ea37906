/*
 * Detects the soft keyboard on each global layout pass by comparing the window's visible frame
 * with the root view height. It calls the fragment back only when the visible state flips, and it
 * keeps that state in the fragment's keyboardVisible field.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.base;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BbBaseBottomSheetFragment fragment;

    public KeyboardLayoutListener(BbBaseBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rectangle = new Rect();
        fragment.getBottomSheetView().getWindowVisibleDisplayFrame(rectangle);
        int screenHeight = fragment.getBottomSheetView().getRootView().getHeight();

        // The keyboard counts as shown when it covers more than 15% of the root view.
        int keypadHeight = screenHeight - rectangle.bottom;
        // Example: with a root height of 2000 and a visible bottom of 1200, the gap of 800 is more
        // than 300, so the keyboard counts as shown; with a visible bottom of 1900, the gap of 100
        // counts as hidden.
        if (keypadHeight > screenHeight * 0.15) {
            if (!fragment.keyboardVisible) {
                fragment.keyboardVisible = true;
                fragment.onKeyboardVisibilityChanged(fragment.keyboardVisible);
            }
        } else if (fragment.keyboardVisible) {
            fragment.keyboardVisible = false;
            fragment.onKeyboardVisibilityChanged(fragment.keyboardVisible);
        }
    }
}
