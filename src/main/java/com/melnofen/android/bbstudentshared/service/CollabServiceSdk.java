package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.android.bblearnshared.service.ServiceCallbackBase;
import com.melnofen.mobile.api.deviceapi.student.BBCollabService;
import com.melnofen.mobile.models.student.collab.bean.CollabSessionBean;

import java.lang.ref.WeakReference;

import unnamed.RefreshCollabSessionTask;

/**
 * Runs each refresh as a deferred task on the service's deferred manager; the promise's default
 * callbacks hand the session to the callback on the main thread.
 */
public class CollabServiceSdk extends ServiceBase<CollabServiceCallbackActions> implements CollabService {

    private BBCollabService collabService;

    protected CollabServiceSdk() {
        initService();
    }

    private void initService() {
        collabService = new BBCollabService();
    }

    // Accessor used by the background task
    public static BBCollabService getCollabService(CollabServiceSdk sdk) {
        return sdk.collabService;
    }

    @Override
    public <S extends CallbackCancelable> void refreshCollabSessionById(S context, ServiceCallbackBase<S, CollabSessionBean> callback, String courseId) {
        getDeferred(new RefreshCollabSessionTask(this, courseId), new WeakReference<S>(context), callback, false);
    }
}
