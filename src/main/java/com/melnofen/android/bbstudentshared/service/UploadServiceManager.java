/*
 * Process-wide client side of the upload service. startAndBindService starts and binds the
 * service. The connection object then stores the service messenger and marks the manager bound
 * through the static setters. registerWithService sends MSG_REGISTER_CLIENT with clientMessenger
 * as replyTo, so the service's progress messages reach UploadClientHandler. That handler records
 * lastProgress and notifies the listener list kept by registerClient and unRegisterClient. Until
 * the connection delivers a messenger, sendMessage only logs and drops messages.
 */
package com.melnofen.android.bbstudentshared.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.mobile.models.student.queue.bean.CourseWorkSubmissionProgressBean;

import java.util.ArrayList;

import unnamed.UploadClientHandler;
import unnamed.UploadServiceConnection;

public class UploadServiceManager
{
  /**
   * Created on the first getInstance call; the context passed to any later call is ignored.
   */
  private static UploadServiceManager instance;
  private Messenger serviceMessenger;
  /**
   * Most recent bean received from the service, written and read by the client handler through the
   * static accessors.
   */
  private CourseWorkSubmissionProgressBean lastProgress;
  /**
   * Handed to the service as replyTo so that the service's messages arrive at UploadClientHandler.
   */
  private final Messenger clientMessenger = new Messenger(new UploadClientHandler(this));
  private ArrayList<UploadServiceManager$UploadServiceInterface> listeners = new ArrayList<>();
  /**
   * Set by the service connection once binding completes.
   */
  private boolean bound = false;
  /**
   * Set as soon as a bind is requested, so a pending bind already counts as bound in
   * isUploadServiceBound.
   */
  private boolean bindRequested = false;
  protected ServiceConnection mUploadServiceConnection = new UploadServiceConnection(this);
  private Context appContext;
  
  // Accessors used by the service connection and the client handler
  public static Messenger setServiceMessenger(UploadServiceManager manager, Messenger serviceMessenger)
  {
    manager.serviceMessenger = serviceMessenger;
    return serviceMessenger;
  }
  
  public static CourseWorkSubmissionProgressBean setLastProgress(UploadServiceManager manager, CourseWorkSubmissionProgressBean lastProgress)
  {
    manager.lastProgress = lastProgress;
    return lastProgress;
  }
  
  public static void callRegisterWithService(UploadServiceManager manager)
  {
    manager.registerWithService();
  }
  
  public static boolean setBound(UploadServiceManager manager, boolean bound)
  {
    manager.bound = bound;
    return bound;
  }
  
  public static ArrayList getListeners(UploadServiceManager manager)
  {
    return manager.listeners;
  }
  
  public static boolean setBindRequested(UploadServiceManager manager, boolean bindRequested)
  {
    manager.bindRequested = bindRequested;
    return bindRequested;
  }
  
  public static CourseWorkSubmissionProgressBean getLastProgress(UploadServiceManager manager)
  {
    return manager.lastProgress;
  }
  
  private UploadServiceManager(Context context)
  {
    // Keeps the application context, so the singleton holds no reference to an Activity.
    this.appContext = context.getApplicationContext();
  }
  
  public static UploadServiceManager getInstance(Context context)
  {
    if (instance == null) {
      instance = new UploadServiceManager(context);
    }
    return instance;
  }
  
  private void registerWithService()
  {
    // Sent with what 3, the service's MSG_REGISTER_CLIENT.
    Message message = Message.obtain(null, 3);
    message.replyTo = this.clientMessenger;
    sendMessage(message);
  }
  
  public boolean isUploadServiceBound()
  {
    return (this.bound) || (this.bindRequested);
  }
  
  public void onLogout()
  {
    // Sent with what 5, which the service's IncomingHandler turns into a LoginService logout.
    sendMessage(Message.obtain(null, 5));
  }
  
  public void registerClient(UploadServiceManager$UploadServiceInterface listener)
  {
    // Registering the same listener twice has no effect.
    if (!this.listeners.contains(listener)) {
      this.listeners.add(listener);
    }
  }
  
  public void sendMessage(Message message)
  {
    if (this.serviceMessenger == null)
    {
      Logr.debug(getClass().getSimpleName(), "mUploadServiceMessenger is null, as upload service is not bound successfully.");
    }
    else
    {
      try
      {
        this.serviceMessenger.send(message);
      }
      catch (RemoteException e)
      {
        e.printStackTrace();
      }
    }
  }
  
  public void startAndBindService()
  {
    this.bindRequested = true;
    Intent intent = new Intent(this.appContext, FeatureFactoryStudentBase.getStudentInstance().getSubmissionUploadService());
    // Starting as well as binding keeps the service alive after unbinding until it stops itself.
    // Flag 1 is Context.BIND_AUTO_CREATE.
    this.appContext.startService(intent);
    this.appContext.bindService(intent, this.mUploadServiceConnection, 1);
  }
  
  public void unRegisterClient(UploadServiceManager$UploadServiceInterface listener)
  {
    if (this.listeners.contains(listener)) {
      this.listeners.remove(listener);
    }
  }
  
  public void unbindService()
  {
    // Unbinds only when a bind was made or requested, then clears both flags so a second call does
    // nothing.
    if ((this.bound) || (this.bindRequested))
    {
      this.appContext.unbindService(this.mUploadServiceConnection);
      this.bound = false;
      this.bindRequested = false;
    }
  }
}
