/*
 * Retries loading course calendar data when the offline message's retry is triggered, by asking
 * the owning subscriber's presenter to fetch the calendar filters again.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;

public final class CalendarRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseCalendarLoadSubscriber owner;

    public CalendarRetryAction(CourseCalendarLoadSubscriber courseCalendarLoadSubscriber) {
        this.owner = courseCalendarLoadSubscriber;
    }

    @Override
    public final void retry() {
        this.owner.presenter.getCalendarFilters();
    }
}
