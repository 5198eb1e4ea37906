/*
 * Runs one course work call against the native service on a worker thread and reports it through
 * the SDK's dispatch. The action picks the service method and decides which of the ids,
 * submission, question, type and flag fill its arguments. Only the two GET actions mark the answer
 * as cached. Every outcome, including an action without a case, becomes a response with a status.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.AssessmentsServiceSdk;
import com.melnofen.android.bbstudentshared.service.TestsAssignmentsServiceCallbackActions;
import com.melnofen.mobile.api.deviceapi.student.BBCourseWorkService;
import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;

/**
 * One request of AssessmentsServiceSdk, run on its own thread: the native course work service is
 * asked for the action, and its whole response (course work, submission or plain base response)
 * answers the action; no answer from the core is an unknown error.
 * id1 and id2 are the two string ids the request names (submission, attempt or password, date,
 * comment); flag is the force/refresh flag.
 */
public final class AssessmentsServiceTask implements Runnable {
    public final AssessmentsServiceSdk sdk;
    public final TestsAssignmentsServiceCallbackActions action;
    /**
     * Passed back unchanged with the result so the caller can match it to its request.
     */
    public final int requestId;
    public final String courseId;
    public final String courseWorkId;
    /**
     * Submission type, passed to the submission, draft and submit calls; the course work, question
     * draft and comment calls ignore it.
     */
    public final int type;
    public final String id1;
    public final String id2;
    /**
     * Read only by CREATE_SUBMISSION_BY_ID_AND_OLD_SUBMISSION, SAVE_DRAFT and SUBMIT.
     */
    public final SubmissionBean submission;
    /**
     * Read only by SAVE_DRAFT_FOR_SPEC_QUESTION.
     */
    public final TestQuestionBean question;
    /**
     * Passed to the two refresh calls, the continue call and SAVE_DRAFT.
     */
    public final boolean flag;

    public AssessmentsServiceTask(AssessmentsServiceSdk sdk, TestsAssignmentsServiceCallbackActions action, int requestId,
                                  String courseId, String courseWorkId, int type, String id1, String id2,
                                  SubmissionBean submission, TestQuestionBean question, boolean flag) {
        this.sdk = sdk;
        this.action = action;
        this.requestId = requestId;
        this.courseId = courseId;
        this.courseWorkId = courseWorkId;
        this.type = type;
        this.id1 = id1;
        this.id2 = id2;
        this.submission = submission;
        this.question = question;
        this.flag = flag;
    }

    @Override
    public void run() {
        BBCourseWorkService api = AssessmentsServiceSdk.getCourseWorkApi(sdk);
        BaseResponse response;
        // Only the two GET cases set this to true; every other call reports a fresh answer, even
        // when it fails.
        boolean fromCache = false;
        // Paired actions share one service call; the variant changes only what the caller placed
        // in id1 and id2.
        switch (action) {
            case GET_COURSE_WORK_BY_ID:
                response = api.getCourseWorkById(courseId, courseWorkId);
                fromCache = true;
                break;
            case REFRESH_COURSE_WORK_BY_ID:
                response = api.refreshCourseWorkById(courseId, courseWorkId, flag);
                break;
            case GET_SUBMISSION_BY_ID:
                response = api.getSubmissionById(courseId, courseWorkId, type, id1);
                fromCache = true;
                break;
            case REFRESH_SUBMISSION_BY_ID:
            case REFRESH_SUBMISSION_BY_ID_FOR_DATE:
                response = api.refreshSubmissionById(courseId, courseWorkId, type, id1, id2, flag);
                break;
            case CONTINUE_SUBMISSION_BY_ID:
            case CONTINUE_SUBMISSION_BY_ID_WITH_PASSWORD:
                response = api.continueSubmissionById(courseId, courseWorkId, type, id1, id2, flag);
                break;
            case CREATE_SUBMISSION_BY_ID:
            case CREATE_SUBMISSION_BY_ID_WITH_PASSWORD:
                response = api.createSubmissionById(courseId, courseWorkId, type, id1);
                break;
            case CREATE_SUBMISSION_BY_ID_AND_OLD_SUBMISSION:
                response = api.createSubmissionByIdAndOldSubmission(courseId, courseWorkId, type, submission, id1);
                break;
            case SAVE_DRAFT:
                response = api.saveDraft(courseId, courseWorkId, type, submission, flag);
                break;
            case SAVE_DRAFT_FOR_SPEC_QUESTION:
                // Here id1 goes where the other calls take the type, ahead of the question.
                response = api.saveDraftForSpecQuestion(courseId, courseWorkId, id1, question);
                break;
            case SUBMIT:
                response = api.submit(courseId, courseWorkId, type, submission);
                break;
            case POST_COMMENT_IN_SUBMISSION:
                // Both string ids go to the comment call; type and flag are not used.
                response = api.postCommentInSubmission(courseId, courseWorkId, id1, id2);
                break;
            default:
                // An action without a case leaves response null, which the status below reports as
                // an unknown error instead of throwing.
                response = null;
        }
        ResponseStatus status;
        // A null reference and a response whose isNull() is true are both reported as
        // SC_UNKNOWN_ERROR with a null message.
        if (response == null || response.isNull()) {
            status = new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null);
        } else {
            // Otherwise the core's own code and message are copied, so success or failure is
            // decided by the core's code.
            status = new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        }
        // The response is wrapped even when it is null or empty, so receivers must check the
        // status before reading the data; dispatchCallBack is called from this worker thread.
        AssessmentsServiceSdk.dispatchCallBack(sdk, action, new Response<>(response, status), requestId, fromCache);
    }
}
