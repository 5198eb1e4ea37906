/*
 * Opens the compose-message bottom sheet from the floating action button, skipping taps that the
 * fragment's double-tap checker reports as repeated. The sheet is created for the fragment's
 * course and organization flag, stored on the fragment, set up with the fragment as its editor
 * host, and shown in the child fragment manager.
 */
package com.melnofen.android.coursemessages.library.list;

import android.view.View;

import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;

/**
 * FAB button click listener for mobile to compose a new message
 */
public final class FabClickListener implements View.OnClickListener {
  public final CourseMessagesListFragment fragment;

  public FabClickListener(CourseMessagesListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (!fragment.doubleTapChecker.isMultipleTap(fragment.mFabNewMessage)) {
      fragment.composeBottomSheet = UltraComposeMessageBottomSheetFragment.createComposeMessageFragment(
        fragment.mCourseId, fragment.mIsOrganization);
      fragment.composeBottomSheet.setUpBbEditor(fragment);
      fragment.composeBottomSheet.show(fragment.getChildFragmentManager(), fragment.composeBottomSheet.getTag());
    }
  }
}
