/*
 * Fetches the calendar schedules through the presenter's data provider. The kind picks the source,
 * and a CommonException thrown by the provider goes to the caller.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheetPresenter;

import java.util.concurrent.Callable;

/**
 * Reads the calendar schedules: kind 0 from the local cache only, any other kind from the server.
 */
public final class ScheduleTaskCallable implements Callable {
    public final CalendarEditScheduleBottomSheetPresenter presenter;
    public final int kind;

    public ScheduleTaskCallable(CalendarEditScheduleBottomSheetPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final Object call() throws CommonException {
        CourseCalendarDataProvider dataProvider = presenter.getDataProvider();
        // Only kind 0 passes true; for example, kinds 1 and 2 both pass false.
        return dataProvider.fetchCalendarSchedule(kind == 0);
    }
}
