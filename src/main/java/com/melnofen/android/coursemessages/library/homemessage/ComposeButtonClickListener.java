/*
 * Opens the compose-message bottom sheet when the send button is clicked, unless the fragment's
 * double-tap checker reports a repeated tap on that button. The sheet is built from the fragment's
 * course id and organization flag, shown in the fragment's child fragment manager, and then handed
 * the fragment through setUpBbEditor.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import android.view.View;

import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class ComposeButtonClickListener implements View.OnClickListener {

    public final CourseMessagesHomeFragment fragment;
    public final BbKitButton sendButton;

    public ComposeButtonClickListener(CourseMessagesHomeFragment fragment, BbKitButton sendButton) {
        this.fragment = fragment;
        this.sendButton = sendButton;
    }

    @Override
    public final void onClick(View view) {
        // The tap check is made against sendButton rather than against the view passed to onClick.
        if (!fragment.doubleTapChecker.isMultipleTap(this.sendButton)) {
            ComposeMessageBottomSheetFragment composeMessageBottomSheetFragment =
                    ComposeMessageBottomSheetFragment.createComposeMessageFragment(fragment.courseId, fragment.mIsOrganization);
            composeMessageBottomSheetFragment.show(fragment.getChildFragmentManager(), composeMessageBottomSheetFragment.getTag());
            composeMessageBottomSheetFragment.setUpBbEditor(fragment);
        }
    }
}
