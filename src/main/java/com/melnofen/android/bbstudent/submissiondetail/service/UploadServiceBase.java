/*
 * Provides the messenger plumbing for the upload service. Binding returns a Messenger whose
 * handler runs on the main looper. A register message stores the sender's replyTo as the single
 * client to report to, and a logout message logs the user out through the credentials service.
 * Creation also copies the CA certificate asset, logging an IOException rather than failing.
 */
package com.melnofen.android.bbstudent.submissiondetail.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbCertificateUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.student.service.BBUserCredentialsService;

import java.io.IOException;

/**
 * Basic implementation for the upload service.
 */
public abstract class UploadServiceBase extends Service {

    /**
     * These codes are shared with the client side, which sends REGISTER_CLIENT and LOGOUT and
     * handles PROGRESS_UPDATE and UNBIND_SERVICE, so each value must stay distinct.
     */
    public static final int MSG_PROGRESS_UPDATE = 2;
    public static final int MSG_REGISTER_CLIENT = 3;
    public static final int MSG_UNBIND_SERVICE = 4;
    public static final int MSG_LOGOUT = 5;

    public final static String EXTRA_PROGRESS_BEAN = "extra_progress_bean";

    protected Messenger mServiceMessenger = new Messenger(new IncomingHandler());
    protected Messenger mClientMessenger;

    public UploadServiceBase(){
    }

    @Override
    public IBinder onBind(Intent intent){
        return mServiceMessenger.getBinder();
    }

    @Override
    public void onCreate(){
        try {
            BbCertificateUtil.copy(BbAppKitApplication.getInstance(), BbCertificateUtil.getCaAssetId());
        } catch (IOException e) {
            Logr.error("UploadServiceBase", "Exception caught", e);
        }
    }

    public class IncomingHandler extends Handler{

        public IncomingHandler(){
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REGISTER_CLIENT:
                    registerClient(msg);
                    break;
                case MSG_LOGOUT:
                    ServiceManager.getInstance().get(BBUserCredentialsService.class).logout();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    public void registerClient(Message msg){
        // Only one client is kept: a later registration replaces the earlier one, and a message
        // without replyTo clears it.
        mClientMessenger = msg.replyTo;
    }
}
