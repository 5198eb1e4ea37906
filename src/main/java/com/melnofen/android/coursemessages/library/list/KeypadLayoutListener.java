package com.melnofen.android.coursemessages.library.list;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * View global listener for detecting the soft keypad height to control the visibility of the FAB button
 */

public final class KeypadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final CourseMessagesTabletListFragment fragment;

  public KeypadLayoutListener(CourseMessagesTabletListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    //r will be populated with the coordinates of the view area that is still visible.
    Rect r = new Rect();
    fragment.mListFragmentView.getWindowVisibleDisplayFrame(r);

    // The root view height stands in for the screen height.
    int screenHeight = fragment.mListFragmentView.getRootView().getHeight();
    //r.bottom is the position above soft keypad or device button.
    //if keypad is shown, the r.bottom is smaller than that before.
    int keypadHeight = screenHeight - r.bottom;

    // This logs on every layout pass.
    LogInstrumentation.d("BottomSheet", "keypadHeight = " + keypadHeight);

    // The keypad counts as open when the covered bottom exceeds 15% of the root height. For
    // example, a 2000 px root and r.bottom 1400 give 600, which is more than 300.
    if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
      // keyboard is opened
      if (!fragment.isFabHidden) {
        // The isFabHidden check makes showFabButton run only on a change, not on every layout
        // pass.
        fragment.isFabHidden = true;
        fragment.showFabButton(false);
      }
    } else {
      // keyboard is closed
      if (fragment.isFabHidden) {
        fragment.isFabHidden = false;
        fragment.showFabButton(true);
      }
    }
  }
}
