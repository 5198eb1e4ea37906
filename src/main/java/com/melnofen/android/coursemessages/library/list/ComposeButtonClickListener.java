/*
 * Opens the compose-message bottom sheet when the compose button is tapped, unless the fragment's
 * double-tap checker reports a repeated tap on that button. The sheet is built from the fragment's
 * course id and organization flag, stored on the fragment, set up with the fragment as its editor
 * host, and then shown in the fragment's child fragment manager.
 */
package com.melnofen.android.coursemessages.library.list;

import android.view.View;

import com.melnofen.android.coursemessages.library.composemessage.UltraComposeMessageBottomSheetFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

/**
 * View click listener for compose button to go to compose view
 */
public final class ComposeButtonClickListener implements View.OnClickListener {
  public final CourseMessagesListFragment fragment;
  public final BbKitButton button;

  public ComposeButtonClickListener(CourseMessagesListFragment fragment, BbKitButton button) {
    this.fragment = fragment;
    this.button = button;
  }

  @Override
  public void onClick(View view) {
    if (!fragment.doubleTapChecker.isMultipleTap(button)) {
      fragment.composeBottomSheet = UltraComposeMessageBottomSheetFragment.createComposeMessageFragment(
        fragment.mCourseId, fragment.mIsOrganization);
      // The sheet is stored on the fragment before setup and show, so the fragment's field already
      // points at this sheet while it is being set up.
      fragment.composeBottomSheet.setUpBbEditor(fragment);
      fragment.composeBottomSheet.show(fragment.getChildFragmentManager(), fragment.composeBottomSheet.getTag());
    }
  }
}
