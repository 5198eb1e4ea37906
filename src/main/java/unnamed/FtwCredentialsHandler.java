package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.login.fragment.LoginFtwFragmentStudent;
import com.melnofen.mobile.models.shared.credential.bean.SharedCredentialsBean;

/**
 * GET_MY_CREDENTIALS answers for LoginFtwFragmentStudent, asked for once the cookies were cleared:
 * the web login page is loaded again.
 */
public final class FtwCredentialsHandler extends ServiceCallbackSimpleAdapter<LoginFtwFragmentStudent, SharedCredentialsBean> {

    /**
     * The second argument is not used (the fragment passes null).
     */
    public FtwCredentialsHandler(LoginFtwFragmentStudent fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(LoginFtwFragmentStudent fragment, SharedCredentialsBean data, boolean isFromCache, long requestCode) {
        if (fragment != null && fragment.isAdded()) {
            fragment.onRefresh();
        }
    }

    @Override
    public void onHandleResponseError(LoginFtwFragmentStudent fragment, SharedCredentialsBean data, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        if (fragment != null && fragment.isAdded()) {
            fragment.onRefresh();
        }
    }
}
