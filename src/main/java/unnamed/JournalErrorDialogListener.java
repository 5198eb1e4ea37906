/*
 * Alert dialog listener for a journal error. The primary button turns the error into a result for
 * the fragment, and the secondary button only dismisses the dialog.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class JournalErrorDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final CourseJournalFragment fragment;
    public final CommonError error;

    public JournalErrorDialogListener(CourseJournalFragment courseJournalFragment, CommonError commonError) {
        this.fragment = courseJournalFragment;
        this.error = commonError;
    }

    @Override
    public void onTapPrimaryButton(BbKitAlertDialog alertDialog) {
        CommonError commonError = this.error;
        // Forum unavailable, forum deleted and thread deleted prepare result data with false, and
        // thread unavailable prepares it with true. Any other error, including null, finishes the
        // fragment without preparing result data.
        if (commonError == CommonError.DISCUSSION_FORUM_UNAVAILABLE || commonError == CommonError.DISCUSSION_FORUM_DELETED || commonError == CommonError.DISCUSSION_THREAD_DELETED) {
            this.fragment.prepareResultData(false);
        } else if (commonError == CommonError.DISCUSSION_THREAD_UNAVAILABLE) {
            this.fragment.prepareResultData(true);
        } else {
            this.fragment.finish();
        }
    }

    @Override
    public void onTapSecondaryButton(BbKitAlertDialog alertDialog) {
        alertDialog.dismiss();
    }
}
