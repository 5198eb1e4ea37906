/*
 * Handles both buttons of the announcement confirm fragment's submit dialog and picks the action
 * from the dialog's current state. The primary button either submits and starts the dialog, or
 * dismisses it and passes true to the fragment's data-pass listener. The secondary button only
 * dismisses, and only in some states.
 */
package unnamed;

import com.melnofen.android.bbcourse.announcementcreate.confirm.CourseAnnouncementConfirmFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class ConfirmDialogListener implements BbKitAlertDialog.AlertDialogListener
{
    @Override
    public final void onTapPrimaryButton()
    {
        // The switch map turns the state's ordinal into case numbers 1 to 3. A state with no
        // matching case does nothing.
        switch (AlertDialogSwitchMaps.$SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[fragment.submitDialog.getDialogState().ordinal()])
        {
            case 1:
            case 2:
                fragment.submitDialog.dismiss();
                fragment.dataPassListener.onDataPass(true);
                break;
            case 3:
                // The submission call runs before start is called on the dialog.
                fragment.submitAnnouncement();
                fragment.submitDialog.start();
                break;
        }
    }

    @Override
    public final void onTapSecondaryButton()
    {
        // There is no case 2 here, so a secondary tap in that state leaves the dialog open.
        switch (AlertDialogSwitchMaps.$SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[fragment.submitDialog.getDialogState().ordinal()])
        {
            case 1:
            case 3:
                fragment.submitDialog.dismiss();
                break;
        }

    }

    public final CourseAnnouncementConfirmFragment fragment;


    public ConfirmDialogListener(CourseAnnouncementConfirmFragment fragment)
    {
        this.fragment = fragment;
    }

}
