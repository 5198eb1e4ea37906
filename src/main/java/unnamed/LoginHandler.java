package unnamed;

import android.app.Activity;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.login.activity.LoginActivityBase;
import com.melnofen.android.bbstudentshared.login.fragment.LoginNativeFragmentStudent;
import com.melnofen.mobile.models.shared.credential.SharedLoginResponse;

/**
 * LOGIN answers for LoginNativeFragmentStudent. Success keeps the credentials the core returned,
 * tells the login activity whether another user signed in, and plays the ok marks; their end moves
 * the screen on (LOGIN_FINISHED). An error shows the matching error view.
 */
public final class LoginHandler extends ServiceCallbackSimpleAdapter<LoginNativeFragmentStudent, SharedLoginResponse> {

    /**
     * The second argument is not used (the fragment passes null).
     */
    public LoginHandler(LoginNativeFragmentStudent fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(LoginNativeFragmentStudent fragment, SharedLoginResponse data, boolean isFromCache, long requestCode) {
        if (fragment == null) {
            return;
        }
        if (data != null && data.getCredentialsBean() != null) {
            fragment.credentials = data.getCredentialsBean();
        }
        Activity activity = fragment.getActivity();
        if (data != null && activity instanceof LoginActivityBase) {
            ((LoginActivityBase) activity).setUserChanged(data.GetIsUserChanged());
        }
        fragment.mNeedHelp.setClickable(true);
        fragment.mPasswordAnimation.setOk();
        fragment.mUsernameAnimation.setOk();
    }

    @Override
    public void onHandleResponseError(LoginNativeFragmentStudent fragment, SharedLoginResponse data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        if (fragment == null) {
            return;
        }
        fragment.mNeedHelp.setClickable(true);
        fragment.showError(errorCode);
    }
}
