/*
 * Base for messenger-bound upload services. Clients bind and get mServiceMessenger's binder, whose
 * IncomingHandler processes their messages. A client registers its reply messenger by sending
 * MSG_REGISTER_CLIENT, and subclasses send it progress through mClientMessenger. The message
 * constants are shared with the client side.
 */
package com.melnofen.android.bbstudentshared.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.melnofen.android.bbstudentshared.util.BbCertificateUtil;

public abstract class UploadServiceBase
  extends Service
{
  public static final String EXTRA_PROGRESS_BEAN = "extra_progress_bean";
  public static final int MSG_LOGOUT = 5;
  public static final int MSG_PROGRESS_UPDATE = 2;
  public static final int MSG_REGISTER_CLIENT = 3;
  public static final int MSG_UNBIND_SERVICE = 4;
  /**
   * Stays null until a MSG_REGISTER_CLIENT message arrives, and each new registration replaces the
   * previous client.
   */
  protected Messenger mClientMessenger;
  protected Messenger mServiceMessenger = new Messenger(new UploadServiceBase$IncomingHandler(this));
  
  @Override
  public IBinder onBind(Intent intent)
  {
    return this.mServiceMessenger.getBinder();
  }
  
  @Override
  public void onCreate()
  {
    BbCertificateUtil.copyCertificateAndRegister();
  }
  
  public void registerClient(Message message)
  {
    this.mClientMessenger = message.replyTo;
  }
}
