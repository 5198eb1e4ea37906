package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.login.fragment.LoginNativeFragmentStudent;
import com.melnofen.mobile.models.shared.credential.bean.SharedInstitutionBean;

/**
 * GET_MY_SCHOOL answers for LoginNativeFragmentStudent: a stored school is shown again and its
 * login form opened (with the school's license check); no stored school leaves the search open.
 */
public final class GetMySchoolHandler extends ServiceCallbackSimpleAdapter<LoginNativeFragmentStudent, SharedInstitutionBean> {

    /**
     * The second argument is not used (the fragment passes null).
     */
    public GetMySchoolHandler(LoginNativeFragmentStudent fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(LoginNativeFragmentStudent fragment, SharedInstitutionBean data, boolean isFromCache, long requestCode) {
        if (fragment != null && data != null) {
            fragment.mySchool = data;
            fragment.applyMySchool(data, true);
        }
    }
}
