package unnamed;

import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheet;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;

/**
 * A tap on the offline bar of the edit-schedule sheet loads the schedules again.
 */
public final class OfflineMsgBarActionListener implements BbKitOfflineMsgBar.OfflineRetryListener {
    public final CalendarEditScheduleBottomSheet sheet;

    public OfflineMsgBarActionListener(CalendarEditScheduleBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onRetry() {
        sheet.mPresenter.getCalendarSchedule();
    }
}
