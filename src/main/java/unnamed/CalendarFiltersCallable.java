package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.CourseCalendarHostPresenter;

import java.util.concurrent.Callable;

/**
 * Reads the calendar filter list: kind 0 from the local cache, any other kind from the server.
 */
public final class CalendarFiltersCallable implements Callable {
    public final CourseCalendarHostPresenter presenter;
    public final int kind;

    public CalendarFiltersCallable(CourseCalendarHostPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object call() throws CommonException {
        return presenter.getDataProvider().getCalendarFilters(kind == 0);
    }
}
