/*
 * Receives the result of loading a calendar item for the add-event dialog as an RxJava subscriber
 * and routes it to the presenter's viewer. A loaded model goes to onEditEventLoaded and a failure
 * goes to showError. The presenter, event id and calendar id are fixed at construction.
 * onCompleted does nothing, so completion alone changes no view state.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialogPresenter;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import rx.Subscriber;

public abstract class AddEventLoadSubscriber extends Subscriber<CalendarItemsModel> {
    public final String calendarId;
    public final String eventId;
    public final CalendarAddEventDialogPresenter presenter;

    public AddEventLoadSubscriber(CalendarAddEventDialogPresenter presenter, String eventId, String calendarId) {
        this.presenter = presenter;
        this.eventId = eventId;
        this.calendarId = calendarId;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {
        // A CommonException is shown as a server error; any other throwable, including a runtime
        // fault raised in the stream, falls through to the general error.
        if (error instanceof CommonException) {
            CalendarAddEventDialogPresenter presenter = this.presenter;
            presenter.mViewer.showError(BbKitErrorInfo.SERVER_ERROR);
            return;
        }
        CalendarAddEventDialogPresenter presenter = this.presenter;
        presenter.mViewer.showError(BbKitErrorInfo.GENERAL_ERROR);
    }

    @Override
    public final void onNext(CalendarItemsModel calendarItemsModel) {
        // A null emission is dropped silently, so the viewer is neither updated nor told of an
        // error.
        if (calendarItemsModel == null) {
            return;
        }
        CalendarAddEventDialogPresenter presenter = this.presenter;
        presenter.mViewer.onEditEventLoaded(calendarItemsModel);
    }
}
