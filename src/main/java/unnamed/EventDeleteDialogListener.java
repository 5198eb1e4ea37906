/*
 * Handles the two buttons of an alert on the calendar edit-schedule sheet. The primary button asks
 * the sheet's presenter to delete the event described by the stored items model, and both buttons
 * dismiss the sheet's alert dialog.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheet;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class EventDeleteDialogListener
        implements BbKitAlertDialog.AlertDialogListener
{

    public final CalendarEditScheduleBottomSheet sheet;
    public final CalendarItemsModel items;

    public EventDeleteDialogListener( CalendarEditScheduleBottomSheet bottomsheetdialog, CalendarItemsModel calendaritemsmodel)
    {
        sheet = bottomsheetdialog;
        items = calendaritemsmodel;
    }

    @Override
    public final void onTapPrimaryButton()
    {
        // The delete request is sent before the dialog is dismissed, and all four identifiers come
        // from the same model.
        sheet.mPresenter.callDeleteEvent( items.getCalendarId(), items.getItemSourceId(),  items.getItemSourceType(),  items.getCalendarEventType(),  true);
        sheet.alertDialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton()
    {
        sheet.alertDialog.dismiss();
    }
}
