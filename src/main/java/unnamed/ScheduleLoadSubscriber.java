/*
 * Receives one schedule load and pushes each non-null EditScheduleItems to the presenter's viewer.
 * On completion, a stored next observable is subscribed with a new subscriber whose next is null.
 * That makes the chain at most two loads long, and only its last completion calls loadingFinished.
 */
package unnamed;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheetPresenter;
import com.melnofen.android.bbcoursecalendar.model.schedule.EditScheduleItems;
import com.melnofen.android.bbcoursecalendar.model.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the schedules as they arrive. When the first (cached) load completes, the next observable,
 * if any, is subscribed the same way, so the server answer replaces the cached one.
 */
public final class ScheduleLoadSubscriber extends Subscriber {
    public final CalendarEditScheduleBottomSheetPresenter presenter;
    public final Observable next;

    public ScheduleLoadSubscriber(CalendarEditScheduleBottomSheetPresenter presenter, Observable next) {
        this.presenter = presenter;
        this.next = next;
    }

    @Override
    public final void onNext(Object result) {
        if (result != null) {
            presenter.mViewer.updateScheduleItems((EditScheduleItems) result);
        }
    }

    @Override
    public final void onError(Throwable error) {
        // A CommonException carries its own message for the user; any other failure shows the
        // general error text.
        String errorMessage = error instanceof CommonException ? error.getMessage()
                : BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
        presenter.mViewer.onErrorReceived(errorMessage);
        // After an error the next observable is not subscribed and loadingFinished is not called;
        // only the performance mark ends.
        PerformanceLogUtil.perf("loading_end");
    }

    @Override
    public final void onCompleted() {
        if (next != null) {
            // The new subscription is handed to the presenter. The follow-up subscriber has no
            // next, so its completion ends the loading.
            presenter.subscribe(next.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ScheduleLoadSubscriber(presenter, null)));
        } else {
            presenter.mViewer.loadingFinished();
            PerformanceLogUtil.perf("loading_end");
        }
    }
}
