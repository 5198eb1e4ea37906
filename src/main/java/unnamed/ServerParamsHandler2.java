package unnamed;

import android.os.AsyncTask;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.login.fragment.LoginNativeFragmentStudent;
import com.melnofen.mobile.models.shared.utility.ServerDrivenResponse;
import com.melnofen.mobile.shared.consts.SharedConst;

import java.util.Map;

/**
 * SERVER_PARAMETERS answers for LoginNativeFragmentStudent: the "need help" link of the login
 * screen becomes the server's help page, the localized one when that page answers.
 */
public final class ServerParamsHandler2 extends ServiceCallbackSimpleAdapter<LoginNativeFragmentStudent, ServerDrivenResponse> {

    /**
     * The second argument is not used (the fragment passes null).
     */
    public ServerParamsHandler2(LoginNativeFragmentStudent fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public void onHandleResponseSuccess(LoginNativeFragmentStudent fragment, ServerDrivenResponse data, boolean isFromCache, long requestCode) {
        if (fragment == null || data == null) {
            return;
        }
        Map<String, String> params = data.getServiceDrivenParameter();
        String localizedUrl = params.get(SharedConst.SDPKey.LOCALIZED_HELP_PAGE_URL.value());
        String helpUrl = params.get(SharedConst.SDPKey.NEED_HELP_PAGE_URL.value());
        if (fragment.helpUrlTask != null && fragment.helpUrlTask.getStatus() == AsyncTask.Status.PENDING) {
            // the localized page is used when it answers, the plain help page otherwise
            fragment.helpUrlTask.execute(localizedUrl, helpUrl);
        } else if (helpUrl != null && !helpUrl.isEmpty()) {
            fragment.mHelpUrl = helpUrl;
        }
    }
}
