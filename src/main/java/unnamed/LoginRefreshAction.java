/*
 * Action run on an Integer event that refreshes login-related data. It logs a start message and
 * refreshes the profile only when refreshProfile is set. It always refreshes the assist
 * configuration from the server, then calls AuthUtil.getRwdCallbackJson and discards its result.
 */
package unnamed;

import com.melnofen.android.bbstudent.util.AuthUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.melnofen.mobile.shared.service.BBUtilityService;

import rx.functions.Action1;

public final class LoginRefreshAction implements Action1 {

    /**
     * Defaults to false, so the profile refresh is skipped unless a caller sets this before call.
     */
    public boolean refreshProfile;

    @Override
    public void call(Object object) {
        // The value is cast but never used; a non-Integer throws here, outside the try.
        Integer n = (Integer) object;
        try {
            String tag = "LoginDataProviderImpl";
            String message = "Refresh MyProfile start.";
            Logr.debug(tag, message);
            if (this.refreshProfile) {
                ServiceManager.getInstance().get(BBProfileService.class).refreshMyProfile(false);
            }
            ServiceManager.getInstance().get(BBUtilityService.class).refreshBBAssistConfigFromServer(true);
            AuthUtil.getRwdCallbackJson();
        } catch (Exception e) {
            String tag = "LoginDataProviderImpl";
            String message = "Refresh MyProfile failed.";
            Logr.error(tag, message, e);
        }
    }
}
