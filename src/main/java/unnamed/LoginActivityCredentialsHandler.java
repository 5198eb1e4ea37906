package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.login.activity.LoginActivityStudent;
import com.melnofen.mobile.models.shared.credential.bean.SharedCredentialsBean;

/**
 * Receives the stored credentials for LoginActivityStudent: a logged-in user goes straight on, any
 * other answer (none stored, or an error) shows the login screen.
 */
public final class LoginActivityCredentialsHandler extends ServiceCallbackSimpleAdapter<LoginActivityStudent, SharedCredentialsBean> {

    /**
     * The second argument is not used (the activity passes null).
     */
    public LoginActivityCredentialsHandler(LoginActivityStudent activity, Object unused) {
        addContext(activity);
    }

    @Override
    public void onHandleResponseSuccess(LoginActivityStudent activity, SharedCredentialsBean data, boolean isFromCache, long requestCode) {
        if (activity != null) {
            activity.credentials = data;
            activity.routeByCredentials();
        }
    }

    @Override
    public void onHandleResponseError(LoginActivityStudent activity, SharedCredentialsBean data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        if (activity != null) {
            activity.credentials = null;
            activity.routeByCredentials();
        }
    }
}
