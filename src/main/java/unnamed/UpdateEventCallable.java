/*
 * Captures one calendar event update so it can run later through call; all six arguments are fixed
 * at construction and handed on untouched, and the presenter is only asked for its data provider
 * when call runs.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialogPresenter;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;

import java.util.concurrent.Callable;

/**
 * A deferred updateCalendarEvent call with the arguments given to callUpdateEvent, in the same
 * order.
 */
public final class UpdateEventCallable implements Callable {
    public final CalendarAddEventDialogPresenter presenter;
    public final String courseId;
    public final String eventId;
    public final String account;
    public final CalendarItemsModel model;
    public final boolean allEvent;
    public final int calendarMonth;

    public UpdateEventCallable(CalendarAddEventDialogPresenter presenter, String courseId, String eventId, String account,
                               CalendarItemsModel model, boolean allEvent, int calendarMonth) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.eventId = eventId;
        this.account = account;
        this.model = model;
        this.allEvent = allEvent;
        this.calendarMonth = calendarMonth;
    }

    @Override
    public final Object call() throws CommonException {
        // A CommonException from the update passes out of call to whoever runs it; the provider's
        // result is returned as is, untyped because the Callable is raw.
        return presenter.getDataProvider().updateCalendarEvent(courseId, eventId, account, model, allEvent, calendarMonth);
    }
}
