package unnamed;

import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The okay button of the completed-course notice closes it; the fragment's dismiss listener then
 * clears its reference.
 */
public final class CourseCompletedDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final CourseDiscussionsFragment fragment;

    public CourseCompletedDialogListener(CourseDiscussionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
        if (fragment.courseCompletedDialog != null) {
            fragment.courseCompletedDialog.dismiss();
        }
    }
}
