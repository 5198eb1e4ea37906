/*
 * For each subscriber, fetches submission feedback on the subscribing thread using the stored
 * course, submission, feedback type, attachment flag and user, then emits the one result and
 * completes, or reports an error.
 */
package unnamed;

import com.melnofen.android.assessmentfeedback.AssessmentFeedbackPresenter;

import rx.Observable;
import rx.Subscriber;

public final class FeedbackFetchOnSubscribe implements Observable.OnSubscribe {
   public final String courseId;
   public final String feedbackType;
   public final boolean includeAttachments;
   public final AssessmentFeedbackPresenter presenter;
   public final String submissionId;
   public final String userId;
    /**
     * The parameter order differs from the fetch call: here userId comes before
     * includeAttachments.
     */
    public FeedbackFetchOnSubscribe(final AssessmentFeedbackPresenter presenter, final String courseId, final String submissionId, final String feedbackType, final String userId, final boolean includeAttachments) {
      this.presenter = presenter;
      this.courseId = courseId;
      this.submissionId = submissionId;
      this.feedbackType = feedbackType;
        this.includeAttachments = includeAttachments;
        this.userId = userId;
    }

    public final void call(final Object o) {
      final Subscriber subscriber = (Subscriber)o;
      try {
         // The last argument to the fetch is always true.
         subscriber.onNext(this.presenter.getDataProvider().fetchSubmissionFeedback(this.courseId, this.submissionId, this.feedbackType, this.includeAttachments, this.userId, true));
         subscriber.onCompleted();
      } catch (Exception e) {
         subscriber.onError((Throwable)e);
      }
   }
}
