package unnamed;

import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bbstudent.stream.StreamDataProviderImpl;

/**
 * Handler of the stream refresh: it delivers the refreshed sections as StreamLoadCallback does
 * and, once the refresh is through, also tells the stream screen that the refresh was handled (so
 * it can stop its pull-to-refresh indicator).
 */
public class RefreshStreamLoadCallback extends StreamLoadCallback {

    public RefreshStreamLoadCallback(StreamDataProviderImpl callback, StreamDataProviderImpl owner) {
        super(callback, owner);
    }

    @Override
    public void onHandleResponseSuccess(CallbackCancelable owner, Object data, boolean isBackgroundRequest, long handleId) {
        notifyStreamLoaded();
        callback.responsesCallback.onRefreshResponseHandled();
    }
}
