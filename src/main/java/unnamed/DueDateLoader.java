package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.duedates.CalendarDueDatePresenter;

import java.util.concurrent.Callable;

/**
 * Reads the due dates between two server timestamps: kind 0 from the local cache, any other kind
 * from the server. No date comparison filter is given.
 */
public final class DueDateLoader implements Callable {
    public final CalendarDueDatePresenter presenter;
    public final String startTimestamp;
    public final String endTimestamp;
    public final int kind;

    public DueDateLoader(CalendarDueDatePresenter presenter, String startTimestamp, String endTimestamp, int kind) {
        this.presenter = presenter;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.kind = kind;
    }

    @Override
    public final Object call() throws CommonException {
        return presenter.getDataProvider().getDueDates(kind == 0, startTimestamp, endTimestamp, "");
    }
}
