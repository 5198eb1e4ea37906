/*
 * Base Rx subscriber that takes the grades viewer through one load. onStart shows loading and logs
 * a start marker. onNext shows term grades or an empty page. onCompleted ends loading. onError
 * shows either an offline message with a retry or an error text. The end marker is logged on both
 * completion and error, so each load records one start and one end.
 */
package unnamed;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.student.GradesFragmentPresenter;
import com.melnofen.android.bbgrades.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.List;

import rx.Subscriber;

public abstract class GradesSubscriber2 extends Subscriber {
    public final GradesFragmentPresenter presenter;

    public GradesSubscriber2(GradesFragmentPresenter gradesFragmentPresenter) {
        this.presenter = gradesFragmentPresenter;
    }

    @Override
    public void onCompleted() {
        this.presenter.mViewer.loadingFinished();
        PerformanceLogUtil.perf("ui_load_all_grade_end");
    }

    @Override
    public final void onError(Throwable throwable) {
        GradesFragmentPresenter gradesFragmentPresenter = this.presenter;
        if (gradesFragmentPresenter.mViewer.isOfflineModeError(throwable)) {
            // The retry action receives this subscriber, so a retry can start the same load again.
            gradesFragmentPresenter.mViewer.showOfflineMsg(new GradesRetryAction(this));
        } else {
            // A CommonException's own message is shown to the user; any other throwable falls back
            // to the generic error string resource.
            String errorMessage = throwable instanceof CommonException ? ((CommonException) throwable).getMessage() : BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
            gradesFragmentPresenter.mViewer.showError(errorMessage);
            Logr.error("bb_grades", throwable);
        }
        PerformanceLogUtil.perf("ui_load_all_grade_end");
    }

    @Override
    public final void onNext(Object value) {
        // Each value must be a Pair of a List and a Boolean, and the Boolean is passed on to the
        // viewer.
        CollectionUtil.Pair pair = (CollectionUtil.Pair) value;
        List data = (List) pair.getKey();
        // A non-empty list shows the grades and an empty list shows the empty page. A null list
        // does nothing, so the current screen stays as it is.
        if (data != null && CollectionUtil.isNotEmpty(data)) {
            this.presenter.mViewer.onTermGradesLoaded(data, (Boolean) pair.getValue());
        } else if (data == null) {
        } else {
            this.presenter.mViewer.showEmptyPage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.mViewer.showLoading();
        PerformanceLogUtil.perf("ui_load_all_grade_start");
    }
}
