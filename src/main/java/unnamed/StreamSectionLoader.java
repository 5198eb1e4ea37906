/*
 * Runnable that loads stream sections for one user through the SDK's stream service and hands the
 * result to the SDK's callback handler under callbackId. loadMode 0 refreshes the sections and
 * reports them with the refresh action. Any other mode reads them through getAllStreamSectionBeans
 * and reports them with the cached action. On both paths the debug prompt override is applied, and
 * the error code, error message, section list and prompt flag are packed into a Response.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bbstudentshared.service.StreamResponseData;
import com.melnofen.android.bbstudentshared.service.StreamServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.StreamServiceSdk;
import com.melnofen.mobile.shared.model.stream.StreamResponse;

public final class StreamSectionLoader implements Runnable {

    public final int loadMode;
    public final StreamServiceSdk sdk;
    public final int userId;
    public final int callbackId;

    public StreamSectionLoader(StreamServiceSdk sdk, int userId, int callbackId, int loadMode) {
        this.loadMode = loadMode;
        this.sdk = sdk;
        this.userId = userId;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        switch (loadMode) {
            case 0: {
                StreamResponse streamResponse = sdk.streamService.refreshAllStreamSectionBeans(userId, false);
                // A null refresh result sends no callback at all, so the caller gets no response
                // for this request.
                if (streamResponse != null) {
                    StreamServiceSdk.applyDebugPromptOverride(streamResponse);
                    ResponseStatus responseStatus = new ResponseStatus(streamResponse.GetErrorCode(), streamResponse.GetErrorMessage());
                    Response response = new Response(new StreamResponseData(streamResponse.getStreamSectionList(),
                            streamResponse.GetIsPromptAvailable()), responseStatus);
                    // The final handleCallBack argument is false here and true on the cached path.
                    // It is the only difference in how the two results are handed over.
                    sdk.handleCallBack(StreamServiceCallbackActions.REFRESH_AND_GET_STREAM_SECTIONS, response, callbackId, false);
                }
                break;
            }
            default: {
                StreamResponse streamResponse = sdk.streamService.getAllStreamSectionBeans(userId, false);
                StreamServiceSdk.applyDebugPromptOverride(streamResponse);
                ResponseStatus responseStatus = new ResponseStatus(streamResponse.GetErrorCode(), streamResponse.GetErrorMessage());
                Response response = new Response(new StreamResponseData(streamResponse.getStreamSectionList(),
                        streamResponse.GetIsPromptAvailable()), responseStatus);
                sdk.handleCallBack(StreamServiceCallbackActions.GET_CACHED_STREAM_SECTIONS, response, callbackId, true);
            }
        }
    }
}
