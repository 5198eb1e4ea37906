/*
 * Routes one service response into one of four hooks of a ServiceCallbackBase for the context it
 * is handed. The case number and the response are fixed when the action is built. apply can then
 * be run for more than one context, and each run passes the cache flag along.
 */
package unnamed;

import com.melnofen.android.bbkit.function.BiConsumer;
import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceCallbackBase;

/**
 * Hands a service response to one context of a ServiceCallbackBase, through the hook the case
 * names: 0 pre-send error, 1 pre-send success, 2 error, 3 success. The boolean tells whether the
 * response came from the cache.
 */
public final class ServiceMessageAction<S extends CallbackCancelable, T> implements BiConsumer<S, Boolean> {
    public final ServiceCallbackBase<S, T> callback;
    public final Response<T> response;
    public final int type;

    public ServiceMessageAction(ServiceCallbackBase<S, T> callback, Response<T> response, int type) {
        this.callback = callback;
        this.response = response;
        this.type = type;
    }

    @Override
    public void apply(S context, Boolean isFromCache) {
        // Only case 0 uses the status. It unpacks the error code and message from it. Case 2
        // passes the whole response instead, so that hook reads the error itself.
        ResponseStatus status = response.getResponseError();
        switch (type) {
            case 0:
                callback.onPreHandleResponseError(context, response.getResponseData(), status.getErrorCode(),
                        status.getErrorMessage(), isFromCache, response.getRequestCode());
                break;
            case 1:
                callback.onPreHandleResponseSuccess(context, response.getResponseData(), isFromCache,
                        response.getRequestCode());
                break;
            case 2:
                // This hook gets the whole Response, while the other three get its data and its
                // request code.
                callback.onHandleResponseError(context, response, isFromCache);
                break;
            case 3:
                callback.onHandleResponseSuccess(context, response.getResponseData(), isFromCache,
                        response.getRequestCode());
                break;
            // Any type outside 0 to 3 makes apply do nothing.
            default:
                break;
        }
    }
}
