/*
 * Runs on whichever thread executes it: one blocking call to the profile API, then a status built
 * from the response, then one forwardCallBack carrying the profile and that status under
 * requestId.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.ProfileServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.ProfileServiceSdk;
import com.melnofen.mobile.models.shared.profile.ProfileResponse;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;

/**
 * Fetches the signed-in user's profile again (forced or not) and answers REFRESH_MY_USER_INFO_LIST
 * with it; no answer from the core is an unknown error.
 */
public final class RefreshMyProfileTask implements Runnable {
    public final ProfileServiceSdk sdk;
    public final boolean forceRefresh;
    public final int requestId;

    public RefreshMyProfileTask(ProfileServiceSdk sdk, boolean forceRefresh, int requestId) {
        this.sdk = sdk;
        this.forceRefresh = forceRefresh;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        ProfileResponse response = ProfileServiceSdk.getProfileApi(sdk).refreshMyProfile(forceRefresh);
        ProfileBean profile = null;
        ResponseStatus status;
        // A null reference and a response whose isNull() is true both count as no answer. The
        // profile then stays null, so a handler gets a null bean with SC_UNKNOWN_ERROR rather than
        // a partial one.
        if (response == null || response.isNull()) {
            status = new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null);
        } else {
            profile = response.getProfile();
            // Otherwise the core's own code and message pass through unchanged, even when they
            // report an error, and the profile is whatever the response holds.
            status = new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        }
        ProfileServiceSdk.forwardCallBack(sdk, ProfileServiceCallbackActions.REFRESH_MY_USER_INFO_LIST,
                new Response<>(profile, status), requestId, false);
    }
}
