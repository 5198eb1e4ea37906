/*
 * When the sequence it subscribes to completes, starts a second load of due dates. It subscribes
 * the stored observable on an I/O thread, delivers results on the Android main thread and hands
 * the subscription to the presenter.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.duedates.CalendarDueDatePresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class DueDatesSubscriber extends CalendarDueDateSubscriber {
    public final CalendarDueDatePresenter presenter;
    public final Observable dueDateObservable;

    public DueDatesSubscriber(CalendarDueDatePresenter presenter, Observable dueDateObservable) {
        super(presenter);
        this.presenter = presenter;
        this.dueDateObservable = dueDateObservable;
    }

    @Override
    public final void onCompleted() {
        Observable dueDatesObservable =
                dueDateObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        // Results reach a DueDatesResultSubscriber built on the same presenter, and the
        // subscription goes to presenter.subscribe instead of being dropped.
        presenter.subscribe(dueDatesObservable.subscribe(new DueDatesResultSubscriber(presenter)));
    }
}
