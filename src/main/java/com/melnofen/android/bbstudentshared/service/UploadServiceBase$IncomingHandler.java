/*
 * Main-thread message handler for the upload service. It stores the client messenger on message 3
 * and logs the user out on message 5. All other messages go to the default Handler handling.
 */
package com.melnofen.android.bbstudentshared.service;

import android.os.Handler;
import android.os.Message;

import com.melnofen.android.bblearnshared.service.LoginService;

public class UploadServiceBase$IncomingHandler
  extends Handler
{
  final UploadServiceBase uploadService;
  
  protected UploadServiceBase$IncomingHandler(UploadServiceBase uploadService)
  {
    super();
    this.uploadService = uploadService;
  }
  
  @Override
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 3: 
      this.uploadService.registerClient(message);
      break;
    case 5: 
      // The logout goes through the student service manager's LoginService, not through the upload
      // service itself.
      ServiceManagerStudent.getInstance().get(LoginService.class).logout();
      break;
    default: 
      super.handleMessage(message);
      break;
    }
  }
}
