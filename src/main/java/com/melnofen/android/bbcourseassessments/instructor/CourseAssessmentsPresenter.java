/*
 * Drives the loading of course assessments for the fragment through RxJava, fetching on the io
 * scheduler and delivering on the main thread. loadCourseAssessments subscribes a
 * LoadCourseSubscriber to an initial fetch. When that fetch completes, it chains a refresh fetch
 * with a RefreshCourseSubscriber. Both share the CourseAssessmentsSubscriber handling, which
 * updates the list, applies the course color and reports offline or general errors. details must
 * be set through init before any load starts.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import android.graphics.Color;
import android.text.TextUtils;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentDetails;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CourseLoadingCloser;

public class CourseAssessmentsPresenter extends BbPresenter<CourseAssessmentsViewPagerViewer, CourseAssessmentsViewPagerDataProvider> {

    private static final String TAG = CourseAssessmentsPresenter.class.getSimpleName();


    public CourseAssessmentDetails details;

    public CourseAssessmentsPresenter(CourseAssessmentsViewPagerViewer courseAssessmentsViewPagerViewer, CourseAssessmentsViewPagerDataProvider courseAssessmentsViewPagerDataProvider) {
        super(courseAssessmentsViewPagerViewer, courseAssessmentsViewPagerDataProvider);
    }

    /**
     * A null or empty color hides the bar. Otherwise Color.parseColor decides: "#3366CC" shows the
     * bar in that color, while an unparseable value such as "#12" throws IllegalArgumentException,
     * which hides the bar and logs the message instead of failing.
     */
    public static void applyCourseColor(CourseAssessmentsPresenter courseAssessmentsPresenter, String courseColor)

    {
        if (TextUtils.isEmpty(courseColor)) {
            courseAssessmentsPresenter.mViewer.hideCourseColorBar();
        } else {
            try {
                courseAssessmentsPresenter.mViewer.showCourseColorBar(Color.parseColor(courseColor));
            } catch (IllegalArgumentException e) {
                courseAssessmentsPresenter.mViewer.hideCourseColorBar();
                Logr.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * This accessor and the five below it all return the same mViewer; the subscriber callbacks
     * use them to reach the viewer.
     */
    public static Viewer viewerForCompletion(CourseAssessmentsPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerForOfflineCheck(CourseAssessmentsPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerForOfflineMessage(CourseAssessmentsPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerForError(CourseAssessmentsPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerForUpdate(CourseAssessmentsPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer viewerForLoading(CourseAssessmentsPresenter presenter) {
        return presenter.mViewer;
    }

    /**
     * Creates an observable from CourseLoadingCloser on the io scheduler and subscribes it with no
     * subscriber, handing the subscription to this presenter's subscribe. It is called from the
     * fragment's onStop and when the refresh completes or fails.
     */
    public void closeRefreshCourseLoading() {
        this.subscribe(Observable.create(new CourseLoadingCloser(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    public void init(CourseAssessmentDetails courseInfo) {
        this.details = courseInfo;
    }

    /**
     * Runs the instructor check for the BB_INSTRUCTOR role type and passes the result to the data
     * provider before loading starts. The result is also returned, but the fragment ignores it.
     */
    public boolean isInstructorRole() {
        boolean instructorRole = CommonUtil.isInstructorRole(RoleMembershipType.BB_INSTRUCTOR);
        getDataProvider().setIsInstructorRole(instructorRole);
        return instructorRole;
    }

    /**
     * Starts the two-stage load: the initial fetch runs on the io scheduler, its results arrive on
     * the main thread, and LoadCourseSubscriber then launches the refresh.
     */
    public void loadCourseAssessments() {

        this.subscribe(Observable.create(new CourseAssessmentsOnSubscribe(this, true))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadCourseSubscriber(this)));

    }

    /**
     * Result handling shared by both load stages; the load and refresh subscribers override only
     * its lifecycle hooks.
     */
    public class CourseAssessmentsSubscriber extends Subscriber<Response<CourseAssessmentsData>> {
        public final CourseAssessmentsPresenter presenter = CourseAssessmentsPresenter.this;

        @Override
        public void onNext(Response<CourseAssessmentsData> courseAssessmentsDataResponse) {
            // A null response, or one that is not ok to render, leaves the current list and color
            // untouched.
            if (courseAssessmentsDataResponse != null && courseAssessmentsDataResponse.isOkToRender()) {
                CourseAssessmentsData data = courseAssessmentsDataResponse.getResult();
                ((CourseAssessmentsViewPagerViewer) viewerForUpdate(CourseAssessmentsPresenter.this)).updateCourseAssessment(data);
                applyCourseColor(CourseAssessmentsPresenter.this, data.getCourseColor());
            }
        }

        /**
         * Ends the loading state. LoadCourseSubscriber replaces this method, and
         * RefreshCourseSubscriber calls it after closing refresh loading.
         */
        @Override
        public void onCompleted() {
            ((CourseAssessmentsViewPagerViewer) viewerForCompletion(CourseAssessmentsPresenter.this)).loadingFinished();
        }

        @Override
        public void onError(Throwable e) {
            CourseAssessmentsPresenter courseAssessmentsPresenter = CourseAssessmentsPresenter.this;
            // Offline errors show the offline message with a retry action instead of an error and
            // are not logged. Other errors show the CommonException message, or the general error
            // text for any other Throwable, and are logged.
            if (((CourseAssessmentsViewPagerViewer) viewerForOfflineCheck(courseAssessmentsPresenter)).isOfflineModeError(e)) {
                ((CourseAssessmentsViewPagerViewer) viewerForOfflineMessage(courseAssessmentsPresenter)).showOfflineMsg(new CourseAssessmentsRetryAction(this));
            } else {
                ((CourseAssessmentsViewPagerViewer) viewerForError(courseAssessmentsPresenter)).showError(e instanceof CommonException ? ((CommonException) e).getMessage() : BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId()));
                Logr.error(TAG, e);
            }
        }

        /**
         * Shows loading when the subscription starts; RefreshCourseSubscriber overrides this so
         * the refresh does not show it again.
         */
        @Override
        public void onStart() {
            super.onStart();
            ((CourseAssessmentsViewPagerViewer) viewerForLoading(CourseAssessmentsPresenter.this)).showLoading();
        }

    }
}
