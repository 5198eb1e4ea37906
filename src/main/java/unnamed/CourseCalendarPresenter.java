package unnamed;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the due-dates screen: loads the course or organization calendar on the io thread
 * and hands it to a CourseCalendarSubscriber on the main thread.
 */
public class CourseCalendarPresenter extends BbPresenter<CourseCalendarView, CourseCalendarDataProvider> {
    /** The view the subscribers drive; the fragment also sets calendarView to itself. */
    public CourseCalendarView view;
    public CourseCalendarView calendarView;
    public boolean organization;

    public CourseCalendarPresenter(@NonNull CourseCalendarView view, @NonNull CourseCalendarDataProvider dataProvider) {
        super(view, dataProvider);
        this.view = view;
        this.calendarView = view;
    }

    /**
     * First load: the loading bar shows while the calendar is read without forcing a refresh.
     */
    public void loadCourseCalendar(String courseId, boolean isOrganization) {
        this.organization = isOrganization;
        load(courseId, false);
    }

    /**
     * A refresh forces the provider to fetch again and keeps the current page while it runs.
     */
    public void load(String courseId, boolean isRefresh) {
        CourseCalendarSubscriber subscriber = isRefresh
                ? new DefaultSession(this, courseId, true)
                : new CourseCalendarSubscriber(this, courseId, false) { };
        subscribe(Observable.fromCallable(new CalendarLoadCallable(this, organization, courseId, isRefresh ? 1 : 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
