/*
 * Detects the soft keyboard on every layout pass of the fragment's sheet view by measuring how
 * much of the root view lies below the visible window frame. It then reports changes between shown
 * and hidden to the fragment.
 */
package com.melnofen.android.coursemessages.library.composemessage.base;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        this.fragment.mBottomSheetView.getWindowVisibleDisplayFrame(r);
        int screenHeight = this.fragment.mBottomSheetView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        LogInstrumentation.d("BottomSheet", "keypadHeight = " + keypadHeight);
        // Anything above 15% of the root height counts as a keyboard. For example, a root of 2000
        // px with a visible bottom at 1400 gives 600 > 300, so the keyboard is visible; the
        // fragment's flag makes the callback fire once per change.
        if ((double)keypadHeight > (double)screenHeight * 0.15D) {
            if (!this.fragment.keyboardVisible) {
                this.fragment.keyboardVisible = true;
                this.fragment.onKeyboardVisibilityChanged(true);
            }
        } else if (this.fragment.keyboardVisible) {
            this.fragment.keyboardVisible = false;
            this.fragment.onKeyboardVisibilityChanged(false);
        }

    }

    public KeyboardLayoutListener(BbBaseBottomSheetFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final BbBaseBottomSheetFragment fragment;
}
