/*
 * Concrete disk-full handler. It registers itself with the offline callback utility as a download
 * callback, held through a weak reference. It turns each DISK_FULL_ERROR download status into an
 * event on its subject. When the pipeline fires, it starts DiskFullErrorHandlerActivity.
 */
package com.melnofen.android.bbstudent.diskfullerror;

import android.content.Context;
import android.content.Intent;

import com.melnofen.android.bbstudent.util.OfflineCallbackUtil;
import com.melnofen.android.coursecontent.CourseContentDataProvider;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.lang.ref.WeakReference;

public class DiskFullErrorHandlerImpl extends DiskFullErrorUtil.DiskFullErrorHandler implements CourseContentDataProvider.DownloadCallback {

    public WeakReference callbackRef;

    @Override
    public void showDiskFullErrorDialog(Context context) {
        Logr.debug("DiskFullErrorHandlerImpl", "start disk full error dialog");
        Intent intent = new Intent(context, DiskFullErrorHandlerActivity.class);
        // ShowDialogAction passes the application context, not an activity, so the activity must
        // be started as a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void registerToEmitter() {
        // The same reference object is kept so unregisterFromEmitter can hand it back for removal.
        callbackRef = new WeakReference(this);
        OfflineCallbackUtil.getInstance().registerDownloadCallback(callbackRef);
    }

    @Override
    public void unregisterFromEmitter() {
        if (callbackRef != null) {
            OfflineCallbackUtil.getInstance().unregisterDownloadCallback(callbackRef);
            callbackRef = null;
        }
    }

    @Override
    public void downloadStatusUpdate(String courseId, String fileRootId, String extraId, double fileSize, long downloadedSize, DownloadStatus status) {
        // A null status is ignored, and every status other than DISK_FULL_ERROR falls through the
        // switch with no action.
        if (status == null) {
            return;
        }
        switch (status) {
            case DISK_FULL_ERROR:
                notifyDiskFullErrorHandler();
                break;
        }
    }
}
