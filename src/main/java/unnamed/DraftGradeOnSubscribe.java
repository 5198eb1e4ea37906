/*
 * Wraps a blocking draft-grade save as an RxJava source. Each subscription passes the captured
 * arguments to the presenter's data provider, emits the single returned grade or the caught
 * exception, and times the work under a performance label.
 */
package unnamed;

import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingRecycleFragmentPresenter;
import com.melnofen.android.bbassessmentgrading.library.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

/**
 * On subscribe, saves a draft grade and emits the grade the provider returns once, then completes.
 */
public final class DraftGradeOnSubscribe implements Observable.OnSubscribe<Grade> {
    public final AssessmentGradingRecycleFragmentPresenter presenter;
	public final String gradableId;
	public final String userId;
    public final String feedback;
    public final boolean notify;
    public final Grade grade;

    public DraftGradeOnSubscribe(AssessmentGradingRecycleFragmentPresenter presenter, String gradableId, String userId, String feedback, boolean notify, Grade grade) {
        this.presenter = presenter;
        this.gradableId = gradableId;
        this.userId = userId;
        this.feedback = feedback;
        this.notify = notify;
        this.grade = grade;
    }

    @Override
    public final void call(Subscriber<? super Grade> subscriber) {
        // Started before the save and ended after the try block, so the single_grading timing
        // covers both success and failure.
        PerformanceLogUtil.start("single_grading");

        Grade ok;
        try {
            // Runs synchronously on the subscribing thread; nothing is emitted until the provider
            // returns.
            ok = this.presenter.getDataProvider().draftSubmissionGrade(gradableId, userId, feedback, notify, grade);
            subscriber.onNext(ok);
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.error("AssessmentGradingRecycleFragmentPresenter", "Exception caught", e);
            // Failures go to the subscriber instead of being rethrown, so onCompleted is skipped
            // on this path and the timer below still ends.
            subscriber.onError(e);
        }

        PerformanceLogUtil.end("single_grading");
    }
}
