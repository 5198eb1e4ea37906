/*
 * Handles the snack bar's action button by showing the detail of the fragment's current message
 * model, passing true as the second argument. Dismissing the snack bar does nothing.
 */
package com.melnofen.android.coursemessages.library.list;

import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * Click handler for the bbkit snack bar action button
 */
public final class RestoreSnackBarListener implements BbKitSnackBar.ClickHandler {
  public final CourseMessagesListFragment fragment;

  public RestoreSnackBarListener(CourseMessagesListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onActionButtonClicked() {
    // The model is read from the fragment at tap time, not when the listener is created.
    fragment.showMessageDetail(fragment.mCourseMessageModel, true);
  }

  @Override
  public void onSnackBarDismiss() {

  }
}
