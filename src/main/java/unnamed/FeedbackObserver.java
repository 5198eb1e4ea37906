/*
 * One Rx observer class serves two flows of the feedback presenter, chosen by kind. For kind 0
 * each emitted SubmissionFeedback passes its read-only flag and comment to the viewer's
 * validateFeedback, and completion and errors are only logged. Other kinds ignore emitted items
 * and report the outcome through the viewer's saveFeedback: true on completion, false after
 * logging an error.
 */
package unnamed;

import com.melnofen.android.assessmentfeedback.AssessmentFeedbackPresenter;
import com.melnofen.android.assessmentfeedback.data.SubmissionFeedback;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observer;

public final class FeedbackObserver implements Observer {
   public final int kind;
   public final AssessmentFeedbackPresenter presenter;

   public FeedbackObserver(AssessmentFeedbackPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   // Kind 0 loads the feedback, any other kind saves it.
   @Override
   public final void onCompleted() {
      switch (this.kind) {
         case 0:
            Logr.debug("AssessmentFeedbackPresenter", "");
            return;
         default:
            this.presenter.getViewer().saveFeedback(true);
            return;
      }
   }

   @Override
   public final void onError(Throwable error) {
      switch (this.kind) {
         case 0:
            Logr.debug("AssessmentFeedbackPresenter", error);
            return;
         default:
            Logr.debug("AssessmentFeedbackPresenter", error);
            // The viewer learns of the failure only through this false flag, since the error
            // itself is just logged.
            this.presenter.getViewer().saveFeedback(false);
            return;
      }
   }

   @Override
   public final void onNext(Object item) {
      switch (this.kind) {
         case 0: {
            // Kind 0 expects each item to be a SubmissionFeedback; any other type throws
            // ClassCastException.
            SubmissionFeedback feedback = (SubmissionFeedback)item;
            this.presenter.getViewer().validateFeedback(feedback.getIsReadOnly(), feedback.getComment());
            return;
         }
         default:
            return;
      }
   }
}
