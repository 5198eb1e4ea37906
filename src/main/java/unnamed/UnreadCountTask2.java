package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bbstudentshared.service.StreamServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.StreamServiceSdk;
import com.melnofen.mobile.shared.model.stream.StreamResponse;

/**
 * Reads the stream's unread count from the native core for the shared StreamServiceSdk. Mode 0
 * reads the cached count and any other mode refreshes it from the server; the count (an Integer)
 * goes back through handleCallBack with callbackId.
 */
public final class UnreadCountTask2 implements Runnable {
    public final StreamServiceSdk sdk;
    public final int callbackId;
    public final int mode;

    public UnreadCountTask2(StreamServiceSdk sdk, int callbackId, int mode) {
        this.sdk = sdk;
        this.callbackId = callbackId;
        this.mode = mode;
    }

    @Override
    public void run() {
        boolean cached = mode == 0;
        StreamResponse response = cached ? sdk.streamService.getUnreadCount()
                : sdk.streamService.refreshUnreadCount(false);
        // A null answer ends the task without a callback, as the section refresh does.
        if (response == null) {
            return;
        }
        ResponseStatus status = new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        Response result = new Response(response.getUnreadCount(), status);
        sdk.handleCallBack(cached ? StreamServiceCallbackActions.GET_CACHED_UNREAD_COUNT
                : StreamServiceCallbackActions.REFRESH_AND_GET_UNREAD_COUNT, result, callbackId, cached);
    }
}
