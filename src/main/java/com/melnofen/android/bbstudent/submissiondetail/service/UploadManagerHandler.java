/*
 * Runs on the Looper of the thread that constructs the UploadServiceManager and handles replies
 * from the upload service. A progress message updates the manager's cached progress bean and fans
 * it out to the listeners. An unbind request releases the binding only once the backend queue is
 * empty.
 */
package com.melnofen.android.bbstudent.submissiondetail.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.student.model.queue.bean.CourseWorkSubmissionProgressBean;

import java.util.ArrayList;

public final class UploadManagerHandler extends Handler {
    public final UploadServiceManager manager;

    public UploadManagerHandler(UploadServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        UploadServiceManager manager = this.manager;
        switch (msg.what) {
            case SubmissionUploadService.MSG_PROGRESS_UPDATE:
                Bundle data = msg.getData();
                manager.progressBean = BundleUtil.getFromBundle(data, SubmissionUploadService.EXTRA_PROGRESS_BEAN, CourseWorkSubmissionProgressBean.class);
                // Walking from the end lets a listener unregister itself inside its callback
                // without causing another listener to be skipped.
                for (int i = manager.listeners.size() - 1; i >= 0; i--) {
                    // Notify each listener
                    manager.listeners.get(i).onProgressUpdate(manager.progressBean);
                }
                break;
            case SubmissionUploadService.MSG_UNBIND_SERVICE:
                // Unbind the service in case of no more pending items
                BackendUploadService service = ServiceManager.getInstance().get(BackendUploadServiceSdk.class);
                ArrayList<SubmissionBean> beans = service.getAllQueueingSubmissions();
                // If submissions are still queued, the request is ignored and the binding stays,
                // so progress keeps arriving for them.
                if (beans.isEmpty()) {
                    manager.unbindService();
                }
                break;
            default:
                super.handleMessage(msg);
                break;
        }
    }
}
