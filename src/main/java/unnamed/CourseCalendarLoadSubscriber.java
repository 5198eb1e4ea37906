/*
 * Rx subscriber for the course calendar filter load. A non-empty list from onNext goes to the
 * presenter's viewer. onError turns a failure into either an offline prompt with a retry action or
 * an error message. onError and onCompleted both log the same loading_end performance mark, so the
 * mark closes the load whichever way it ends.
 */
package unnamed;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.CourseCalendarHostPresenter;
import com.melnofen.android.bbcoursecalendar.model.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.List;

import rx.Subscriber;

public abstract class CourseCalendarLoadSubscriber extends Subscriber {
    public final CourseCalendarHostPresenter presenter;

    public CourseCalendarLoadSubscriber(CourseCalendarHostPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onError(final Throwable throwable) {
        if (presenter.getViewer().isOfflineModeError(throwable)) {
            presenter.getViewer().showOfflineMsg(new CalendarRetryAction(this));
        } else {
            String errorString;
            // Only a CommonException supplies its own message. Any other throwable falls back to
            // the generic GENERAL_ERROR string.
            if (throwable instanceof CommonException) {
                errorString = ((CommonException)throwable).getMessage();
            } else {
                errorString = BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
            }

            presenter.getViewer().showError(errorString);
        }

        PerformanceLogUtil.perf("loading_end");
    }

    @Override
    public final void onNext(Object returnValue) {
        List items = (List)returnValue;
        // Null or empty lists are dropped, so the viewer is never called with nothing to show.
        if (items != null && CollectionUtil.isNotEmpty(items)) {
            presenter.getViewer().onCalendarFiltersLoaded(items);
        }

    }

    @Override
    public void onCompleted() {PerformanceLogUtil.perf("loading_end");
    }
}
