/*
 * Passes each native grade-base response to the public callback registered under that response's
 * term ID. It reads the shared registry under the map's lock. A null response, or a term ID with
 * no entry, is dropped silently.
 */
package com.melnofen.mobile.inst.service;

import com.melnofen.mobile.inst.model.grade.InstGradeBaseResponse;

public final class GradeBaseCallbackRouter extends BBInstGradeBaseService.IBBInstGradeBaseCallback {
    @Override final public void invoked(InstGradeBaseResponse response) {
        if (response != null)
        {
            String termId = response.GetTermId();
            BBInstGradeBaseService.IBBInstGradeBaseCallbackPub callback;
            synchronized (CallbackRegistry.callbacksByTermId) {
                callback = (BBInstGradeBaseService.IBBInstGradeBaseCallbackPub) CallbackRegistry.callbacksByTermId.get(termId);
            }

            // The callback runs after the lock is released, so user code never holds the registry
            // lock.
            if (callback != null) {
                callback.invoked(response);
            }
        }
    }
}
