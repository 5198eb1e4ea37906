/*
 * Handles the two buttons of the delete-confirmation alert belonging to a CalendarAddEventDialog,
 * reading that dialog's event data, filters and presenter directly. The primary button asks the
 * presenter to delete the event, then closes the alert and the dialog. The secondary button closes
 * only the alert and leaves the add-event dialog open.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class CalendarEventDeleteListener implements BbKitAlertDialog.AlertDialogListener {

    public final CalendarAddEventDialog dialog;

    public CalendarEventDeleteListener(CalendarAddEventDialog calendarAddEventDialog) {
        this.dialog = calendarAddEventDialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        CalendarAddEventDialog calendarAddEventDialog = this.dialog;
        String calendarId = calendarAddEventDialog.eventData.getCalendarId();
        // Personal and institution calendars of this event type are deleted through the second calendar filter
        if (calendarAddEventDialog.eventData.getCalendarEventType() == 4 && (calendarId.equalsIgnoreCase("PERSONAL") || calendarId.equalsIgnoreCase("INSTITUTION"))) {
            calendarId = calendarAddEventDialog.calendarFilters.get(1).getId();
        }
        // The final flag is true only when repeatEventType matches "series" ignoring case; every
        // other value sends false.
        calendarAddEventDialog.mPresenter.callDeleteEvent(calendarId, calendarAddEventDialog.eventData.getItemSourceId(), calendarAddEventDialog.eventData.getItemSourceType(), calendarAddEventDialog.eventData.getCalendarEventType(), calendarAddEventDialog.repeatEventType.equalsIgnoreCase("series"));
        // Both dismissals come after the delete request, which still reads fields of the dialog
        // before it closes.
        calendarAddEventDialog.deleteAlert.dismiss();
        calendarAddEventDialog.dismiss();
    }

    @Override
    public final void onTapSecondaryButton() {
        this.dialog.deleteAlert.dismiss();
    }
}
