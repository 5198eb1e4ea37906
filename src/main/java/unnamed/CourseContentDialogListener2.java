/*
 * Routes the two buttons of an alert dialog on a course content screen to the fragment's
 * presenter. The primary button confirms delete-all for the fragment's course, and the secondary
 * button dismisses the clear dialog. Neither does anything while the presenter is null.
 */
package unnamed;

import com.melnofen.android.coursecontent.CourseContentFragment;
import com.melnofen.android.coursecontent.CourseContentPresenter;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class CourseContentDialogListener2 implements BbKitAlertDialog.AlertDialogListener {
    public final CourseContentFragment fragment;

    public CourseContentDialogListener2(final CourseContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTapPrimaryButton() {
        final CourseContentFragment fragment = this.fragment;
        if (fragment.mPresenter != null) {
            // Without arguments an empty course id is passed; arguments lacking the course_id key
            // make getString yield null instead.
            final String s = (fragment.getArguments() == null) ? "" : fragment.getArguments().getString("course_id");
            ((CourseContentPresenter)fragment.mPresenter).confirmDeleteAll(s);
        }
    }

    @Override
    public void onTapSecondaryButton() {
        final CourseContentFragment fragment = this.fragment;
        if (fragment.mPresenter != null) {
            ((CourseContentPresenter)fragment.mPresenter).dismissClearDialog();
        }
    }
}
