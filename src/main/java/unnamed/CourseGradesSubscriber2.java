/*
 * Receives the result of a course-grades load and drives the presenter's viewer through it.
 * Loading is shown on start; each response sets the title and either the grade items or an empty
 * page; loading is finished on completion. onError separates three cases: offline errors, which
 * offer a retry bound to this subscriber; forbidden errors, which go to the viewer's handleError;
 * and all others, which show a message and are logged. Performance markers record the start and
 * end of the load.
 */
package unnamed;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursegrades.CourseGradesPresenter;
import com.melnofen.android.bbcoursegrades.data.CourseGrades;
import com.melnofen.android.bbcoursegrades.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import rx.Subscriber;

public class CourseGradesSubscriber2 extends Subscriber {
    public final String courseId;
    public final CourseGradesPresenter presenter;

    @Override
    public void onCompleted() {
        this.presenter.mViewer.loadingFinished();
        PerformanceLogUtil.perf("ui_load_course_grade_end");
    }

    public CourseGradesSubscriber2(CourseGradesPresenter courseGradesPresenter, String courseId) {
        this.presenter = courseGradesPresenter;
        this.courseId = courseId;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.mViewer.showLoading();
        PerformanceLogUtil.perf("ui_load_course_grade_start");
    }

    @Override
    public final void onNext(Object obj) {
        Response response = (Response) obj;
        // A null response, or one not ok to render, is ignored, leaving the viewer in its loading
        // state until onCompleted or onError arrives.
        if (response != null && response.isOkToRender()) {
            CourseGrades courseGrades = (CourseGrades) response.getResult();
            // The title is set only when it is non-empty and independently of the grade items, so
            // an empty page can still show a course title.
            if (!(courseGrades == null || StringUtil.isEmpty(courseGrades.getTitle()))) {
                this.presenter.mViewer.showToolbarTitle(courseGrades.getTitle());
            }
            // A null CourseGrades, or one with no grade items, shows the empty page instead of the
            // list.
            if (courseGrades != null && !CollectionUtil.isEmpty(courseGrades.getGradeItems())) {
                this.presenter.mViewer.loadCourseGrades(courseGrades);
            } else {
                this.presenter.mViewer.showEmptyPage();
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        String message;
        if (this.presenter.mViewer.isOfflineModeError(throwable)) {
            this.presenter.mViewer.showOfflineMsg(new GradesRetryAction2(this));
        } else {
            // Only a CommonException whose error is FORBIDDEN skips the message-and-log path.
            if (!(throwable instanceof CommonException) || ((CommonException) throwable).getError() != CommonError.FORBIDDEN) {
                if (throwable instanceof CommonException) {
                    // Other CommonExceptions show their own message; any other throwable shows the
                    // general error string from app resources.
                    message = ((CommonException) throwable).getMessage();
                } else {
                    message = BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
                }
                this.presenter.mViewer.showError(message);
                Logr.error("course_grades", throwable);
            } else {
                // Loading must be finished here, because onCompleted does not follow onError. The
                // early return then skips the end performance marker for forbidden errors.
                this.presenter.mViewer.loadingFinished();
                this.presenter.mViewer.handleError(throwable);
                return;
            }
        }
        PerformanceLogUtil.perf("ui_load_course_grade_end");
    }
}
