/*
 * Retry action for a calendar due-date load that failed offline. At retry time it reads the
 * presenter's current year and month through the subscriber it was built with.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class OfflineRetryAction implements OfflineMsgViewer.RetryAction {
    public final CalendarDueDateSubscriber owner;

    public OfflineRetryAction(CalendarDueDateSubscriber calendarDueDateSubscriber) {
        this.owner = calendarDueDateSubscriber;
    }

    @Override
    public final void retry() {
        // Loads the month that failed again.
        this.owner.presenter.fetchDueDates(this.owner.presenter.year, this.owner.presenter.month);
    }
}
