package unnamed;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbgrades.student.GradesFragmentPresenter;
import com.melnofen.android.bbgrades.student.GradesFragmentViewer;
import com.melnofen.android.bbgrades.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.List;

import rx.Subscriber;

/**
 * Drives one grades load: loading is shown on start, then data or an error. The end perf mark is
 * logged in both onCompleted and onError, so whichever ends the stream records it.
 */
public abstract class GradesSubscriber2 extends Subscriber {
    public final GradesFragmentPresenter presenter;

    public GradesSubscriber2(GradesFragmentPresenter gradesFragmentPresenter) {
        this.presenter = gradesFragmentPresenter;
    }

    @Override
    public void onCompleted() {
        ((GradesFragmentViewer) GradesFragmentPresenter.getViewer2(this.presenter)).loadingFinished();
        PerformanceLogUtil.perf("ui_load_all_grade_end");
    }

    @Override
    public final void onError(Throwable throwable) {
        GradesFragmentPresenter gradesFragmentPresenter = this.presenter;
        // Offline errors get a retry prompt and are not logged. Any other error shows a message
        // and is logged.
        if (((GradesFragmentViewer) GradesFragmentPresenter.getViewer3(gradesFragmentPresenter)).isOfflineModeError(throwable)) {
            ((GradesFragmentViewer) GradesFragmentPresenter.getViewer4(gradesFragmentPresenter)).showOfflineMsg(new GradesRetryAction(this));
        } else {
            // A CommonException's own message is shown as is; any other throwable shows the
            // general error text.
            String errorMessage = throwable instanceof CommonException ? ((CommonException) throwable).getMessage() : BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
            ((GradesFragmentViewer) GradesFragmentPresenter.getViewer5(gradesFragmentPresenter)).showError(errorMessage);
            Logr.error("bb_grades", throwable);
        }
        PerformanceLogUtil.perf("ui_load_all_grade_end");
    }

    @Override
    public final void onNext(Object value) {
        CollectionUtil.Pair pair = (CollectionUtil.Pair) value;
        List data = (List) pair.getKey();
        // Three outcomes: a non-empty list shows the term grades with the pair's flag, an empty
        // list shows the empty page, and a null list changes nothing.
        if (data != null && CollectionUtil.isNotEmpty(data)) {
            ((GradesFragmentViewer) GradesFragmentPresenter.getViewer6(this.presenter)).onTermGradesLoaded(data, (Boolean) pair.getValue());
        } else if (data == null) {
        } else {
            ((GradesFragmentViewer) GradesFragmentPresenter.getViewer7(this.presenter)).showEmptyPage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((GradesFragmentViewer) GradesFragmentPresenter.getViewer8(this.presenter)).showLoading();
        PerformanceLogUtil.perf("ui_load_all_grade_start");
    }
}
