/*
 * Runs one profile read. It asks the profile API of sdk for the current profile and turns the
 * core's answer into a ResponseStatus. It then passes the profile bean and that status to
 * ProfileServiceSdk.dispatchCallBack with the stored requestId.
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
 * Reads the signed-in user's profile the core holds and answers GET_MY_USER_INFO_LIST (from the
 * cache) with it; no answer from the core is an unknown error.
 */
public final class GetMyProfileTask implements Runnable {
    public final ProfileServiceSdk sdk;
    public final int requestId;

    public GetMyProfileTask(ProfileServiceSdk sdk, int requestId) {
        this.sdk = sdk;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        ProfileResponse response = ProfileServiceSdk.getProfileApi(sdk).getMyProfile();
        // Stays null on the error path, so handlers receive a null profile together with the
        // unknown-error status.
        ProfileBean profile = null;
        ResponseStatus status;
        // A null response and one whose isNull() is true both count as no answer. Only otherwise
        // are getProfile, the error code and the message read, so none of them is called on a
        // missing object.
        if (response == null || response.isNull()) {
            status = new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null);
        } else {
            profile = response.getProfile();
            // The core's own code and message pass through as they are, so a response that is
            // present but failed still reaches the handler along with whatever getProfile
            // returned.
            status = new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        }
        ProfileServiceSdk.dispatchCallBack(sdk, ProfileServiceCallbackActions.GET_MY_USER_INFO_LIST,
                new Response<>(profile, status), requestId, true);
    }
}
