package unnamed;

import com.melnofen.android.bbcoursecalendar.duedates.CalendarDueDatePresenter;

/**
 * Receives the second (server) load of due dates with the shared handling of its base class.
 */
public final class DueDatesResultSubscriber extends CalendarDueDateSubscriber {
    public DueDatesResultSubscriber(CalendarDueDatePresenter presenter) {
        super(presenter);
    }
}
