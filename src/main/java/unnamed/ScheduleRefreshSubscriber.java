package unnamed;

import com.melnofen.android.bbcoursecalendar.shared.CalendarSchedulePresenter;

/**
 * Receives the second (server) load of schedule items with the shared handling of its base class.
 */
public final class ScheduleRefreshSubscriber extends CalendarScheduleSubscriber {
    public ScheduleRefreshSubscriber(CalendarSchedulePresenter presenter) {
        super(presenter);
    }
}
