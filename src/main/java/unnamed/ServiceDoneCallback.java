package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.android.bblearnshared.service.ServiceCallbackBase;

import org.jdeferred.DoneCallback;

import java.lang.ref.WeakReference;

/**
 * Last stage of a service promise that resolved: ServiceDonePipe has already run the pre-handle
 * hook, and this hands the data to the callback's success hook, unless the context is gone or
 * cancels callbacks meanwhile.
 */
public final class ServiceDoneCallback implements DoneCallback {

    public final ServiceBase service;
    public final ServiceCallbackBase callback;
    public final WeakReference contextRef;
    public final boolean isFromCache;

    public ServiceDoneCallback(ServiceBase service, ServiceCallbackBase callback, WeakReference contextRef, boolean isFromCache) {
        this.service = service;
        this.callback = callback;
        this.contextRef = contextRef;
        this.isFromCache = isFromCache;
    }

    @Override
    public final void onDone(Object result) {
        Response<Object> response = (Response<Object>) result;
        CallbackCancelable context = contextRef != null ? (CallbackCancelable) contextRef.get() : null;
        if (context == null || context.shouldCancelCallbacks()) {
            return;
        }
        callback.onHandleResponseSuccess(context, response.getResponseData(), isFromCache, response.getRequestCode());
    }
}
