/*
 * Turns a numeric server response code into the exception the submission detail screen raises.
 * getBaseException first asks getSubmissionException for an assessment-specific error, and only
 * when that gives null does it fall back to the shared common-error conversion, so the submission
 * cases take precedence over the generic mapping.
 */
package com.melnofen.android.bbstudent.submissiondetail;

import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.submissiondetail.data.SubmissionException;
import com.melnofen.mobile.android.bbfoundation.exception.BaseException;
import com.melnofen.mobile.shared.consts.SharedConst;

public class SubmissionDetailExceptionUtil {

    public static BaseException getBaseException(int code) {
        SubmissionException submissionEx = getSubmissionException(code);
        if (submissionEx == null) {
            return CommonExceptionUtil.buildCommonException(CommonExceptionUtil.convert2CommonError(code));
        }
        return submissionEx;
    }

    /**
     * Returns a new SubmissionException for the seven assessment response codes handled below, and
     * null for every other code, which callers must treat as "not submission-specific".
     */
    public static SubmissionException getSubmissionException(int responseV2) {
        // Convert the ErrorCode into ResponseCode;
        SharedConst.ResponseCode responseCode = ResponseUtil.toResponseCode(responseV2);
        switch (responseCode) {
            case ResponseCodeTestAssignmentPasswordError:
                return new SubmissionException(SubmissionException.AssessmentErrorCode.PasswordVerifyFailure);

            case ResponseCodeNoAttemptRemain:
                return new SubmissionException(SubmissionException.AssessmentErrorCode.NoAttemptsLeft);

            case ResponseCodeAttemptAlreadySubmitted:
                return new SubmissionException(SubmissionException.AssessmentErrorCode.AlreadySubmitted);

            // The pairing here goes by case, not by matching names: NewVersionDraftFound yields
            // DraftExist, while DraftFoundInNewAttempt yields NewDraftVersionFound.
            case ResponseCodeNewVersionDraftFound:
                return new SubmissionException(SubmissionException.AssessmentErrorCode.DraftExist);

            case ResponseCodeDraftFoundInNewAttempt:
                return new SubmissionException(SubmissionException.AssessmentErrorCode.NewDraftVersionFound);

            case ResponseCodeIpRestrictedToSubmit:
                return new SubmissionException(SubmissionException.AssessmentErrorCode.IpRestrictedToSubmit);

            case ResponseCodeAttemptCleared:
                return new SubmissionException(SubmissionException.AssessmentErrorCode.ResponseCodeAttemptCleared);

        }
        return null;
    }

}
