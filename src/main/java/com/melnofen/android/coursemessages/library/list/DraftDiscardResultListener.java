/*
 * Handles a fragment result delivered to the list fragment. A result carrying a draft message
 * shows a draft-discarded snackbar whose undo action goes to RestoreSnackBarListener. A result
 * with delete_conversation true removes the current message through the undo-capable delete path.
 */
package com.melnofen.android.coursemessages.library.list;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class DraftDiscardResultListener implements FragmentResultListener {
    public final CourseMessagesListFragment fragment;

    public DraftDiscardResultListener(CourseMessagesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        CourseMessagesListFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // Does nothing once the fragment has no activity or root view, since the snackbar needs
        // both.
        if (activity == null || fragment.getRootContentView() == null) {
            return;
        }
        if (bundle.getString("draft_message") != null) {
            BbKitSnackBar.showAction(activity, fragment.getRootContentView(), fragment.getString(R.string.bbkit_message_draft_discarded), BbKitSnackBar.SnackBarType.UNDO, new RestoreSnackBarListener(fragment));
        } else if (bundle.getBoolean("delete_conversation", false)) {
            // The item removed is the position and model last recorded on the fragment.
            fragment.removeMessageWithUndo(fragment.mAdapterPosition, fragment.mCourseMessageModel);
        }
    }
}
