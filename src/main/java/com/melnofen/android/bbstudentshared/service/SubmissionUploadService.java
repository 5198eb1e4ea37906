/*
 * Android service that watches the submission upload queue and relays progress to one bound
 * client. On creation it posts a startup runnable to the main handler after 5 s and starts a timer
 * that first fires at 10 s and then every 10 s. These helpers reach private state through the
 * static accessors. sendProgressUpdate turns each submission event into a
 * CourseWorkSubmissionProgressBean message. stopIfQueueEmpty tells the client to unbind and stops
 * the service once no submissions are queued. Client messages go through the messenger that
 * UploadServiceBase stores on MSG_REGISTER_CLIENT.
 */
package com.melnofen.android.bbstudentshared.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudent.submissiondetail.service.BackendUploadService;
import com.melnofen.android.bbstudent.submissiondetail.service.BackendUploadServiceSdk;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.models.student.queue.bean.CourseWorkSubmissionProgressBean;

import java.util.Timer;

import unnamed.SubmissionPollTimerTask;
import unnamed.SubmissionStartupRunnable;
import unnamed.SubmitQueueingCallback;

public class SubmissionUploadService
  extends UploadServiceBase
{
  private static long POLL_INTERVAL_MS = 300L;
  /**
   * Read and written by the poll timer task through getTimerCount and setTimerCount.
   */
  private long timerCount;
  private Timer pollTimer;
  /**
   * Looked up when the service object is built; the service manager makes the SDK-backed queue on
   * first use.
   */
  private BackendUploadService backendService = ServiceManager.getInstance().get(BackendUploadServiceSdk.class);
  private int retryCount = 0;
  /**
   * A no-argument Handler is bound to the looper of the thread that builds the service, so
   * runnables posted to it run there.
   */
  private Handler mainHandler = new Handler();
  /**
   * Latest start id from onStartCommand, read by the helpers through getStartId and passed to
   * stopIfQueueEmpty.
   */
  private int startId = 0;
  
  // Accessors used by the timer task, startup runnable and queue callback
  public static int getStartId(SubmissionUploadService service)
  {
    return service.startId;
  }
  
  public static long getPollIntervalMs()
  {
    return POLL_INTERVAL_MS;
  }
  
  public static long setTimerCount(SubmissionUploadService service, long timerCount)
  {
    service.timerCount = timerCount;
    return timerCount;
  }
  
  public static void callStopIfQueueEmpty(SubmissionUploadService service, int startId)
  {
    service.stopIfQueueEmpty(startId);
  }
  
  public static void callSendProgressUpdate(SubmissionUploadService service, int callbackType, int resultCode, int state, double progress, SubmissionBean submission, int failedReason)
  {
    service.sendProgressUpdate(callbackType, resultCode, state, progress, submission, failedReason);
  }
  
  public static Handler getMainHandler(SubmissionUploadService service)
  {
    return service.mainHandler;
  }
  
  public static void callRegisterQueueCallback(SubmissionUploadService service)
  {
    service.registerQueueCallback();
  }
  
  public static long getTimerCount(SubmissionUploadService service)
  {
    return service.timerCount;
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    // super.onCreate runs first so the certificate is registered before any startup or poll work
    // can touch the backend.
    scheduleStartupTask();
    startPollTimer();
  }
  
  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    // Stored before delegating so that a later stopSelfResult targets the most recent start
    // request.
    this.startId = startId;
    return super.onStartCommand(intent, flags, startId);
  }
  
  @Override
  public void onDestroy()
  {
    // Cancelling the timer stops further polls after the service is gone, and purge drops the
    // cancelled task from the timer's queue.
    if (this.pollTimer != null)
    {
      this.pollTimer.cancel();
      this.pollTimer.purge();
    }
    super.onDestroy();
  }
  
  private void stopIfQueueEmpty(int startId)
  {
    // The client gets what 4 (MSG_UNBIND_SERVICE) before the stop. stopSelfResult only stops the
    // service if startId is still the newest start id.
    if (this.backendService.getAllQueueingSubmissions().isEmpty())
    {
      sendToClient(Message.obtain(null, 4));
      stopSelfResult(startId);
    }
  }
  
  private void startPollTimer()
  {
    this.pollTimer = new Timer();
    // First run after 10 000 ms, then a fixed 10 000 ms between runs, on the timer's own thread
    // rather than the main thread.
    this.pollTimer.schedule(new SubmissionPollTimerTask(this), 10000L, 10000L);
  }
  
  private void scheduleStartupTask()
  {
    // Runs once on the main handler's thread 5 s after creation.
    this.mainHandler.postDelayed(new SubmissionStartupRunnable(this), 5000L);
  }
  
  private void registerQueueCallback()
  {
    this.backendService.registerCallbackSubmitQueueing(new SubmitQueueingCallback(this));
  }
  
  private void sendProgressUpdate(int callbackType, int resultCode, int state, double progress, SubmissionBean submission, int failedReason)
  {
    // Submissions without a course work or course are skipped entirely, so no message is sent for
    // them.
    if ((submission != null) && (submission.getCourseWork() != null) && (submission.getCourseWork().getCourse() != null))
    {
      String courseId = submission.getCourseWork().getCourse().getId();
      String courseWorkId = submission.getCourseWork().getId();
      CourseWorkSubmissionProgressBean progressBean = new CourseWorkSubmissionProgressBean();
      progressBean.setCourseId(courseId);
      progressBean.setCourseWorkId(courseWorkId);
      // Defaults to 0 so types other than PROGRESS_UPDATED report no progress.
      progressBean.setCourseWorkProgress(0.0D);
      progressBean.setFailedReason(failedReason);
      Constants.CourseWorkCallbackType type = Constants.CourseWorkCallbackType.getTypeFromValue(callbackType);
      switch (type)
      {
      case PROGRESS_UPDATED: 
        // A progress of -1.0 is sent as 0.0, while a value such as 0.42 passes through unchanged.
        progressBean.setCourseWorkProgress(progress == -1.0D ? 0.0D : progress);
        break;
      case STATE_CHANGED: 
        // The state is only set for STATE_CHANGED; other callback types leave it at the bean's
        // default.
        progressBean.setCourseWorkState(state);
        break;
      default: 
        break;
      }
      // The what value 2 is MSG_PROGRESS_UPDATE, and the bundle key matches EXTRA_PROGRESS_BEAN,
      // which the client reads.
      Message message = Message.obtain(null, 2);
      Bundle bundle = new Bundle();
      BundleUtil.saveIntoBundle(bundle, "extra_progress_bean", progressBean);
      message.setData(bundle);
      sendToClient(message);
    }
  }
  
  private void sendToClient(Message message)
  {
    // Messages are dropped while no client has registered, and a RemoteException is printed rather
    // than rethrown.
    if (this.mClientMessenger != null)
    {
      try
      {
        this.mClientMessenger.send(message);
      }
      catch (RemoteException e)
      {
        e.printStackTrace();
      }
    }
  }
}
