/*
 * Shows a critical error bar on a course calendar filter dialog once a loading bar's animation
 * ends, using a message captured when the listener was made. Nothing is shown when the listener
 * was built to suppress errors, when the dialog has no activity, or when the message is empty. The
 * new bar is stored in the dialog's errorBar field and shown from the bottom of the dialog's root
 * view.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterDialog;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar;

public final class ErrorBarLoadingListener implements BbKitLoadingBar.LoadingListener {
    public final CharSequence message;
    public final boolean suppressError;
    public final CourseCalendarFilterDialog dialog;

    public ErrorBarLoadingListener(CourseCalendarFilterDialog courseCalendarFilterDialog, boolean suppressError, CharSequence charSequence) {
        this.dialog = courseCalendarFilterDialog;
        this.suppressError = suppressError;
        this.message = charSequence;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitLoadingBar.LoadingListener
    public final void onLoadingAnimationFinish(boolean success) {
        if (!this.suppressError) {
            CourseCalendarFilterDialog courseCalendarFilterDialog = this.dialog;
            // A null activity means the dialog is detached, so there is no live view to show the
            // bar in.
            if (courseCalendarFilterDialog.getActivity() != null) {
                CharSequence charSequence = this.message;
                // Emptiness is judged by StringUtil.isEmpty on the message's string form.
                if (!StringUtil.isEmpty(charSequence.toString())) {
                    // Replaces any bar already held in errorBar with the new one.
                    courseCalendarFilterDialog.errorBar = new BbKitErrorBar(BbKitErrorBar.ErrorStyle.CriticalError, charSequence);
                    courseCalendarFilterDialog.errorBar.showFromBottom(courseCalendarFilterDialog.rootView);
                }
            }
        }
    }
}
