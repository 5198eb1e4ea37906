package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.login.fragment.LoginNativeFragmentStudent;
import com.melnofen.mobile.models.shared.credential.bean.SharedInstitutionBean;

/**
 * SET_MY_SCHOOL answers for LoginNativeFragmentStudent: the school field's mark shows whether the
 * chosen school was stored.
 */
public final class SetMySchoolHandler extends ServiceCallbackSimpleAdapter<LoginNativeFragmentStudent, SharedInstitutionBean> {

    /**
     * The second argument is not used (the fragment passes null).
     */
    public SetMySchoolHandler(LoginNativeFragmentStudent fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(LoginNativeFragmentStudent fragment, SharedInstitutionBean data, boolean isFromCache, long requestCode) {
        if (fragment != null && fragment.mSchoolAnimation != null) {
            fragment.mSchoolAnimation.setOk();
        }
    }

    @Override
    public void onHandleResponseError(LoginNativeFragmentStudent fragment, SharedInstitutionBean data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        if (fragment != null && fragment.mSchoolAnimation != null) {
            fragment.mSchoolAnimation.setError();
        }
    }
}
