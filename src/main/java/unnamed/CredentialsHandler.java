package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.login.fragment.LoginNativeFragmentStudent;
import com.melnofen.mobile.models.shared.credential.bean.SharedCredentialsBean;

/**
 * GET_MY_CREDENTIALS answers for LoginNativeFragmentStudent: keeps the stored credentials (an
 * empty set when none are stored, so a login can fill them in), then asks for the stored school.
 */
public final class CredentialsHandler extends ServiceCallbackSimpleAdapter<LoginNativeFragmentStudent, SharedCredentialsBean> {

    /**
     * The second argument is not used (the fragment passes null).
     */
    public CredentialsHandler(LoginNativeFragmentStudent fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(LoginNativeFragmentStudent fragment, SharedCredentialsBean data, boolean isFromCache, long requestCode) {
        if (fragment == null) {
            return;
        }
        fragment.credentials = data != null ? data : new SharedCredentialsBean();
        if (fragment.mLoginService != null && fragment.getMySchoolHandler != null) {
            fragment.mLoginService.getMySchool(fragment.getMySchoolHandler.getId());
        }
    }

    @Override
    public void onHandleResponseError(LoginNativeFragmentStudent fragment, SharedCredentialsBean data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        if (fragment != null && fragment.credentials == null) {
            fragment.credentials = new SharedCredentialsBean();
        }
    }
}
