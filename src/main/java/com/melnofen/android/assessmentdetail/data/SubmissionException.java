/*
 * Exception that carries an assessment error code and builds its message from string resources for
 * that code each time getMessage is called.
 */
package com.melnofen.android.assessmentdetail.data;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;

public class SubmissionException extends BaseException {
    /**
     * Nine codes, but getMessage has a resource only for eight of them.
     */
    public enum AssessmentErrorCode{
        PasswordVerifyFailure,		
        DraftExist,
        NewDraftVersionFound,
        AlreadySubmitted,
        NoAttemptsLeft,
        ResponseCodeForbidden,
        IncorrectAccessCode,
        TooManyIncorrectAccessCodes,
        ResponseCodeAttemptCleared;
    }
    /**
     * Public and mutable, and getMessage reads it at call time, so changing it through
     * setErrorCode after construction also changes the message.
     */
    public AssessmentErrorCode errorCode;

    public SubmissionException(AssessmentErrorCode errorCode){
        this.errorCode = errorCode;
    }

    public AssessmentErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(AssessmentErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        // Switching on a null errorCode throws NullPointerException, so the constructor and setter
        // must be given a non-null code.
        switch(errorCode){
            case DraftExist:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_new_draft_found);
            case NewDraftVersionFound:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_new_draft_new_attempt);
            case AlreadySubmitted:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_attempt_already_submitted);
            case NoAttemptsLeft:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_no_attempt_remain);
            case ResponseCodeForbidden:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_upload_error_sc_forbidden);
            case IncorrectAccessCode:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_incorrect_code);
            case TooManyIncorrectAccessCodes:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_too_many_incorrect_attempts);
            case ResponseCodeAttemptCleared:
                return AssessmentResUtil.getString(R.string.bbassessment_detail_attempt_cleared_error);
            // PasswordVerifyFailure has no case of its own and lands here, so its message is the
            // empty string.
            default:
                return "";

        }
    }
}
