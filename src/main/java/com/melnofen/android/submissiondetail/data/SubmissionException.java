/*
 * Turns an assessment error code into an exception whose message is a localized string. The code
 * is set in the constructor or by setErrorCode. getMessage resolves it through
 * AssessmentResUtil.getString on each call, so the text follows whatever code is current.
 */
package com.melnofen.android.submissiondetail.data;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;

public class SubmissionException extends BaseException {

    /**
     * Values are matched one by one in getMessage; a value added here without its own case gets an
     * empty message.
     */
    public enum AssessmentErrorCode {
        PasswordVerifyFailure,
        DraftExist,
        NewDraftVersionFound,
        AlreadySubmitted,
        NoAttemptsLeft,
        @Deprecated
        ResponseCodeForbidden,
        IpRestrictedToSubmit,
        ResponseCodeAttemptCleared,
    }

    /**
     * Public and mutable, so the message reported can change after the exception is created.
     */
    public AssessmentErrorCode errorCode;

    public SubmissionException(AssessmentErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public AssessmentErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        // Switching on a null code throws NullPointerException. PasswordVerifyFailure has no case
        // and falls to default, so its message is the empty string.
        switch (errorCode) {
            case DraftExist:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_upload_error_new_draft_found);
            case NewDraftVersionFound:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_upload_error_new_draft_new_attempt);
            case AlreadySubmitted:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_upload_error_attempt_already_submitted);
            case NoAttemptsLeft:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_upload_error_no_attempt_remain);
            // ResponseCodeForbidden is deprecated yet still mapped to its own message.
            case ResponseCodeForbidden:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_upload_error_sc_forbidden);
            case IpRestrictedToSubmit:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_start_error_restriction);
            case ResponseCodeAttemptCleared:
                return AssessmentResUtil.getString(R.string.bbassessment_submission_detail_attempt_cleared_error);
            default:
                return "";
        }
    }

    public void setErrorCode(AssessmentErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
