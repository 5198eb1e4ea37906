/*
 * Acts as the last stage of the promise chain. It reacts only to FailException rejections,
 * unpacking the response and the weak context and calling the callback's onHandleResponseError.
 * Any other failure is dropped, such as ServiceDonePipe's CancellationException or an exception
 * thrown by the task.
 */
package com.melnofen.android.bblearnshared.service;

import com.melnofen.android.bblearnshared.response.Response;

import org.jdeferred.FailCallback;

public final class ServiceFailCallback implements FailCallback {

    public final ServiceBase service;
    public final ServiceCallbackBase callback;

    public ServiceFailCallback(ServiceBase service, ServiceCallbackBase callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void onFail(Object result) {
        Throwable failure = (Throwable) result;

        if (failure instanceof ServiceBase.FailException) {
            ServiceBase.FailException exception = (ServiceBase.FailException) failure;
            Response<Object> response = exception.getResponse();

            // The context is read again from the weak reference, so it may have been cleared since
            // the pipe ran and the callback can receive null.
            CallbackCancelable data = (CallbackCancelable) exception.getContext().get();
            Object responseData = response.getResponseData();
            int responseErrorCode = response.getResponseError().getErrorCode();
            String responseErrorMessage = response.getResponseError().getErrorMessage();
            boolean isFromCache = exception.isFromCache;
            long requestCode = response.getRequestCode();

            callback.onHandleResponseError(data, responseData, responseErrorCode, responseErrorMessage, isFromCache, requestCode);
        }
    }

}
