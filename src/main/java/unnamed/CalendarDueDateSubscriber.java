/*
 * Receives a calendar schedule list from an Rx stream and hands each outcome to the presenter's
 * viewer. Items go to onCalendarScheduleItemsLoaded, completion ends loading, and an error becomes
 * either an offline message or an error text. Both onNext and onCompleted log the same performance
 * mark.
 */
package unnamed;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.duedates.CalendarDueDatePresenter;
import com.melnofen.android.bbcoursecalendar.duedates.CalendarDueDateViewer;
import com.melnofen.android.bbcoursecalendar.model.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.List;

import rx.Subscriber;

public abstract class CalendarDueDateSubscriber extends Subscriber<List> {

    public final CalendarDueDatePresenter presenter;

    public CalendarDueDateSubscriber(CalendarDueDatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        this.presenter.mViewer.loadingFinished();
        PerformanceLogUtil.perf("ui_load_all_calendar_end");
    }

    @Override
    public final void onError(Throwable e) {
        // An offline error is shown with a retry action built around this same subscriber. The
        // method then returns before the error is logged.
        if (this.presenter.mViewer.isOfflineModeError(e)) {
            this.presenter.mViewer.showOfflineMsg(new OfflineRetryAction(this));
            return;
        }
        CalendarDueDateViewer viewer = this.presenter.mViewer;
        // Only a CommonException supplies its own message; any other throwable shows the general
        // error string from the app's resources.
        String errorInfoMsg = e instanceof CommonException ?
                ((CommonException) e).getMessage() :  // exception handled, show error message from exception
                BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
        viewer.showError(errorInfoMsg);
        Logr.error("course_calendar", e);
    }

    @Override
    public final void onNext(List schedule) {
        this.presenter.mViewer.onCalendarScheduleItemsLoaded(schedule);
        PerformanceLogUtil.perf("ui_load_all_calendar_end");
    }
}
