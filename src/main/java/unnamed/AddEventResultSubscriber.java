package unnamed;

import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialogPresenter;

/**
 * Receives the second (server) load of the event with the shared handling of its base class.
 */
public final class AddEventResultSubscriber extends AddEventLoadSubscriber {
    public AddEventResultSubscriber(CalendarAddEventDialogPresenter presenter, String eventId, String calendarId) {
        super(presenter, eventId, calendarId);
    }
}
