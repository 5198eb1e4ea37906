/*
 * Retry action for a calendar schedule load that failed offline. At retry time it reads the
 * presenter's selectedRange through the subscriber and requests that range again.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class OfflineRetryAction4 implements OfflineMsgViewer.RetryAction {
    public final CalendarScheduleSubscriber owner;

    public OfflineRetryAction4(CalendarScheduleSubscriber calendarScheduleSubscriber) {
        this.owner = calendarScheduleSubscriber;
    }

    @Override
    public final void retry() {
        // Loads the range that failed again.
        this.owner.presenter.getCalendarScheduleItems(this.owner.presenter.selectedRange);
    }
}
