/*
 * Sends registrationId once through the push settings service, builds a status from the reply, and
 * answers under requestId with the id it sent rather than anything the server returned.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.GcmServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.GcmServiceSdk;
import com.melnofen.mobile.models.student.BaseResponse;

/**
 * Registers the device's push registration id for the signed-in user and answers REGISTER_USER with the registration id; no answer from the core is an unknown
 * error.
 */
public final class RegisterUserTask implements Runnable {
    public final GcmServiceSdk sdk;
    public final String registrationId;
    public final int requestId;

    public RegisterUserTask(GcmServiceSdk sdk, String registrationId, int requestId) {
        this.sdk = sdk;
        this.registrationId = registrationId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        BaseResponse response = sdk.pushSettingsService.RegisterUser(registrationId);
        // Null and isNull() replies become SC_UNKNOWN_ERROR; any other reply keeps its own code
        // and message.
        ResponseStatus status = response == null || response.isNull()
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // Uses the three-argument handleCallBack, with no trailing flag; the registration id goes
        // back unchanged on success and on error.
        sdk.handleCallBack(GcmServiceCallbackActions.REGISTER_USER, new Response<>(registrationId, status), requestId);
    }
}
