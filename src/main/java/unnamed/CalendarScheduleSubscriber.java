/*
 * Abstract Rx subscriber that delivers a loaded list of calendar schedule items to the presenter's
 * viewer. On error it shows either an offline prompt with a retry action or an error message.
 * Subclasses may override only onCompleted, since onError and onNext are final.
 */
package unnamed;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.model.util.PerformanceLogUtil;
import com.melnofen.android.bbcoursecalendar.shared.CalendarSchedulePresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.List;

import rx.Subscriber;

public abstract class CalendarScheduleSubscriber extends Subscriber {
    public final CalendarSchedulePresenter presenter;
    public CalendarScheduleSubscriber(CalendarSchedulePresenter msg) {
        this.presenter = msg;
    }

    @Override
    public void onCompleted() {
        presenter.mViewer.loadingFinished();
        PerformanceLogUtil.perf("ui_load_all_calendar_schedules_end");
    }

    @Override
    public final void onError(Throwable error) {
        // Offline errors stop here: OfflineRetryAction4 wraps this subscriber, and no error text
        // is shown or logged.
        if (presenter.mViewer.isOfflineModeError(error)) {
            presenter.mViewer.showOfflineMsg(new OfflineRetryAction4(this));
            return;
        }

        String errorMsg;
        if (error instanceof CommonException) {
            errorMsg = ((CommonException) error).getMessage();
        } else {
            errorMsg = BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
        }

        presenter.mViewer.showError(errorMsg);
        Logr.error("course_calendar_schedule", error);
    }

    @Override
    public final void onNext(Object result) {
        // A null emission is skipped without ending loading; loadingFinished is called only from
        // onCompleted.
        if (result == null) {
            return;
        }

        // The emission is cast to a raw List, so element types are not checked here.
        List scheduleItems = (List) result;
        presenter.mViewer.onCalendarScheduleItemsLoaded(scheduleItems);
        PerformanceLogUtil.perf("ui_load_all_calendar_schedules_end");
    }
}
