/*
 * Retry action for the course calendar schedule screen's offline message. It reads the fragment's
 * presenter only when the retry happens.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcoursecalendar.CourseCalendarScheduleFragment;
import com.melnofen.android.bbcoursecalendar.shared.CalendarSchedulePresenter;

/**
 * Offline retry of the schedule screen: loads the last requested range again.
 */
public final class OfflineRetryAction5 implements OfflineMsgViewer.RetryAction {
    public final CourseCalendarScheduleFragment fragment;

    public OfflineRetryAction5(CourseCalendarScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void retry() {
        // If mPresenter holds another presenter type, this cast throws ClassCastException.
        CalendarSchedulePresenter presenter = (CalendarSchedulePresenter) fragment.mPresenter;
        // When there is no presenter, or no range has been requested yet, the retry does nothing.
        if (presenter != null && presenter.selectedRange != null) {
            presenter.getCalendarScheduleItems(presenter.selectedRange);
        }
    }
}
