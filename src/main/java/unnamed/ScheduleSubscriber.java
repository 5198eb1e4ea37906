/*
 * Starts a second load once the first calendar subscription finishes. On completion it subscribes
 * to the stored observable on the IO scheduler, delivers results on the Android main thread
 * through a ScheduleRefreshSubscriber, and hands that subscription to the presenter. The other
 * callbacks come from CalendarScheduleSubscriber.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.shared.CalendarSchedulePresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ScheduleSubscriber extends CalendarScheduleSubscriber {

    public final CalendarSchedulePresenter presenter;
    public final Observable observable;

    public ScheduleSubscriber(CalendarSchedulePresenter calendarSchedulePresenter, Observable observable) {
        super(calendarSchedulePresenter);
        this.presenter = calendarSchedulePresenter;
        this.observable = observable;
    }

    @Override
    public final void onCompleted() {
        // Nothing is subscribed if the first stream ends in an error, because Rx calls onCompleted
        // only when a stream finishes normally.
        Observable observable = this.observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        CalendarSchedulePresenter presenter = this.presenter;
        presenter.subscribe(observable.subscribe(new ScheduleRefreshSubscriber(presenter)));
    }
}
