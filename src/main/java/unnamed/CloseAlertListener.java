package unnamed;

import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The close confirmation of the add-event dialog: close discards the event and closes the dialog,
 * cancel only closes the alert.
 */
public final class CloseAlertListener implements BbKitAlertDialog.AlertDialogListener {
    public final CalendarAddEventDialog dialog;

    public CloseAlertListener(CalendarAddEventDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        dialog.closeAlert.dismiss();
        dialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
        dialog.closeAlert.dismiss();
    }
}
