package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.login.fragment.LoginFtwFragmentStudent;
import com.melnofen.mobile.models.shared.credential.SharedLoginResponse;

/**
 * FTW_LOGIN answers for LoginFtwFragmentStudent. Success stores the user id for push
 * registration and ends the web login with the signed-in user's name. An invalid license shows
 * the license error; any other error clears the cookies and loads the web login again.
 */
public final class FtwLoginHandler extends ServiceCallbackSimpleAdapter<LoginFtwFragmentStudent, SharedLoginResponse> {

    /**
     * The second argument is not used (the fragment passes null).
     */
    public FtwLoginHandler(LoginFtwFragmentStudent fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(LoginFtwFragmentStudent fragment, SharedLoginResponse data, boolean isFromCache, long requestCode) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        fragment.storeUserId();
        String userName = data != null && data.getCredentialsBean() != null ? data.getCredentialsBean().getUserName() : fragment.getUserId();
        fragment.handleLoginSuccess(userName);
    }

    @Override
    public void onHandleResponseError(LoginFtwFragmentStudent fragment, SharedLoginResponse data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        if (errorCode == ResponseStatusEnum.SC_RESPONSE_CODE_INVALID_LICENSE.value()) {
            fragment.licenseCheckInvalid();
        } else {
            fragment.clearCookiesAndReload();
        }
    }
}
