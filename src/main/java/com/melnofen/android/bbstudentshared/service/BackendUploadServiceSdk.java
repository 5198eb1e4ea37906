package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.mobile.api.deviceapi.student.BBCourseWorkService;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

/**
 * Thin adapter over the native course work service's background queue; it adds no queueing or
 * state of its own.
 */
public class BackendUploadServiceSdk
  extends ServiceBase<TestsAssignmentsServiceCallbackActions>
  implements BackendUploadService
{
  private final BBCourseWorkService courseWorkApi;

  protected BackendUploadServiceSdk()
  {
    this.courseWorkApi = new BBCourseWorkService();
  }

  @Override
  public boolean saveDraftInBackend(String courseId, String courseWorkId, int type, SubmissionBean submissionBean)
  {
    return courseWorkApi.saveDraftInBackground(courseId, courseWorkId, type, submissionBean);
  }

  @Override
  public boolean submitInBackground(String courseId, String courseWorkId, int type, SubmissionBean submissionBean)
  {
    return courseWorkApi.submitInBackground(courseId, courseWorkId, type, submissionBean);
  }

  @Override
  public boolean cancelAllSubmitAndSaveInBackground(String courseId, String courseWorkId)
  {
    return courseWorkApi.cancelAllSubmitAndSaveInBackground(courseId, courseWorkId);
  }
}
