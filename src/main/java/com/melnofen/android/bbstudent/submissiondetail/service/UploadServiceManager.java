/*
 * Keeps a process-wide binding from the app to the upload service and relays its progress to
 * registered listeners. startAndBindService starts and binds the service. Once connected, the
 * manager sends MSG_REGISTER_CLIENT with its own messenger as replyTo, so the service can send
 * progress back, which UploadManagerHandler delivers to the listeners. Two flags track the binding
 * state, and unbindService drops the binding when the handler finds the queue empty.
 */
package com.melnofen.android.bbstudent.submissiondetail.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.student.model.queue.bean.CourseWorkSubmissionProgressBean;

import java.util.ArrayList;

/**
 * Helper to manage and access {@link SubmissionUploadService}
 */
public class UploadServiceManager {
    public interface UploadServiceInterface {
        void onProgressUpdate(CourseWorkSubmissionProgressBean progressBean);
    }

    public static UploadServiceManager instance;
    /**
     * Lazily creates the single instance from the first caller's context; contexts passed on later
     * calls are ignored.
     */
    public static UploadServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new UploadServiceManager(context);
        }
        return instance;
    }
    public final Context context;

    public UploadServiceManager(final Context context) {
        // Holding the application context keeps this long-lived instance from being tied to an
        // activity.
        this.context = context.getApplicationContext();
    }

    // Receives messages from the upload service.
    public final Messenger incomingMessenger = new Messenger(new UploadManagerHandler(this));
    public Messenger serviceMessenger;
    public final ArrayList<UploadServiceInterface> listeners = new ArrayList<>();
    public CourseWorkSubmissionProgressBean progressBean;

    public boolean serviceBound = false;
    public boolean serviceBinding = false;

    public boolean isUploadServiceBound() {
        // Counting a binding that is still in progress keeps startAndBindService from binding
        // twice before onServiceConnected runs.
        return serviceBound || serviceBinding;
    }

    /**
     * Notify service on logout.
     */
    public void onLogout() {
        sendMessage(Message.obtain(null, SubmissionUploadService.MSG_LOGOUT));
    }

    public void registerClient(UploadServiceInterface handler){
        // Duplicates are ignored, so a listener registered twice is notified only once.
        if (!listeners.contains(handler)) {
            listeners.add(handler);
        }
    }

    /**
     * Messages sent before the connection is up, or after unbinding, are logged and lost rather
     * than queued.
     */
    public void sendMessage(Message msg){
        if(serviceMessenger != null){
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            Logr.debug(getClass().getSimpleName(), "mUploadServiceMessenger is null, as upload service is not bound successfully.");
        }
    }

    public void startAndBindService() {
        if (!isUploadServiceBound()) {
            serviceBinding = true;

            // Start the service in case it is not already started.
            Intent intent = new Intent(context, SubmissionUploadService.class);
            // Starting the service as well as binding it makes it a started service, so its
            // lifetime is not governed by this binding alone.
            context.startService(intent);

            // Bind to the service.
            context.bindService(intent, mUploadServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void unRegisterClient(UploadServiceInterface handler){
        if (listeners.contains(handler)) {
            listeners.remove(handler);
        }
    }


    protected ServiceConnection mUploadServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // This is called when the connection with the service has been established, giving us the service object we can use to interact with the service.
            serviceMessenger = new Messenger(service);
            // MSG_REGISTER_CLIENT
            Message msg = Message.obtain(null, SubmissionUploadService.MSG_REGISTER_CLIENT);
            // replyTo must be set before sending so that the service's registerClient captures
            // this manager's messenger.
            msg.replyTo = incomingMessenger;

            sendMessage(msg);

            serviceBound = true;
            serviceBinding = false;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been unexpectedly disconnected -- that is, its process crashed.
            serviceBound = false;
            serviceBinding = false;
        }
    };



    public void unbindService() {
        // Only a completed binding is released; while serviceBinding is still true, this does
        // nothing.
        if (serviceBound) {
            context.unbindService(mUploadServiceConnection);
            serviceBound = false;
            serviceMessenger = null;
        }
    }

}
