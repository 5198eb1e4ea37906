package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.android.bblearnshared.service.ServiceCallbackBase;
import com.melnofen.mobile.models.student.collab.bean.CollabSessionBean;

/**
 * The live classroom session of a course. The result goes straight to the callback given, for the
 * context given, unless that context cancels.
 */
public interface CollabService extends Service<CollabServiceCallbackActions> {
    <S extends CallbackCancelable> void refreshCollabSessionById(S context, ServiceCallbackBase<S, CollabSessionBean> callback, String courseId);
}
