/*
 * Rx subscriber that reacts to the outcome of one calendar event operation, with action choosing
 * the variant: 0 for create, 1 for update and any other value for delete, going by the messages it
 * shows. On a true result it posts a FilterUpdateEventModel on the default EventBus and asks the
 * presenter's viewer to show the matching message. Errors are shown through the same viewer and
 * logged under the course calendar tag. Every branch of onNext and onCompleted logs the same
 * performance end marker.
 */
package unnamed;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialogPresenter;
import com.melnofen.android.bbcoursecalendar.model.eventbusmodel.FilterUpdateEventModel;
import com.melnofen.android.bbcoursecalendar.model.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public final class AddEventSubscriber  extends Subscriber {
    public final CalendarAddEventDialogPresenter presenter;
    /**
     * Selects the switch branch in every callback; values other than 0 and 1 all fall into the
     * default (delete) branch.
     */
    public final int action;
    public AddEventSubscriber(CalendarAddEventDialogPresenter presenter, int kind) {
        this.action = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onStart() {
        switch (action) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCompleted() {
        // All branches log the same marker, so the outcome here does not depend on action.
        switch (action) {
            case 0:
                PerformanceLogUtil.perf("ui_load_all_calendar_end");
                break;
            case 1:
                PerformanceLogUtil.perf("ui_load_all_calendar_end");
                break;
            default:
                PerformanceLogUtil.perf("ui_load_all_calendar_end");
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Only the create branch (0) singles out a CommonException whose error equals
        // CommonError.COMPLETED_COURSE and shows the completed-course alert; every other failure,
        // in every branch, shows the generic server error.
        switch (action) {
            case 0:
                String errorMsg;
                if (error instanceof CommonException) {
                    errorMsg = ((CommonException) error).getMessage();
                } else {
                    errorMsg = BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
                }
                if (error instanceof CommonException
                        && ((CommonException) error).getError().equals(CommonError.COMPLETED_COURSE)) {
                    presenter.mViewer.showCompletedCourseAlert();
                } else {
                    presenter.mViewer.showError(BbKitErrorInfo.SERVER_ERROR);
                }

                Logr.error("course_calendar", error);
                break;
            case 1:
                String errorMsg1;
                if (error instanceof CommonException) {
                    errorMsg1 = ((CommonException) error).getMessage();
                } else {
                    errorMsg1 = BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
                }
                presenter.mViewer.showError(BbKitErrorInfo.SERVER_ERROR);
                Logr.error("course_calendar", error);
                break;
            default:
                String errorMsg2;
                if (error instanceof CommonException) {
                    errorMsg2 = ((CommonException) error).getMessage();
                } else {
                    errorMsg2 = BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
                }
                presenter.mViewer.showError(BbKitErrorInfo.SERVER_ERROR);
                Logr.error("course_calendar", error);
                break;
        }
    }

    @Override
    public final void onNext(Object result) {
        // The result is cast to Boolean, so the observable must emit a non-null Boolean: null
        // fails on unboxing and any other type throws ClassCastException. A false result shows
        // nothing but still logs the marker.
        switch (action) {
            case 0:
                if ((Boolean) result) {
                    // The same FilterUpdateEventModel(true, false) is posted for create, update
                    // and delete, always before the viewer shows its message.
                    EventBus.getDefault().post(new FilterUpdateEventModel(true, false));
                    presenter.mViewer.showEventResponseMessage("created");
                }

                PerformanceLogUtil.perf("ui_load_all_calendar_end");
                break;
            case 1:
                if ((Boolean) result) {
                    EventBus.getDefault().post(new FilterUpdateEventModel(true, false));
                    presenter.mViewer.showEventResponseMessage("updated");
                }

                PerformanceLogUtil.perf("ui_load_all_calendar_end");
                break;
            default:
                if ((Boolean) result) {
                    EventBus.getDefault().post(new FilterUpdateEventModel(true, false));
                    presenter.mViewer.showEventResponseMessage("deleted");
                }

                PerformanceLogUtil.perf("ui_load_all_calendar_end");
        }
    }
}
