/*
 * Loads one calendar when called. organizationFlag picks the organization or course lookup on the
 * presenter's data provider, and kind picks the boolean passed as that lookup's second argument. A
 * CommonException from the provider propagates out of call.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;

import java.util.concurrent.Callable;

public final class CalendarLoadCallable implements Callable {
    public final String calendarId;
    public final int kind;
    public final boolean organizationFlag;
    public final CourseCalendarPresenter owner;

    public CalendarLoadCallable(CourseCalendarPresenter presenter, boolean organizationFlag, String calendarId, int kind) {
        this.kind = kind;
        this.owner = presenter;
        this.organizationFlag = organizationFlag;
        this.calendarId = calendarId;
    }

    @Override
    public final Object call() throws CommonException {
        // kind 0 passes false, and every other value passes true.
        switch (this.kind) {
            case 0:
                return this.organizationFlag ? this.owner.getDataProvider().getOrganizationCalendar(this.calendarId, false) : this.owner.getDataProvider().getCourseCalendar(this.calendarId, false);
            default:
                return this.organizationFlag ? this.owner.getDataProvider().getOrganizationCalendar(this.calendarId, true) : this.owner.getDataProvider().getCourseCalendar(this.calendarId, true);
        }
    }

}
