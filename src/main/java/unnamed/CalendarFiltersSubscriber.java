package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarHostPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Delivers the first filter list; when it completes, the next load (if any) is subscribed the same
 * way, so its list follows.
 */
public final class CalendarFiltersSubscriber extends CourseCalendarLoadSubscriber {
    public final Observable next;

    public CalendarFiltersSubscriber(CourseCalendarHostPresenter presenter, Observable next) {
        super(presenter);
        this.next = next;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (next != null) {
            presenter.subscribe(next.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CalendarFiltersSubscriber(presenter, null)));
        }
    }
}
