/*
 * Infers on each global layout pass whether the soft keyboard is open and toggles the tablet
 * fragment's floating action button to match. The keypad height is the root view's height minus
 * the bottom of the visible window frame. isKeypadShown records the last state, so showFabButton
 * is called only when that state flips.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class KeypadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CourseMessagesTabletHomeFragment fragment;

    public KeypadLayoutListener(CourseMessagesTabletHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        fragment.mMessagesHomeFragmentView.getWindowVisibleDisplayFrame(rect);
        int heightHomeScreen = fragment.mMessagesHomeFragmentView.getRootView().getHeight();
        int heightDiff = heightHomeScreen - rect.bottom;
        LogInstrumentation.d("BottomSheet", "keypadHeight = " + heightDiff);
        // A gap over 15% of the root height counts as the keyboard; for example, a 2000 px root
        // with a visible bottom of 1400 gives 600, which is above 300.
        if (heightDiff > heightHomeScreen * 0.15D) {// Keyboard is shown
            if (!fragment.isKeypadShown) {
                fragment.isKeypadShown = true;
                fragment.showFabButton(false);
            }
            return;
        }
        if (fragment.isKeypadShown) {
            fragment.isKeypadShown = false;
            boolean shouldShow = fragment.mIsAvailable && !fragment.mIsClosed &&  !fragment.mIsReadOnlyMode;
            fragment.showFabButton(shouldShow);
        }
    }

}
