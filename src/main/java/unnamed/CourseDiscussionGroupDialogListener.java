/*
 * An alert dialog listener that, when the primary button is tapped, runs the adapter's default
 * handling and then dismisses the fragment's courseCompletedDialog.
 */
package unnamed;

import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class CourseDiscussionGroupDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
	public final CourseDiscussionGroupFragment fragment;

	public CourseDiscussionGroupDialogListener(CourseDiscussionGroupFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onTapPrimaryButton(BbKitAlertDialog dialog) {
		super.onTapPrimaryButton(dialog);
		// courseCompletedDialog must be non-null by the time the button is tapped, or this line
		// throws NullPointerException.
		fragment.courseCompletedDialog.dismiss();
	}
}
