package com.melnofen.android.bbstudent.submissiondetail.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Bound service that keeps submissions and drafts uploading in the background: it forwards the
 * queue's progress to its one client (through UploadProgressNotifier) and stops itself, after
 * telling the client to unbind, once the queue is empty.
 */
public class SubmissionUploadService extends UploadServiceBase {

    public static final long POLL_PERIOD_MS = 10000L;
    public static final long STARTUP_DELAY_MS = 5000L;

    /**
     * When the client was last told about progress; UploadProgressNotifier throttles on it.
     */
    public long mLastProgressUpdateTime;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Timer pollTimer;
    public int startId;

    public BackendUploadService backendService() {
        return ServiceManager.getInstance().get(BackendUploadServiceSdk.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The queue callback is registered shortly after start; the queue is checked every 10 s.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                backendService().registerCallbackSubmitQueueing(new UploadProgressNotifier(SubmissionUploadService.this));
            }
        }, STARTUP_DELAY_MS);
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopIfQueueEmpty(startId);
                    }
                });
            }
        }, POLL_PERIOD_MS, POLL_PERIOD_MS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the latest start id is kept, so a start that arrives later keeps the service alive.
        this.startId = startId;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
        }
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void stopIfQueueEmpty(int startId) {
        if (backendService().getAllQueueingSubmissions().isEmpty()) {
            if (mClientMessenger != null) {
                try {
                    mClientMessenger.send(Message.obtain(null, MSG_UNBIND_SERVICE));
                } catch (RemoteException e) {
                    Logr.error("SubmissionUploadService", "Exception caught", e);
                }
            }
            stopSelfResult(startId);
        }
    }
}
