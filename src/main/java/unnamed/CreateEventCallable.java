/*
 * Nothing runs at construction. Each call() asks the presenter's data provider to create the
 * event, returns its result and lets a CommonException propagate to the caller.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialogPresenter;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;

import java.util.concurrent.Callable;

/**
 * A deferred createCalendarEvent call with the arguments given to callCreateEvent.
 */
public final class CreateEventCallable implements Callable {
    public final CalendarAddEventDialogPresenter presenter;
    public final CalendarItemsModel model;
    public final int calendarMonth;
    public final String account;

    public CreateEventCallable(CalendarAddEventDialogPresenter presenter, CalendarItemsModel model, int calendarMonth, String account) {
        this.presenter = presenter;
        this.model = model;
        this.calendarMonth = calendarMonth;
        this.account = account;
    }

    /**
     * Runs on the thread that invokes call(), so that caller decides where the provider work
     * happens.
     */
    @Override
    public final Object call() throws CommonException {
        return presenter.getDataProvider().createCalendarEvent(model, calendarMonth, account);
    }
}
