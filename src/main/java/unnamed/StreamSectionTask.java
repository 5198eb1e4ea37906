/*
 * Runnable that fetches the stream sections for streamKey on whatever thread runs it and delivers
 * them through the SDK callback identified by callbackId. Mode 0 reads the cached sections and
 * reports them as GET_CACHED_STREAM_SECTIONS. Every other mode refreshes them and reports
 * REFRESH_AND_GET_STREAM_SECTIONS. In both paths the raw StreamResponse first goes through
 * applyDebugPromptOverride. Its error code and message then become a ResponseStatus, and the
 * converted stream object plus that status are wrapped in a Response.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bbstudent.stream.StreamServiceCallbackActions;
import com.melnofen.android.bbstudent.stream.StreamServiceSdk;
import com.melnofen.android.bbstudent.stream.util.StreamResponseConvertUtil;
import com.melnofen.mobile.shared.model.stream.StreamResponse;

public final class StreamSectionTask implements Runnable {
    public final int mode;
    public final StreamServiceSdk sdk;
    public final int streamKey;
    public final int callbackId;

    public StreamSectionTask(StreamServiceSdk sdk, int streamKey, int callbackId, int mode) {
        this.mode = mode;
        this.sdk = sdk;
        this.streamKey = streamKey;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: // getCachedStreamSections
                StreamServiceSdk cachedSdk = this.sdk;
                StreamResponse cachedResponse = cachedSdk.bbStreamService.getAllStreamSectionBeans(this.streamKey, false);
                // Runs before the error code, message and stream object are read, so any change it
                // makes to the response reaches the callback.
                StreamServiceSdk.applyDebugPromptOverride(cachedResponse);
                ResponseStatus cachedStatus = new ResponseStatus(cachedResponse.GetErrorCode(), cachedResponse.GetErrorMessage());
                Response cachedResult = new Response(StreamResponseConvertUtil.getStreamObject(cachedResponse), cachedStatus);
                // The cached path passes true as the last handleCallBack argument, while the
                // refresh path passes false.
                cachedSdk.handleCallBack(StreamServiceCallbackActions.GET_CACHED_STREAM_SECTIONS, cachedResult, this.callbackId, true);
                break;
            default: // refreshAndGetStreamSections
                StreamServiceSdk refreshSdk = this.sdk;
                StreamResponse refreshedResponse;
                // A null refresh result ends the task without any callback, so nothing is
                // delivered for callbackId from this run.
                if ((refreshedResponse = refreshSdk.bbStreamService.refreshAllStreamSectionBeans(this.streamKey, false)) != null) {
                    StreamServiceSdk.applyDebugPromptOverride(refreshedResponse);
                    ResponseStatus refreshedStatus = new ResponseStatus(refreshedResponse.GetErrorCode(), refreshedResponse.GetErrorMessage());
                    Response refreshedResult = new Response(StreamResponseConvertUtil.getStreamObject(refreshedResponse), refreshedStatus);
                    refreshSdk.handleCallBack(StreamServiceCallbackActions.REFRESH_AND_GET_STREAM_SECTIONS, refreshedResult, this.callbackId, false);
                    break;
                } else {
                    return;
                }
        }
    }
}
