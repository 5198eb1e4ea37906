/*
 * Handles taps on the message-not-found alert: the primary button dismisses the fragment's
 * messageNotFoundDialog, and the secondary button does nothing.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class CourseMessageDismissListener implements BbKitAlertDialog.AlertDialogListener
{
    public final CourseMessageDetailsUltraFragment fragment;

    public CourseMessageDismissListener(CourseMessageDetailsUltraFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onTapPrimaryButton()
    {
        // Reads the dialog from the fragment at tap time rather than holding its own reference.
        fragment.messageNotFoundDialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton()
    {
    }
}
