/*
 * Turns a numeric server response code into an exception for the assessment detail flow.
 * getSubmissionException maps assessment-specific codes to SubmissionException error codes and
 * connection failures to a network error, returning null otherwise. getBaseException uses that
 * null as its signal to fall back to the shared common-error conversion.
 */
package com.melnofen.android.bbstudent.assessmentdetail;

import com.melnofen.android.assessmentdetail.data.SubmissionException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.shared.consts.SharedConst;

public class AssessmentDetailExceptionUtil {

    public static BaseException getBaseException(int code){
        // Specific mappings take priority; only when they give null is the code converted through
        // the common-error path.
        BaseException e = getSubmissionException(code);
        return e == null ? CommonExceptionUtil.buildCommonException(CommonExceptionUtil.convert2CommonError(ResponseUtil.toResponseCode(code), false)) : e;
    }

	public static BaseException getSubmissionException(int code) {
		BaseException baseException = null;
		SharedConst.ResponseCode responseCode = ResponseUtil.toResponseCode(code);
        switch (responseCode) {
            case ResponseCodeNewVersionDraftFound:
                // Each case from here to the network codes yields a SubmissionException carrying
                // its own AssessmentErrorCode.
                baseException = new SubmissionException(SubmissionException.AssessmentErrorCode.DraftExist);
                break;
            case ResponseCodeNoAttemptRemain:
                baseException = new SubmissionException(SubmissionException.AssessmentErrorCode.NoAttemptsLeft);
                break;
            case ResponseCodeAttemptAlreadySubmitted:
                baseException = new SubmissionException(SubmissionException.AssessmentErrorCode.AlreadySubmitted);
                break;
            case ResponseCodeTestAssignmentPasswordError:
                baseException = new SubmissionException(SubmissionException.AssessmentErrorCode.PasswordVerifyFailure);
                break;
            case ResponseCodeIncorrectPassword:
                baseException = new SubmissionException(SubmissionException.AssessmentErrorCode.IncorrectAccessCode);
                break;
            case ResponseCodeIpTooManyIncorrectAttempts:
                baseException = new SubmissionException(SubmissionException.AssessmentErrorCode.TooManyIncorrectAccessCodes);
                break;
            case ResponseCodeForbidden:
                baseException = new SubmissionException(SubmissionException.AssessmentErrorCode.ResponseCodeForbidden);
                break;
            case ResponseCodeAttemptCleared:
                baseException = new SubmissionException(SubmissionException.AssessmentErrorCode.ResponseCodeAttemptCleared);
                break;
            case ResponseCodeDraftFoundInNewAttempt:
                baseException = new SubmissionException(SubmissionException.AssessmentErrorCode.NewDraftVersionFound);
                break;
            // The three connection-failure codes share one network exception rather than a
            // SubmissionException.
            case ResponseCodeNetworkError:
            case ResponseCodeCouldNotResolveHostName:
            case ResponseCodeCouldNotConnectToServer:
                baseException = CommonExceptionUtil.buildCommonException(CommonError.NETWORK);
                break;
        }
        // Null for every code without a case above; getBaseException relies on this to choose its
        // fallback.
        return baseException;
	}
}
