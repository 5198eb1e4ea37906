/*
 * Actions that tag results of course work and submission requests: fetch, refresh, continue,
 * create, save draft, submit and comment.
 */
package com.melnofen.android.bbstudentshared.service;

public enum TestsAssignmentsServiceCallbackActions
{
  GET_COURSE_WORK_BY_ID,  REFRESH_COURSE_WORK_BY_ID,  GET_SUBMISSION_BY_ID,  REFRESH_SUBMISSION_BY_ID,  REFRESH_SUBMISSION_BY_ID_FOR_DATE,  CONTINUE_SUBMISSION_BY_ID,  CONTINUE_SUBMISSION_BY_ID_WITH_PASSWORD,  CREATE_SUBMISSION_BY_ID,  CREATE_SUBMISSION_BY_ID_WITH_PASSWORD,  SAVE_DRAFT,  SUBMIT,  SAVE_DRAFT_FOR_SPEC_QUESTION,  POST_COMMENT_IN_SUBMISSION,  CREATE_SUBMISSION_BY_ID_AND_OLD_SUBMISSION;
}
