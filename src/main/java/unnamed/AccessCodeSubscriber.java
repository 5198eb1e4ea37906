/*
 * Handles the result of an access-code check for an assessment. A successful CheckPasswordData
 * marks the detail load finished and opens the assessment. Any failure becomes one message shown
 * by the presenter's viewer. The presenter and the start flag are fixed at construction and are
 * only read afterwards.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentdetail.data.CheckPasswordData;
import com.melnofen.android.assessmentdetail.data.SubmissionException;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailPresenter;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import rx.Subscriber;

public final class AccessCodeSubscriber extends Subscriber {
   public final AssessmentDetailPresenter presenter;
   public final boolean startImmediately;

   public AccessCodeSubscriber(AssessmentDetailPresenter presenter, boolean startImmediately) {
      this.presenter = presenter;
      this.startImmediately = startImmediately;
   }

   public final void onCompleted() {
   }

   /**
    * Chooses the message by error type. A SubmissionException keeps its own message. A
    * CommonException flagged OFFLINE or NETWORK gets the not-connected string, and any other
    * CommonException keeps its own message. Anything else gets the general error string.
    */
   public final void onError(Throwable error) {
      SubmissionException submissionError;
      String message;
      CommonException commonError;
      if(error instanceof SubmissionException) {
         submissionError = (SubmissionException)error;
      } else {
         submissionError = null;
      }

      if(submissionError != null) {
         message = submissionError.getMessage();
      } else {
         if(error instanceof CommonException) {
            commonError = (CommonException)error;
         } else {
            commonError = null;
         }

         if(commonError != null) {
            if(commonError.getError() != CommonError.OFFLINE && commonError.getError() != CommonError.NETWORK) {
               message = commonError.getMessage();
            } else {
               message = AssessmentResUtil.getString(R.string.bbkit_common_error_not_connected_to_internet);
            }
         } else {
            message = AssessmentResUtil.getString(BbKitErrorInfo.GENERAL_ERROR.msgResId());
         }
      }

      this.presenter.getViewer().showAccessCodeError(message);
   }

   public final void onNext(Object o) {
      CheckPasswordData data = (CheckPasswordData)o;
      AssessmentDetailPresenter presenter = this.presenter;
      // The load is reported finished before the assessment starts, and startImmediately is passed
      // on unchanged.
      AssessmentDetailPresenter.onDetailLoadFinished(presenter, true, null);
      presenter.getViewer().startAssessmentResponsive(data, this.startImmediately);
   }
}
