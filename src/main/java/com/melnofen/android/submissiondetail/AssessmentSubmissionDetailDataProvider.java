/*
 * Lists the data operations for one assessment submission: starting, viewing, previewing and
 * continuing a draft, each keyed by course, content, attempt and student, plus local and
 * background saving.
 */
package com.melnofen.android.submissiondetail;

import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.submissiondetail.data.SubmissionException;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;

public interface AssessmentSubmissionDetailDataProvider extends DataProvider {
    /**
     * Starting and continuing can fail with SubmissionException as well as CommonException, so
     * callers must handle both.
     */
    Submission start(String courseId, String contentId, int attemptNumber, String studentId, boolean saveAsDraft) throws SubmissionException, CommonException;

    /**
     * The flags choose the submit mode and whether cached data is skipped in favour of a server
     * fetch.
     */
    Submission view(String courseId, String contentId, String performanceId, int attemptNumber, String studentId, boolean isSubmitO1, boolean forcePullFromServer) throws CommonException;

    String getLastRedirectUrlFromHtmlContent(String htmlContent);

    Submission getLocalSubmission();

    Submission preview(String courseId, String contentId, int attemptNumber, String studentId, boolean forcePullFromServer) throws CommonException, SubmissionException;

    Submission continueDraft(String courseId, String contentId, String performanceId, int attemptNumber, String studentId, boolean forcePullFromServer, boolean isOvertime) throws SubmissionException, CommonException;

    /**
     * The background and draft save methods return nothing and declare no checked exceptions, so
     * failures do not reach the caller through this signature.
     */
    void submitInBackground(String courseId, String contentId, Submission submission, boolean isOvertime);

    void saveDraftInBackground(String courseId, String contentId, Submission submission, boolean isOvertime);

    void saveDraft(String courseId, String contentId, Submission submission, boolean isOvertime);
}
