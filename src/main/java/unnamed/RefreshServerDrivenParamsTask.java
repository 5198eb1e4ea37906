/*
 * One blocking call to the utility API fetches the parameters; the task then dispatches the
 * response and a status under requestId.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.service.ServerServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.ServerParamsServiceSdk;
import com.melnofen.mobile.models.shared.utility.ServerDrivenResponse;

/**
 * Fetches the server driven parameters again from the server and answers SERVER_PARAMETERS with them; no answer from the core is an unknown error.
 */
public final class RefreshServerDrivenParamsTask implements Runnable {
    public final ServerParamsServiceSdk sdk;
    public final int requestId;

    public RefreshServerDrivenParamsTask(ServerParamsServiceSdk sdk, int requestId) {
        this.sdk = sdk;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        ServerDrivenResponse response = ServerParamsServiceSdk.getUtilityApi(sdk).RefreshServerDrivenParameters();
        // Only presence is checked: a non-null, non-isNull() response gets a status built with no
        // arguments, so any error code or message inside the response is not copied into the
        // status.
        ResponseStatus status = response == null || response.isNull()
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus();
        // The raw response is the payload in both cases, so the handler may receive null.
        ServerParamsServiceSdk.dispatchCallBack(sdk, ServerServiceCallbackActions.SERVER_PARAMETERS,
                new Response<>(response, status), requestId, false);
    }
}
