/*
 * Lookup table from each SubmissionException.AssessmentErrorCode ordinal to a switch case number.
 * The numbers are AlreadySubmitted 1, DraftExist 2, NewDraftVersionFound 3, NoAttemptsLeft 4,
 * ResponseCodeAttemptCleared 5 and IpRestrictedToSubmit 6, with 0 for any other constant. The
 * array is sized from values() at class initialization, so there is one slot per constant present
 * at run time.
 */
package unnamed;

import com.melnofen.android.submissiondetail.data.SubmissionException;

public abstract class SubmissionErrorSwitchMap {
    public static final int[] $SwitchMap$com$blackboard$android$submissiondetail$data$SubmissionException$AssessmentErrorCode = new int[SubmissionException.AssessmentErrorCode.values().length];

    static {
        // Each assignment sits in its own try: if a constant is missing at run time,
        // NoSuchFieldError is swallowed and only that slot stays 0, while the remaining slots are
        // still filled.
        try {
            $SwitchMap$com$blackboard$android$submissiondetail$data$SubmissionException$AssessmentErrorCode[SubmissionException.AssessmentErrorCode.AlreadySubmitted.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$submissiondetail$data$SubmissionException$AssessmentErrorCode[SubmissionException.AssessmentErrorCode.DraftExist.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$submissiondetail$data$SubmissionException$AssessmentErrorCode[SubmissionException.AssessmentErrorCode.NewDraftVersionFound.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$submissiondetail$data$SubmissionException$AssessmentErrorCode[SubmissionException.AssessmentErrorCode.NoAttemptsLeft.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$submissiondetail$data$SubmissionException$AssessmentErrorCode[SubmissionException.AssessmentErrorCode.ResponseCodeAttemptCleared.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$submissiondetail$data$SubmissionException$AssessmentErrorCode[SubmissionException.AssessmentErrorCode.IpRestrictedToSubmit.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }

    public SubmissionErrorSwitchMap() {
    }
}
