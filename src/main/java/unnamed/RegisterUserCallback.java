package unnamed;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.activity.CancelableActivity;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.util.GcmUtil;

/**
 * REGISTER_USER answers for GcmUtil: a failed registration drops the stored registration id, so
 * the next login registers again.
 */
public final class RegisterUserCallback extends ServiceCallbackSimpleAdapter<CancelableActivity, String> {

    /**
     * The second argument is not used (GcmUtil passes null).
     */
    public RegisterUserCallback(CancelableActivity activity, Object unused) {
        addContext(activity);
    }

    @Override
    public void onHandleResponseSuccess(CancelableActivity activity, String registrationId, boolean isFromCache, long requestCode) {
        Logr.info("GCM: regId registered on server.");
    }

    @Override
    public void onHandleResponseError(CancelableActivity activity, String registrationId, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        Logr.error("GCM: registering regId on server failed: " + errorCode + " " + errorMessage);
        if (activity != null) {
            GcmUtil.storeRegistrationId(activity, null);
        }
    }
}
