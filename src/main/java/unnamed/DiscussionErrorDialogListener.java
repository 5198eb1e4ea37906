/*
 * Decides what the discussion thread screen does when the user answers an error dialog. The error
 * given at construction picks the action for the primary button, and the secondary button only
 * closes the dialog.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class DiscussionErrorDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter
{
    public final CourseDiscussionResponseThreadFragment fragment;
    public final CommonError error;

    public DiscussionErrorDialogListener(CourseDiscussionResponseThreadFragment fragment, CommonError error)
    {
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog dialog)
    {
        // Forum errors reload the discussions result with false and thread errors reload it with
        // true. Any other error, including null, finishes the fragment, since each comparison
        // checks identity.
        if (error == CommonError.DISCUSSION_FORUM_UNAVAILABLE || error == CommonError.DISCUSSION_FORUM_DELETED) {
            fragment.prepareDiscussionsResultData(false);
        } else if (error == CommonError.DISCUSSION_THREAD_UNAVAILABLE || error == CommonError.DISCUSSION_THREAD_DELETED) {
            fragment.prepareDiscussionsResultData(true);
        } else {
            fragment.finish();
        }
    }

    @Override
    public final void onTapSecondaryButton(BbKitAlertDialog dialog)
    {
        // Only the dialog closes here; the fragment is left as it is.
        dialog.dismiss();
    }
}
