package unnamed;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;

/**
 * DE_REGISTER_USER answers for GcmUtil: the outcome is only logged, the local ids were already
 * cleared when the request was sent.
 */
public final class DeRegisterUserCallback extends ServiceCallbackSimpleAdapter<CallbackCancelable, String> {

    /**
     * The second argument is not used (GcmUtil passes null).
     */
    public DeRegisterUserCallback(CallbackCancelable context, Object unused) {
        addContext(context);
    }

    @Override
    public void onHandleResponseSuccess(CallbackCancelable context, String registrationId, boolean isFromCache, long requestCode) {
        Logr.info("GCM: regId removed from server.");
    }

    @Override
    public void onHandleResponseError(CallbackCancelable context, String registrationId, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        Logr.error("GCM: removing regId from server failed: " + errorCode + " " + errorMessage);
    }
}
