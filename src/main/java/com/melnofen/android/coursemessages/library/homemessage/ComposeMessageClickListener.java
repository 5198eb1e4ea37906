/*
 * Opens the compose-message bottom sheet from the floating action button. Repeated taps on the
 * fragment's fabButton, as judged by its double-tap checker, are ignored; otherwise a sheet for
 * the fragment's course id and organization flag is created, shown in the child fragment manager
 * and given the fragment through setUpBbEditor.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import android.view.View;

import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;

public final class ComposeMessageClickListener implements View.OnClickListener {

    public final CourseMessagesHomeFragment fragment;

    public ComposeMessageClickListener(CourseMessagesHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!fragment.doubleTapChecker.isMultipleTap(fragment.fabButton)) {
            ComposeMessageBottomSheetFragment composeMessageBottomSheetFragment =
                    ComposeMessageBottomSheetFragment.createComposeMessageFragment(fragment.courseId, fragment.mIsOrganization);
            composeMessageBottomSheetFragment.show(fragment.getChildFragmentManager(), composeMessageBottomSheetFragment.getTag());
            composeMessageBottomSheetFragment.setUpBbEditor(fragment);
        }
    }

}
