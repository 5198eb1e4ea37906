/*
 * Acts as the first stage of the promise chain that applyDefaultCallbacks builds. It takes the
 * task's Response and runs the callback's pre-handle hook. It then returns a new, already settled
 * promise that decides which later stage fires: resolved for an OK status, rejected with
 * FailException for an error status, and rejected with CancellationException when there is no
 * live, uncanceled context.
 */
package com.melnofen.android.bblearnshared.service;

import com.melnofen.android.bblearnshared.response.Response;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

import org.jdeferred.DonePipe;
import org.jdeferred.Promise;
import org.jdeferred.android.AndroidDeferredObject;
import org.jdeferred.impl.DeferredObject;

public final class ServiceDonePipe implements DonePipe {

    public final ServiceBase service;
    public final WeakReference contextRef;
    public final ServiceCallbackBase callback;
    public final boolean isFromCache;

    public ServiceDonePipe(ServiceBase service, ServiceCallbackBase callback, WeakReference contextRef, boolean isFromCache) {
        this.service = service;
        this.contextRef = contextRef;
        this.callback = callback;
        this.isFromCache = isFromCache;
    }

    @Override
    public final Promise pipeDone(Object result) {
        Response<Object> response = (Response<Object>) result;

        // The callback is reached only when the reference exists, still holds a context, and that
        // context does not ask to cancel. Otherwise control falls through to the
        // CancellationException at the end.
        if (contextRef != null && contextRef.get() != null
            && !((CallbackCancelable) contextRef.get()).shouldCancelCallbacks()) {

            // A status counts as OK when it is null or its code is 0.
            if (ServiceBase.responseIsOk(response.getResponseError())) {
                CallbackCancelable rc = (CallbackCancelable) contextRef.get();
                Object responseData = response.getResponseData();
                boolean isCache = this.isFromCache;
                long requestCode = response.getRequestCode();

                callback.onPreHandleResponseSuccess(rc, responseData, isCache, requestCode);

                // Resolves with the same response, so the done stage receives it unchanged.
                DeferredObject<Response<Object>, Throwable, Void> deferred = new DeferredObject<>();
                deferred.resolve(response);
                return new AndroidDeferredObject<>(deferred);
            }

            CallbackCancelable rc = (CallbackCancelable) contextRef.get();
            Object responseData = response.getResponseData();
            int responseErrorCode = response.getResponseError().getErrorCode();
            String responseErrorMessage = response.getResponseError().getErrorMessage();
            boolean isCache = this.isFromCache;
            long requestCode = response.getRequestCode();

            callback.onPreHandleResponseError(rc, responseData, responseErrorCode, responseErrorMessage, isCache, requestCode);

            DeferredObject<Response<Object>, Throwable, Void> deferred = new DeferredObject<>();
            // On an error the pre-error hook has already fired, and this rejection makes
            // ServiceFailCallback fire onHandleResponseError as well. Each error therefore reaches
            // the callback twice, through two different hooks.
            deferred.reject(new ServiceBase.FailException(response, contextRef, isFromCache));
            return new AndroidDeferredObject<>(deferred);
        }

        DeferredObject<Response<Object>, Throwable, Void> deferred = new DeferredObject<>();
        deferred.reject(new CancellationException("Context was null or cancelled!"));
        return new AndroidDeferredObject<>(deferred);
    }
}
