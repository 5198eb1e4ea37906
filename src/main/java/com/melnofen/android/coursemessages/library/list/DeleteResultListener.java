/*
 * Handles the result of the delete-confirmation dialog. The message is removed with undo only when
 * the bundle holds delete_conversation set to true; a missing key counts as false.
 */
package com.melnofen.android.coursemessages.library.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

/**
 * Fragment result listener for the delete confirm result
 */

public final class DeleteResultListener implements FragmentResultListener {
  public final CourseMessagesListFragment fragment;

  public DeleteResultListener(CourseMessagesListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
    if (result.getBoolean("delete_conversation", false)) {
      // The position and the model come from fields on the fragment, not from the result bundle.
      fragment.removeMessageWithUndo(fragment.mAdapterPosition, fragment.mCourseMessageModel);
    }
  }
}
