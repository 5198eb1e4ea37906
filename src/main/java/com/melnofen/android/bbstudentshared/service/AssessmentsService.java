/*
 * Declares the assessment requests for course work and submissions: fetching and refreshing course
 * work and submissions, creating or continuing a submission, saving a draft of a whole submission
 * or of one question, commenting and submitting. Every method takes requestId first and returns
 * int, and callbacks are typed by TestsAssignmentsServiceCallbackActions.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;

public interface AssessmentsService extends Service<TestsAssignmentsServiceCallbackActions> {
    /**
     * Continuing names an existing submissionId and adds an isGroupSubmission flag.
     */
    int continueSubmissionById(final int requestId, String courseId, String courseWorkId, int type, String userId, String submissionId, boolean isGroupSubmission);

    int createSubmissionById(final int requestId, String courseId, String courseWorkId, int type, String userId);

    /**
     * This create variant takes a whole prior SubmissionBean and a courseMembershipId, where the
     * plain create takes a userId.
     */
    int createSubmissionByIdAndOldSubmission(final int requestId, String courseId, String courseWorkId, int type, SubmissionBean oldSubmission, String courseMembershipId);

    int getCourseWorkById(final int requestId, String courseId, String courseWorkId);

    int getSubmissionById(final int requestId, String courseId, String courseWorkId, int type, String submissionId);

    int postCommentInSubmission(final int requestId, String courseId, String courseWorkId, String submissionId, String comments);

    int refreshCourseWorkById(final int requestId, String courseId, String courseWorkId);

    int refreshSubmissionById(final int requestId, String courseId, String courseWorkId, int type, String userId, String submissionId);

    /**
     * Like refreshSubmissionById, but it identifies the submission by a date string instead of a
     * submissionId.
     */
    int refreshSubmissionByIdForDate(final int requestId, String courseId, String courseWorkId, int type, String userId, String date);

    int saveDraft(final int requestId, String courseId, String courseWorkId, int type, SubmissionBean submissionBean, boolean isGroupSubmission);

    /**
     * Saves one question's bean by questionId, without the type or group flag that saveDraft
     * takes.
     */
    int saveDraftForSpecQuestion(final int requestId, String courseId, String courseWorkId, String questionId, TestQuestionBean saveBean);

    int submit(final int requestId, String courseId, String courseWorkId, int type, SubmissionBean submissionBean);
}
