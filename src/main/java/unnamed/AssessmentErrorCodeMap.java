/*
 * Maps each assessment error code's ordinal to a fixed number from 1 to 6, in the order listed, so
 * that a switch elsewhere can branch on that number. Codes with no entry keep 0. The table is
 * filled once, when the class initializes.
 */
package unnamed;

import com.melnofen.android.submissiondetail.data.SubmissionException;

/** Ordinal lookup table used by switch statements over assessment error codes. */
public abstract class AssessmentErrorCodeMap {
    /**
     * Sized from values().length, so every ordinal of the enum as loaded at run time is a valid
     * index.
     */
    public static final int[] mapping = new int[SubmissionException.AssessmentErrorCode.values().length];

    static {
        try {
            mapping[SubmissionException.AssessmentErrorCode.NoAttemptsLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmissionException.AssessmentErrorCode.AlreadySubmitted.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmissionException.AssessmentErrorCode.DraftExist.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmissionException.AssessmentErrorCode.NewDraftVersionFound.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmissionException.AssessmentErrorCode.IpRestrictedToSubmit.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubmissionException.AssessmentErrorCode.ResponseCodeAttemptCleared.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
