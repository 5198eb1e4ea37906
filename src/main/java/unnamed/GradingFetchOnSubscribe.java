/*
 * Wraps one blocking grading fetch as an Rx source. Each subscription calls the presenter's data
 * provider with the stored course, content, submission and user ids plus the organization and
 * local flags. It then passes the single result, or the error, to the subscriber. The
 * "load_grading" performance timer runs around the whole attempt.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragmentPresenter;
import com.melnofen.android.bbassessmentgrading.library.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

/**
 * On subscribe, fetches the grading of one submission from the data provider and emits it once,
 * then completes. Failures other than CommonException are wrapped in one.
 */
public final class GradingFetchOnSubscribe implements Observable.OnSubscribe {
    public final AssessmentGradingRecycleFragmentPresenter presenter;
    public final boolean useLocal;
    public final String courseId;
    public final String contentId;
    public final String submissionId;
    public final String userId;
    public final boolean organization;

    public GradingFetchOnSubscribe(AssessmentGradingRecycleFragmentPresenter presenter, boolean useLocal, String courseId, String contentId,
                                   String submissionId, String userId, boolean organization) {
        this.presenter = presenter;
        this.useLocal = useLocal;
        this.courseId = courseId;
        this.contentId = contentId;
        this.submissionId = submissionId;
        this.userId = userId;
        this.organization = organization;
    }

    @Override
    public final void call(Object object) {
        // The raw OnSubscribe gets an untyped argument, so it is cast to a Subscriber before use.
        Subscriber subscriber = (Subscriber) object;
        PerformanceLogUtil.start("load_grading");
        try {
            // the local lookup reads the submission id from the third position (as draftCriteria hands it)
            subscriber.onNext(presenter.getDataProvider().fetchAssessmentGrading(courseId, contentId, submissionId, userId, organization, useLocal));
            // onCompleted follows onNext only when the fetch returned, so a failed fetch never
            // reports completion.
            subscriber.onCompleted();
        } catch (CommonException e) {
            Logr.error("AssessmentGradingRecycleFragmentPresenter", "Exception caught", e);
            subscriber.onError(e);
        } catch (Exception e) {
            Logr.error("AssessmentGradingRecycleFragmentPresenter", "Exception caught", e);
            subscriber.onError(new CommonException(e, CommonError.GENERAL));
        }
        // The timer ends after success and after a caught exception alike, since both catch blocks
        // fall through to here.
        PerformanceLogUtil.end("load_grading");
    }
}
