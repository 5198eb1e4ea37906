/*
 * Callback for UI listeners that receive submission progress beans relayed from the upload
 * service.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.mobile.models.student.queue.bean.CourseWorkSubmissionProgressBean;

public abstract interface UploadServiceManager$UploadServiceInterface
{
  public abstract void onProgressUpdate(CourseWorkSubmissionProgressBean progressBean);
}
