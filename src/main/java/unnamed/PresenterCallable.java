/*
 * Wraps one data-provider request as a Callable. type picks both the request and the presenter
 * class that the stored presenter is cast to.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterPresenter;
import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialogPresenter;

import java.util.concurrent.Callable;

public final class PresenterCallable implements Callable {
    public final int type;
    public final BbPresenter presenter;
    public final String primaryArg;
    public final String secondaryArg;

    public PresenterCallable(BbPresenter presenter, String primaryArg, String secondaryArg, int type) {
        this.type = type;
        this.presenter = presenter;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }

    @Override
    public Object call() throws CommonException {
        Object result = null;
        switch (type) {
            case 0:
                // Types 0 and 1 differ only in the leading boolean passed to
                // fetchEditPermissionOfOfficeHours. Both need a CalendarAddEventDialogPresenter,
                // or the cast throws ClassCastException.
                result = ((CalendarAddEventDialogPresenter) presenter).getDataProvider().fetchEditPermissionOfOfficeHours(
                        true, this.primaryArg, this.secondaryArg);
                break;
            case 1:
                result = ((CalendarAddEventDialogPresenter) presenter).getDataProvider().fetchEditPermissionOfOfficeHours(
                        false, this.primaryArg, this.secondaryArg);
                break;
            default:
                // Every other type needs a CourseCalendarFilterPresenter and passes both strings
                // to uploadCalendarEvent, returning its result as is.
                result = ((CourseCalendarFilterPresenter) presenter).getDataProvider().uploadCalendarEvent(
                        this.primaryArg, this.secondaryArg);
                break;
        }
        return result;
    }
}
