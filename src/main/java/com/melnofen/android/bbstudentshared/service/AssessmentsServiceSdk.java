/*
 * Sends assessment requests (course work, submissions, drafts, comments, submit) by packing each
 * call's arguments into one AssessmentsServiceTask and running it. The task receives this
 * instance, reads the API client through getCourseWorkApi, and reports back through
 * dispatchCallBack, so these static helpers are the whole link between the two classes. Every call
 * returns the same 0, so a caller matches answers by the requestId and action it passed. Requests
 * run on independent threads, so answers to two requests can arrive in either order.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.mobile.api.deviceapi.student.BBCourseWorkService;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;

import unnamed.AssessmentsServiceTask;

/**
 * Every request starts its own thread and returns 0 at once; the native course work service's
 * response reaches handleCallBack later from the task, under the action of the request.
 */
public class AssessmentsServiceSdk
  extends ServiceBase<TestsAssignmentsServiceCallbackActions>
  implements AssessmentsService
{
  /**
   * Set once in the constructor and only read afterwards, by tasks on worker threads through
   * getCourseWorkApi.
   */
  private BBCourseWorkService courseWorkApi;

  // Accessor used by the background tasks
  public static BBCourseWorkService getCourseWorkApi(AssessmentsServiceSdk sdk)
  {
    return sdk.courseWorkApi;
  }

  /**
   * Static forwarder that lets the task class reach the inherited handleCallBack.
   */
  public static void dispatchCallBack(AssessmentsServiceSdk sdk, TestsAssignmentsServiceCallbackActions action, Response response, int requestId, boolean isFromCache)
  {
    sdk.handleCallBack(action, response, requestId, isFromCache);
  }

  /**
   * The API client exists before any request can start a task that reads it.
   */
  protected AssessmentsServiceSdk()
  {
    this.courseWorkApi = new BBCourseWorkService();
  }

  /**
   * Starts a new thread for each request, with no pool; the 0 it returns carries neither the
   * request's identity nor its outcome.
   */
  private int start(AssessmentsServiceTask task)
  {
    new Thread(task).start();
    return 0;
  }

  @Override
  public int continueSubmissionById(int requestId, String courseId, String courseWorkId, int type, String userId, String submissionId, boolean isGroupSubmission)
  {
    // A non-empty second id is the password, so the answer goes to the password action.
    TestsAssignmentsServiceCallbackActions action = (submissionId == null || submissionId.isEmpty())
        ? TestsAssignmentsServiceCallbackActions.CONTINUE_SUBMISSION_BY_ID
        : TestsAssignmentsServiceCallbackActions.CONTINUE_SUBMISSION_BY_ID_WITH_PASSWORD;
    // The task's two string slots are positional: here the first holds userId and the second
    // submissionId, and the final flag carries isGroupSubmission.
    return start(new AssessmentsServiceTask(this, action, requestId, courseId, courseWorkId, type, userId, submissionId, null, null, isGroupSubmission));
  }

  @Override
  public int createSubmissionById(int requestId, String courseId, String courseWorkId, int type, String userId)
  {
    // The same rule as in continueSubmissionById, applied to userId: null or "" selects
    // CREATE_SUBMISSION_BY_ID, and any other text selects CREATE_SUBMISSION_BY_ID_WITH_PASSWORD;
    // the userId is passed to the task in either case.
    TestsAssignmentsServiceCallbackActions action = (userId == null || userId.isEmpty())
        ? TestsAssignmentsServiceCallbackActions.CREATE_SUBMISSION_BY_ID
        : TestsAssignmentsServiceCallbackActions.CREATE_SUBMISSION_BY_ID_WITH_PASSWORD;
    return start(new AssessmentsServiceTask(this, action, requestId, courseId, courseWorkId, type, userId, null, null, null, false));
  }

  @Override
  public int createSubmissionByIdAndOldSubmission(int requestId, String courseId, String courseWorkId, int type, SubmissionBean oldSubmission, String courseMembershipId)
  {
    // The old submission goes in the bean slot, and the course membership id takes the first
    // string slot, which other requests use for userId.
    return start(new AssessmentsServiceTask(this, TestsAssignmentsServiceCallbackActions.CREATE_SUBMISSION_BY_ID_AND_OLD_SUBMISSION,
        requestId, courseId, courseWorkId, type, courseMembershipId, null, oldSubmission, null, false));
  }

  @Override
  public int getCourseWorkById(int requestId, String courseId, String courseWorkId)
  {
    // Requests without a type pass 0, and all their unused slots are null.
    return start(new AssessmentsServiceTask(this, TestsAssignmentsServiceCallbackActions.GET_COURSE_WORK_BY_ID,
        requestId, courseId, courseWorkId, 0, null, null, null, null, false));
  }

  @Override
  public int getSubmissionById(int requestId, String courseId, String courseWorkId, int type, String submissionId)
  {
    // Here the first string slot carries submissionId rather than userId.
    return start(new AssessmentsServiceTask(this, TestsAssignmentsServiceCallbackActions.GET_SUBMISSION_BY_ID,
        requestId, courseId, courseWorkId, type, submissionId, null, null, null, false));
  }

  @Override
  public int postCommentInSubmission(int requestId, String courseId, String courseWorkId, String submissionId, String comments)
  {
    // submissionId goes in the first string slot and the comment text in the second.
    return start(new AssessmentsServiceTask(this, TestsAssignmentsServiceCallbackActions.POST_COMMENT_IN_SUBMISSION,
        requestId, courseId, courseWorkId, 0, submissionId, comments, null, null, false));
  }

  @Override
  public int refreshCourseWorkById(int requestId, String courseId, String courseWorkId)
  {
    // The three refresh requests are the only ones that pass true as the final flag without taking
    // it from the caller.
    return start(new AssessmentsServiceTask(this, TestsAssignmentsServiceCallbackActions.REFRESH_COURSE_WORK_BY_ID,
        requestId, courseId, courseWorkId, 0, null, null, null, null, true));
  }

  @Override
  public int refreshSubmissionById(int requestId, String courseId, String courseWorkId, int type, String userId, String submissionId)
  {
    return start(new AssessmentsServiceTask(this, TestsAssignmentsServiceCallbackActions.REFRESH_SUBMISSION_BY_ID,
        requestId, courseId, courseWorkId, type, userId, submissionId, null, null, true));
  }

  @Override
  public int refreshSubmissionByIdForDate(int requestId, String courseId, String courseWorkId, int type, String userId, String date)
  {
    // The second string slot, which holds submissionId in refreshSubmissionById, carries the date
    // here.
    return start(new AssessmentsServiceTask(this, TestsAssignmentsServiceCallbackActions.REFRESH_SUBMISSION_BY_ID_FOR_DATE,
        requestId, courseId, courseWorkId, type, userId, date, null, null, true));
  }

  @Override
  public int saveDraft(int requestId, String courseId, String courseWorkId, int type, SubmissionBean submissionBean, boolean isGroupSubmission)
  {
    return start(new AssessmentsServiceTask(this, TestsAssignmentsServiceCallbackActions.SAVE_DRAFT,
        requestId, courseId, courseWorkId, type, null, null, submissionBean, null, isGroupSubmission));
  }

  @Override
  public int saveDraftForSpecQuestion(int requestId, String courseId, String courseWorkId, String questionId, TestQuestionBean saveBean)
  {
    // The question id takes the first string slot and the question bean the last object slot; this
    // is the only request that fills that slot.
    return start(new AssessmentsServiceTask(this, TestsAssignmentsServiceCallbackActions.SAVE_DRAFT_FOR_SPEC_QUESTION,
        requestId, courseId, courseWorkId, 0, questionId, null, null, saveBean, false));
  }

  @Override
  public int submit(int requestId, String courseId, String courseWorkId, int type, SubmissionBean submissionBean)
  {
    return start(new AssessmentsServiceTask(this, TestsAssignmentsServiceCallbackActions.SUBMIT,
        requestId, courseId, courseWorkId, type, null, null, submissionBean, null, false));
  }
}
