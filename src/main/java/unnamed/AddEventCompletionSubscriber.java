/*
 * Subscriber for the add-event load that starts a second step when the load completes. It
 * subscribes an AddEventResultSubscriber, carrying the same event and calendar ids, to the stored
 * source observable. The resulting subscription goes to the presenter's subscribe method.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialogPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class AddEventCompletionSubscriber extends AddEventLoadSubscriber {

    public final CalendarAddEventDialogPresenter presenter3;
    public final Observable source;

    public AddEventCompletionSubscriber(CalendarAddEventDialogPresenter presenter, String eventId, String calendarId, Observable source) {
        super(presenter, eventId, calendarId);
        this.presenter3 = presenter;
        this.source = source;
    }

    @Override
    public void onCompleted() {
        // The source does its work on the IO scheduler, and its results arrive on the Android main
        // thread.
        Observable scheduled = this.source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        String eventId = this.eventId;
        String calendarId = this.calendarId;
        CalendarAddEventDialogPresenter presenter = this.presenter3;
        presenter.subscribe(scheduled.subscribe(new AddEventResultSubscriber(presenter, eventId, calendarId)));
    }
}
