/*
 * setupCourse must run first: it stores the course id, name and content viewer and sets the title.
 * loadCourseDetail then concatenates a cached read and a server read, each on an io thread, and
 * delivers results on the main thread. Each emitted course redraws the content viewer. An error
 * becomes either an offline retry prompt or a general error. Results that arrive after the view is
 * gone are dropped.
 */
package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.plannercoursedetail.ContentViewer;
import com.melnofen.android.plannercoursedetail.PlannerCourseDetailDataProvider;
import com.melnofen.android.plannercoursedetail.model.Course;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one planner course through the data provider on an io thread and fills the content
 * viewer with its name, department, catalog number, credits and description.
 */
public class PlannerCourseDetailPresenter extends BbPresenter<PlannerCourseDetailViewer, PlannerCourseDetailDataProvider> {
    private static final String TAG = "PlannerCourseDetailPresenter";

    private String courseId;
    private String courseName;
    /**
     * Set only by setupCourse; while it is null, showCourse draws nothing.
     */
    private ContentViewer contentViewer;

    public PlannerCourseDetailPresenter(PlannerCourseDetailViewer viewer, PlannerCourseDetailDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setupCourse(String courseId, String courseName, ContentViewer contentViewer) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.contentViewer = contentViewer;
        mViewer.setTitle(courseName);
    }

    /**
     * Shows the stored detail first, then the one refreshed from the server.
     */
    public void loadCourseDetail() {
        // Without setupCourse the id is null, so no load starts and only an error is logged.
        if (StringUtil.isEmpty(courseId)) {
            Logr.error(TAG, "courseId should not be empty");
            return;
        }
        // concat subscribes to the server read only after the cached read completes, so the cached
        // course is drawn first and the refreshed one overwrites it.
        Observable.concat(createCourseObservable(true), createCourseObservable(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Course>() {
                    @Override
                    public void onStart() {
                        mViewer.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        mViewer.loadingFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the view is gone nothing is touched, not even the loading
                        // indicator.
                        if (!mViewer.isViewAvailable()) return;
                        mViewer.loadingFinished();
                        // Offline errors get a retry action that restarts the whole load,
                        // including the cache read.
                        if (mViewer.isOfflineModeError(e)) {
                            mViewer.showOfflineMsg(new OfflineMsgViewer.RetryAction() {
                                @Override
                                public void retry() {
                                    loadCourseDetail();
                                }
                            });
                        } else {
                            // Any other throwable is wrapped as a general CommonException, so
                            // handleException always receives that type.
                            mViewer.handleException(e instanceof CommonException ? (CommonException) e
                                    : new CommonException(CommonErrorCode.GENERAL_ERROR));
                        }
                    }

                    @Override
                    public void onNext(Course course) {
                        if (mViewer.isViewAvailable()) {
                            showCourse(course);
                        }
                    }
                });
    }

    private Observable<Course> createCourseObservable(final boolean fromCache) {
        return Observable.create(new Observable.OnSubscribe<Course>() {
            @Override
            public void call(Subscriber<? super Course> subscriber) {
                try {
                    Course course = getDataProvider().getCourseDetail(courseId, fromCache);
                    // An empty cache is skipped; the refresh that follows brings the course.
                    if (course != null || !fromCache) {
                        // A null result from the server read is still emitted, so showCourse hides
                        // the content view.
                        subscriber.onNext(course);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // A failure in the cached read ends the concat with onError, so the server
                    // read is not attempted.
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private void showCourse(Course course) {
        if (contentViewer == null) return;
        // A null course hides the whole content view instead of showing empty fields.
        if (course == null) {
            contentViewer.hideContentView();
            return;
        }
        contentViewer.showContentView();
        contentViewer.hideNotRequiredForProgram();
        contentViewer.setCourseName(course.getName());
        contentViewer.setCourseDepartment(course.getDepartment());
        // Missing credits give no credit text, which leaves only the catalog number.
        String creditText = course.getCredits() == null ? null
                : contentViewer.generateCreditText(formatCredits(course.getCredits()));
        StringBuilder catalogNoAndCredit = new StringBuilder();
        if (!StringUtil.isEmpty(course.getCatalogNo())) {
            catalogNoAndCredit.append(course.getCatalogNo());
        }
        // Example: catalog number "C101" and credit text "3 credits" give "C101 | 3 credits";
        // either part alone appears without the separator.
        if (!StringUtil.isEmpty(creditText)) {
            if (catalogNoAndCredit.length() > 0) catalogNoAndCredit.append(" | ");
            catalogNoAndCredit.append(creditText);
        }
        contentViewer.setCourseCatalogNoAndCreditText(catalogNoAndCredit);
        // The content description swaps the visual separator for a comma, as in "C101, 3 credits",
        // so accessibility services read a pause instead of a bar.
        contentViewer.setCourseCatalogNoAndCreditContentDescription(catalogNoAndCredit.toString().replace(" | ", ", "));
        if (StringUtil.isEmpty(course.getDescriptionStr())) {
            contentViewer.hideCourseDescription();
        } else {
            contentViewer.setCourseDescription(course.getDescriptionStr());
            contentViewer.showCourseDescription();
        }
    }

    /**
     * Whole credits show without a fraction: 3.0 as "3", 1.5 as "1.5".
     */
    private static String formatCredits(Double credits) {
        return credits == Math.floor(credits) ? String.valueOf(credits.longValue()) : String.valueOf(credits);
    }
}
